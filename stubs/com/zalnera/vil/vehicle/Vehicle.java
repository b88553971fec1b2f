package com.zalnera.vil.vehicle;

import android.swedspot.scs.SCSDataListener;
import android.swedspot.scs.data.SCSData;

import com.zalnera.vil.proxy.VilSignalProxy;
import com.zalnera.vil.proxy.VilSignalProxyFactory;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN FOR THE VEHICLE, a device these machines lack; on the test classpath only.
 * It joins the shared signal proxy and keeps the latest value of each signal it holds: a value
 * set on it, or sent by a view for a signal it holds. request() answers with that value, or null
 * when it has none.
 */
public class Vehicle implements SCSDataListener {

	private final Map<Integer, SCSData> values = new ConcurrentHashMap<Integer, SCSData>();
	private final VilSignalProxy proxy = VilSignalProxyFactory.getInstance();

	public Vehicle() {
		proxy.addListener(this);
	}

	/**
	 * Keeps the value and sends it to the views registered for the signal.
	 */
	public void set(int signalId, SCSData data) {
		values.put(signalId, data);
		proxy.register(this, Collections.singleton(signalId));
		proxy.send(this, signalId, data);
	}

	@Override
	public void receive(int signalId, SCSData data) {
		values.put(signalId, data);
	}

	@Override
	public SCSData request(int signalId) {
		return values.get(signalId);
	}
}
