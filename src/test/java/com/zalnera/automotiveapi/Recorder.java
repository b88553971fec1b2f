/*
 * Records every callback a manager makes as a line in calls, and keeps each received signal in
 * signals so tests can compare payloads by identity.
 */
package com.zalnera.automotiveapi;

import android.swedspot.automotiveapi.AutomotiveSignal;

import com.zalnera.vil.distraction.DriverDistractionLevel;
import com.zalnera.vil.distraction.DriverDistractionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A view's listeners that record each callback as a line, such as "receive 320" or "level HIGH".
 */
class Recorder implements AutomotiveListener, DriverDistractionListener {
	/**
	 * Copy-on-write lists, because timeouts arrive on the cleanup thread while the test thread
	 * polls the list.
	 */
	final List<String> calls = new CopyOnWriteArrayList<String>();
	final List<AutomotiveSignal> signals = new CopyOnWriteArrayList<AutomotiveSignal>();

	@Override
	public void receive(AutomotiveSignal signal) {
		signals.add(signal);
		calls.add("receive " + signal.getSignalId());
	}

	@Override
	public void timeout(int signalId) {
		calls.add("timeout " + signalId);
	}

	@Override
	public void notAllowed(int signalId) {
		calls.add("notAllowed " + signalId);
	}

	@Override
	public void levelChanged(DriverDistractionLevel level) {
		calls.add("level " + level);
	}
}
