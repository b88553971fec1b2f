package com.zalnera.automotiveapi;

/**
 *
 * This extension of {@link AutomotiveManager} makes it possible to do a proper cleanup
 * of the the AutomotiveManager when it is no longer needed. This is internal use only
 *
 */
public interface AutomotiveManagerWithCleanup extends AutomotiveManager {
	/**
	 * Call when the manager is no longer needed to release its listener references.
	 */
	public void destroy();
}
