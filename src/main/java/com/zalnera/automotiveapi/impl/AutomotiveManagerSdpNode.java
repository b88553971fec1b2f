/*
 * Holds a required not-allowed listener and an optional driver distraction listener, and passes
 * signal rejections and distraction level changes through to them.
 */
package com.zalnera.automotiveapi.impl;

import android.swedspot.sdp.observer.SDPNodeImpl;

import com.zalnera.vil.distraction.DriverDistractionLevel;
import com.zalnera.vil.distraction.DriverDistractionListener;

public class AutomotiveManagerSdpNode extends SDPNodeImpl {
	private final AutomotiveSignalNotAllowedListener notAllowedListener;
	private final DriverDistractionListener driverDistractionListener;

	public AutomotiveManagerSdpNode(AutomotiveSignalNotAllowedListener notAllowedListener,
			DriverDistractionListener driverDistractionListener) {
		this.notAllowedListener = notAllowedListener;
		this.driverDistractionListener = driverDistractionListener;
	}

	public void callNotAllowed(int signalId) {
		// No null check, so the node must be built with a non-null notAllowedListener.
		notAllowedListener.signalNotAllowed(signalId);
	}

	public void levelChanged(DriverDistractionLevel level) {
		// A null distraction listener is allowed and level changes are then dropped.
		if (driverDistractionListener != null) {
			driverDistractionListener.levelChanged(level);
		}
	}
}
