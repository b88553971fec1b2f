package com.zalnera.automotiveapi;

import android.swedspot.automotiveapi.AutomotiveSignal;
import android.swedspot.automotiveapi.AutomotiveSignalInfo;

/**
 * Entry point for views to read, write and subscribe to vehicle signals. Results arrive
 * asynchronously through the AutomotiveListener. register() gives repeated updates and
 * requestValue() gives a single one. A request with no answer within REQUEST_TIMEOUT_MS (10000 ms)
 * is reported through timeout(). Ids the caller may not read or write are reported through
 * notAllowed() rather than by an exception.
 */
public abstract interface AutomotiveManager {

	/**
	 * Sets the listener for this entity.
	 *
     * @param listener		Callback object when a signal has been received successfully. This object will need to
     *                    handle both the cases for when a register occurred and the case for when a single
     *                    request was sent
     */
	abstract void setListener(AutomotiveListener listener);
	
	/**
	 * Register to be notified whenever signals has be specified as changed
	 *
     * @param signalIds		An array of signal(s) to register to
     */
	abstract void register(int... signalIds);
	
	/**
	 * Remove register so you will no longer be notified whenever signals are changed
	 *
     * @param signalIds		An array of signal(s) to unregister
     */
	abstract void unregister(int... signalIds);

	/**
	 * With this method you can trigger the sending of a request for a signal.
	 * When the specified signal(s) has been updated,
	 * a callback will be made to receive()
	 *
     * @param signalIds		An array of signal(s) to request value for
     */
	abstract void requestValue(int... signalIds);
	
	/**
	 * Sends a signal onto the network.
	 *
     * @param automotiveSignal The signal to send
     */
	abstract void send(AutomotiveSignal automotiveSignal);
	
	/**
	 * Is a specified signal available? I.e. if this signal has any meaning for a view.
	 * This method is for coordination between views and AutomotiveManager implementations.
	 * If signal not available, there is no point in trying to send or requestValue from
	 * this signal. 
	 * A signal can be available, but it still cannot be allowed to be sent since access checks
	 * takes place both in the VIL and in the VI Host.
	 * There might still be points on using this signal, for instance looking  
	 * at the data type or in order to avoid registering for a signal that has no meaning
	 *
     * @param  		signalId The signal to check whether it is configured in the VIN
     * @return     	<code>true</code> if available, <code>false</code> if not
     */
	abstract boolean isSignalAvailable(int signalId);
	
	/**
	 * Returns a structure detailing additional information about a specified signal
	 * The structure holds information about dataType of signal, value range, unit,
	 * description, type and other information.
	 * Reasons for using this method is to get information important to write a view,
	 * I.e. min or max value of a signal, a description or what unit a signal has. It is
	 * seldom used during runtime but might be interested to use when initializing a view
	 *
     * @param 	signalId The signal to get the signal details structure for
     * @return 	The <code>AutomotiveSignalInfo</code> signal with the specified signalId
     */
	abstract AutomotiveSignalInfo getSignalInformation(int signalId);
	
	
	/**
	 * The maximum size in bytes an automotive signal can have. This size is the same for every signal
	 *
     * @return		The maximum size in bytes an automotive signal can have. This size is the same for every signal
	 */
	abstract long getMaxAutomotiveSignalDataSize();
	
}
