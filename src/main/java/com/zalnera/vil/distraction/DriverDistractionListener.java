/*
 * DriverDistractionImpl calls this on the thread that sets the level, while holding its lock.
 */
package com.zalnera.vil.distraction;

/**
 * Told the driver distraction level when it is added and whenever the level changes.
 */
public interface DriverDistractionListener {
	void levelChanged(DriverDistractionLevel level);
}
