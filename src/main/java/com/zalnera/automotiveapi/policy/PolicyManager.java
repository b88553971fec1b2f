/*
 * Adds a way to attach a driver distraction listener to the full AutomotiveManagerWithCleanup
 * contract.
 */
package com.zalnera.automotiveapi.policy;

import com.zalnera.automotiveapi.AutomotiveManagerWithCleanup;
import com.zalnera.vil.distraction.DriverDistractionListener;

public interface PolicyManager extends AutomotiveManagerWithCleanup {
	void setDriverDistractionListener(DriverDistractionListener driverDistractionListener);
}
