package android.swedspot.scs;

import android.swedspot.scs.data.SCSData;

/**
 * A party on the signal proxy: it receives the values sent for the signals it is registered to,
 * and answers requests for a signal's current value.
 */
public interface SCSDataListener {

	/**
	 * Called with a value of a signal this listener is registered to, or that it requested.
	 */
	void receive(int signalId, SCSData data);

	/**
	 * Returns the current value of the signal, or null when this listener has none.
	 */
	SCSData request(int signalId);
}
