/*
 * Applies the certificate's read and write permissions to requests before they reach the shared
 * VilSignalProxy. Register, unregister and requestValue pass only the ids that may be read and
 * report each refused id through notAllowed, while send forwards only writable signals. Data
 * coming back from the proxy goes through proxyListener, which checks read permission again and
 * wraps it in an AutomotiveSignal with its configured unit. The constructor attaches proxyListener
 * to the proxy and destroy() detaches it and clears both listeners.
 */
package com.zalnera.automotiveapi.policy.impl;

import android.swedspot.automotiveapi.AutomotiveSignal;
import android.swedspot.automotiveapi.AutomotiveSignalInfo;
import android.swedspot.automotiveapi.unit.AutomotiveUnit;
import android.swedspot.scs.SCSDataListener;
import android.swedspot.scs.data.SCSData;
import android.swedspot.sdp.configuration.Configuration;

import com.zalnera.automotiveapi.AutomotiveListener;
import com.zalnera.automotiveapi.policy.PolicyManager;
import com.zalnera.vil.configuration.ConfigurationFactory;
import com.zalnera.vil.distraction.DriverDistraction;
import com.zalnera.vil.distraction.DriverDistractionListener;
import com.zalnera.vil.distraction.impl.DriverDistractionImpl;
import com.zalnera.vil.policy.Authorizations;
import com.zalnera.vil.policy.AutomotiveCertificate;
import com.zalnera.vil.policy.PolicyEnforcementFactory;
import com.zalnera.vil.proxy.VilSignalProxy;
import com.zalnera.vil.proxy.VilSignalProxyFactory;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PolicyManagerImpl implements PolicyManager {
	private final static Logger LOGGER = LoggerFactory.getLogger(PolicyManagerImpl.class);

	private final SCSDataListener proxyListener;
	private final VilSignalProxy proxy = VilSignalProxyFactory.getInstance();
	private final DriverDistraction driverDistraction = DriverDistractionImpl.getInstance();
	/**
	 * Permissions looked up once for this certificate and used for every later check.
	 */
	private final Authorizations authorizations;
	private final Configuration configuration = ConfigurationFactory.getConfiguration();
	private AutomotiveListener automotiveListener;
	private DriverDistractionListener driverDistractionListener;

	public PolicyManagerImpl(final AutomotiveCertificate certificate) {
		this.authorizations = PolicyEnforcementFactory.getInstance().getAuthorizations(certificate);
		proxyListener = new SCSDataListener() {
			@Override
			public void receive(int signalId, SCSData data) {
				if (automotiveListener != null && authorizations.isReadAllowed(signalId)) {
					automotiveListener.receive(new AutomotiveSignal(signalId, data, AutomotiveUnit.valueOf(configuration.getUnit(signalId))));
				} else {
					// Also logged when no listener is set, not only when reading is denied.
					LOGGER.error("Data received that was not allowed");
				}
			}

			@Override
			public SCSData request(int signalId) {
				// This listener supplies no value when the proxy asks for one.
				return null;
			}
		};

		proxy.addListener(proxyListener);
	}

	@Override
	public void setDriverDistractionListener(DriverDistractionListener driverDistractionListener) {
		// The previously set listener, which may be null, is detached before the new one is
		// attached.
		driverDistraction.removeListener(this.driverDistractionListener);
		if (driverDistractionListener != null) {
			// The level returned by addListener is passed on at once, so the new listener starts
			// with the current distraction level.
			driverDistractionListener.levelChanged(driverDistraction.addListener(driverDistractionListener));
		}
		this.driverDistractionListener = driverDistractionListener;
	}

	@Override
	public void destroy() {
		// Detaching first stops new proxy data before the listeners are cleared.
		proxy.removeListener(proxyListener);
		setListener(null);
		setDriverDistractionListener(null);
	}

	@Override
	public void setListener(AutomotiveListener listener) {
		automotiveListener = listener;
	}

	@Override
	public void register(int... signalIds) {
		// Refused ids are reported through notAllowed before the proxy call, which still happens
		// with an empty set when nothing is allowed.
		final Set<Integer> filteredSignalIds = getAllowedReadSet(signalIds);
		proxy.register(proxyListener, filteredSignalIds);
	}

	@Override
	public void unregister(int... signalIds) {
		final Set<Integer> filteredSignalIds = getAllowedReadSet(signalIds);
		proxy.unregister(proxyListener, filteredSignalIds);
	}

	@Override
	public void requestValue(int... signalIds) {
		final Set<Integer> filteredSignalIds = getAllowedReadSet(signalIds);
		proxy.requestValue(proxyListener, filteredSignalIds);
	}

	@Override
	public void send(AutomotiveSignal data) {
		// A refused write is reported only through notAllowed; nothing reaches the proxy.
		if ( authorizations.isWriteAllowed(data.getSignalId()) ) {
			proxy.send(proxyListener, data.getSignalId(), data.getData());
		} else {
			if (automotiveListener != null) {
				automotiveListener.notAllowed(data.getSignalId());
			}
		}
	}

	@Override
	public boolean isSignalAvailable(int signalId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public AutomotiveSignalInfo getSignalInformation(int signalId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public long getMaxAutomotiveSignalDataSize() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Example: ids 5, 5, 7 with 7 not readable give the set {5}, because the HashSet drops the
	 * duplicate, and notAllowed(7) is called once; an empty array gives an empty set.
	 */
	private Set<Integer> getAllowedReadSet(int... signalIds) {
		if ( signalIds == null ) {
			throw new NullPointerException("signalIds is null");
		}

		Set<Integer> filteredItems = new HashSet<Integer>();
		for ( int signalId : signalIds ) {
			if ( authorizations.isReadAllowed(signalId) ) {
				filteredItems.add(signalId);
			} else {
				if (automotiveListener != null) {
					automotiveListener.notAllowed(signalId);
				}
			}
		}
		return filteredItems;
	}
}
