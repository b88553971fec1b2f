/*
 * Carries only a name, from which PolicyEnforcementFactory forms the keys name.read and
 * name.write.
 */
package com.zalnera.vil.policy;

/**
 * What a view hands the AutomotiveFactory to say who it is. The policy grants rights by its name.
 */
public class AutomotiveCertificate {

	private final String name;

	public AutomotiveCertificate(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
