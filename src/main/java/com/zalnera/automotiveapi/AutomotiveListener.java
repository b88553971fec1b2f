package com.zalnera.automotiveapi;

import android.swedspot.automotiveapi.AutomotiveSignal;

/**
 * This listener is used for getting updates when signals has been received
 * from either register or from request.
 */
public abstract interface AutomotiveListener {

	/**
	 * A callback that will notify the listeners when new signals has entered the system
	 * @param automotiveSignal	The new received signal that the AutomotiveManager has received the specified data for
	 */
	abstract void receive(AutomotiveSignal automotiveSignal);
	
	/**
	 * A callback that will notify that a signal requested with requestValue() has timed out and will not
	 * be received. The timeout time is defined in the AutomotiveConstants class
	 * @param signalId	The signal that has timed out
	 */
	abstract void timeout(int signalId);

	/**
	 * A callback that will notify that an operation on a signal has failed due to not being allowed.
	 * The VIL keeps track of which signals the view is allowed to write, register to and just request
	 * @param signalId	The signal that was not allowed
	 */
	abstract void notAllowed(int signalId);

	
}
