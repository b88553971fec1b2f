/*
 * Callback receiving the id of a signal whose operation was refused.
 */
package com.zalnera.automotiveapi.impl;

public interface AutomotiveSignalNotAllowedListener {
	void signalNotAllowed(int signalId);
}
