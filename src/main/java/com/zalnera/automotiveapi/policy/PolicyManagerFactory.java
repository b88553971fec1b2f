package com.zalnera.automotiveapi.policy;

import com.zalnera.automotiveapi.policy.impl.PolicyManagerImpl;
import com.zalnera.vil.policy.AutomotiveCertificate;

/**
 * A factory for retrieving different instances of the PolicyManager
 *
 */
public final class PolicyManagerFactory {

	/**
	 * Static factory only; it cannot be instantiated.
	 */
	private PolicyManagerFactory() {
		;
	}

	/**
	 * Creates a new instance of an PolicyManager implementation.
	 * @param certificate
	 * @return
	 */
	public static PolicyManager createPolicyManagerInstance(AutomotiveCertificate certificate) {
		// Each call returns a new manager bound to the given certificate's authorizations.
		return new PolicyManagerImpl(certificate);
	}

}
