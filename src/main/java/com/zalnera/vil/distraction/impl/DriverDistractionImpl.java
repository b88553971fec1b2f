/*
 * Holds the single current level and a set of listeners. addListener and setLevel share the
 * object's lock, so a listener added during a change gets either the old level and then the
 * change, or the new level; it never misses the change.
 */
package com.zalnera.vil.distraction.impl;

import com.zalnera.vil.distraction.DriverDistraction;
import com.zalnera.vil.distraction.DriverDistractionLevel;
import com.zalnera.vil.distraction.DriverDistractionListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The one shared DriverDistraction. The vehicle side sets the level through setLevel.
 */
public final class DriverDistractionImpl implements DriverDistraction {

	private static final DriverDistractionImpl INSTANCE = new DriverDistractionImpl();

	/**
	 * The set is copy-on-write, so the loop in setLevel runs over a snapshot, and a listener
	 * removed during a notification may still get that call; adding a listener twice keeps one
	 * entry.
	 */
	private final Set<DriverDistractionListener> listeners = new CopyOnWriteArraySet<DriverDistractionListener>();
	private DriverDistractionLevel level = DriverDistractionLevel.NONE;

	private DriverDistractionImpl() {
	}

	public static DriverDistractionImpl getInstance() {
		return INSTANCE;
	}

	@Override
	public synchronized DriverDistractionLevel addListener(DriverDistractionListener listener) {
		listeners.add(listener);
		return level;
	}

	@Override
	public void removeListener(DriverDistractionListener listener) {
		// CopyOnWriteArraySet.remove(null) finds nothing, so null changes nothing.
		listeners.remove(listener);
	}

	/**
	 * Sets the level that the vehicle reports and tells every listener; setting the level it
	 * already has tells nobody.
	 */
	public synchronized void setLevel(DriverDistractionLevel newLevel) {
		if (newLevel == level) {
			return;
		}
		level = newLevel;
		for (DriverDistractionListener listener : listeners) {
			listener.levelChanged(newLevel);
		}
	}
}
