package com.zalnera.automotiveapi;

import com.zalnera.automotiveapi.impl.AutomotiveManagerImpl;
import com.zalnera.vil.distraction.DriverDistractionListener;
import com.zalnera.vil.policy.AutomotiveCertificate;

/**
 * A factory for retrieving different instances of the AutomotiveManager
 *
 */
public final class AutomotiveFactory {

	/**
	 * Static factory only; the private constructor keeps it from being instantiated.
	 */
	private AutomotiveFactory() {
		;
	}

	/**
	 * Creates a new instance of an AutomotiveManager implementation.
	 * @param certificate
	 * @param listener
	 * @param driverDistractionListener
	 * @return
	 */
	public static AutomotiveManagerWithCleanup createAutomotiveManagerInstance(AutomotiveCertificate certificate, AutomotiveListener listener, DriverDistractionListener driverDistractionListener) {
		// Each call builds a separate manager, which starts its own request cleanup thread.
		return new AutomotiveManagerImpl(certificate, listener, driverDistractionListener);
	}

}
