/*
 * Keeps two separate things: the listeners that can answer requests, and the per-signal
 * registrations that decide who receives sent values. addListener and register are independent, so
 * a listener can be registered without being added; removeListener is the call that clears both.
 * Delivery is synchronous on the caller's thread: send and requestValue call receive directly, so
 * each callback finishes before they return.
 */
package com.zalnera.vil.proxy;

import android.swedspot.scs.SCSDataListener;
import android.swedspot.scs.data.SCSData;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Carries signal values between the listeners added to it: the managers of the views and the
 * vehicle. A value sent for a signal goes to every listener registered for it but the sender; a
 * request is answered by the first other listener that has a value.
 */
public class VilSignalProxy {

	private final Set<SCSDataListener> listeners = new CopyOnWriteArraySet<SCSDataListener>();
	private final Map<Integer, Set<SCSDataListener>> registrations = new ConcurrentHashMap<Integer, Set<SCSDataListener>>();

	public void addListener(SCSDataListener listener) {
		listeners.add(listener);
	}

	/**
	 * Removes the listener and drops all its registrations.
	 */
	public void removeListener(SCSDataListener listener) {
		listeners.remove(listener);
		for (Set<SCSDataListener> registered : registrations.values()) {
			registered.remove(listener);
		}
	}

	public void register(SCSDataListener listener, Set<Integer> signalIds) {
		for (Integer signalId : signalIds) {
			// computeIfAbsent creates each id's set only once, even when several registers run at
			// the same time, and the set ignores a repeated listener, so registering twice still
			// delivers once.
			registrations.computeIfAbsent(signalId, id -> new CopyOnWriteArraySet<SCSDataListener>()).add(listener);
		}
	}

	public void unregister(SCSDataListener listener, Set<Integer> signalIds) {
		for (Integer signalId : signalIds) {
			// An unknown id uses a throwaway empty set, so no entry is created; entries that
			// become empty stay in the map.
			registrations.getOrDefault(signalId, Collections.emptySet()).remove(listener);
		}
	}

	/**
	 * Asks the other listeners for each signal's value and hands the first answer to the
	 * requester. A signal that no listener answers gets no call.
	 */
	public void requestValue(SCSDataListener listener, Set<Integer> signalIds) {
		for (Integer signalId : signalIds) {
			for (SCSDataListener other : listeners) {
				// The requester is skipped so it cannot answer itself; the others are asked in the
				// order they were added, and a null answer moves on to the next listener.
				SCSData data = other == listener ? null : other.request(signalId);
				if (data != null) {
					listener.receive(signalId, data);
					break;
				}
			}
		}
	}

	/**
	 * Hands the value to every listener registered for the signal, except the sender.
	 */
	public void send(SCSDataListener listener, int signalId, SCSData data) {
		for (SCSDataListener registered : registrations.getOrDefault(signalId, Collections.emptySet())) {
			if (registered != listener) {
				registered.receive(signalId, data);
			}
		}
	}
}
