package com.zalnera.vil.distraction;

/**
 * Keeps the driver distraction level and tells its listeners when it changes.
 */
public interface DriverDistraction {

	/**
	 * Adds the listener.
	 *
	 * @return The current level.
	 */
	DriverDistractionLevel addListener(DriverDistractionListener listener);

	/**
	 * Removes the listener; null changes nothing.
	 */
	void removeListener(DriverDistractionListener listener);
}
