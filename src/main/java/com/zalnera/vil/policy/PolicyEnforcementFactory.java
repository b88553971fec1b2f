/*
 * Loads policy.properties once, when the class initializes. Each call turns a certificate's
 * name.read and name.write entries into the id sets of a fresh Authorizations. A missing file
 * fails initialization rather than granting nothing.
 */
package com.zalnera.vil.policy;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Grants each certificate the authorizations that the policy file policy.properties, beside this
 * class on the classpath, names for it. A certificate the policy does not name may read and write
 * nothing.
 */
public final class PolicyEnforcementFactory {
	private static final String FILE = "policy.properties";

	private static final PolicyEnforcementFactory INSTANCE = new PolicyEnforcementFactory();

	private final Properties policy = new Properties();

	private PolicyEnforcementFactory() {
		try (InputStream in = PolicyEnforcementFactory.class.getResourceAsStream(FILE)) {
			if (in == null) {
				throw new IllegalStateException(FILE + " is not on the classpath");
			}
			policy.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static PolicyEnforcementFactory getInstance() {
		return INSTANCE;
	}

	public Authorizations getAuthorizations(AutomotiveCertificate certificate) {
		return new Authorizations(ids(certificate.getName() + ".read"), ids(certificate.getName() + ".write"));
	}

	private Set<Integer> ids(String key) {
		Set<Integer> ids = new HashSet<Integer>();
		// A missing key yields the empty string, whose one blank piece is skipped, giving an empty
		// set; a value like 1, 2,,3 gives {1, 2, 3}, and a piece that is not a number throws
		// NumberFormatException.
		for (String id : policy.getProperty(key, "").split(",")) {
			if (!id.isBlank()) {
				ids.add(Integer.parseInt(id.trim()));
			}
		}
		return ids;
	}
}
