/*
 * Tracks outstanding value requests and reports a timeout for any that get no answer, delegating
 * the actual register, unregister, request and send calls to a PolicyManager and answering signal
 * metadata queries from the shared Configuration. The constructor wires the inner timeoutListener
 * into the policy manager, so every received signal passes through it, clears its pending request
 * and is then forwarded to the caller's listener. A background thread started in the constructor
 * runs run(), which sweeps the request map about once per CLEAN_UP_OLD_REQUESTS_PERIODICITY ms
 * until destroy() clears the running flag.
 */
package com.zalnera.automotiveapi.impl;

import android.swedspot.automotiveapi.AutomotiveSignal;
import android.swedspot.automotiveapi.AutomotiveSignalInfo;
import android.swedspot.sdp.configuration.Configuration;

import com.zalnera.automotiveapi.AutomotiveConstants;
import com.zalnera.automotiveapi.AutomotiveListener;
import com.zalnera.automotiveapi.AutomotiveManagerWithCleanup;
import com.zalnera.automotiveapi.policy.PolicyManager;
import com.zalnera.automotiveapi.policy.PolicyManagerFactory;
import com.zalnera.automotiveapi.util.ThreadUtil;
import com.zalnera.vil.configuration.ConfigurationFactory;
import com.zalnera.vil.distraction.DriverDistractionListener;
import com.zalnera.vil.policy.AutomotiveCertificate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implementation of AutomotiveManager
 *
 */
public class AutomotiveManagerImpl implements AutomotiveManagerWithCleanup, Runnable {

	/**
	 * Maps each requested signal id to the time in ms of its latest request; one entry per id.
	 */
	private final Map<Integer, Long> requestTimeoutMap = new HashMap<Integer, Long>();
	/**
	 * Guards requestTimeoutMap, which the caller's thread, the receive callback and the cleanup
	 * thread all touch.
	 */
	private final Object requestDataMapLock = new Object();
	final private AtomicBoolean isRunningCleanUpOldRequests = new AtomicBoolean(false);
	private final PolicyManager policyManager;
	private final Configuration configuration;

	private AutomotiveListener automotiveListener;
	/**
	 * Handed to the policy manager as its listener, so data and not-allowed reports arrive here
	 * before reaching automotiveListener.
	 */
	private AutomotiveListener timeoutListener = new AutomotiveListener() {
		@Override
		public void timeout(int signalId) {
			if (automotiveListener != null) {
				automotiveListener.timeout(signalId);
			}
		}

		@Override
		public void receive(AutomotiveSignal receivedData) {
			synchronized (requestDataMapLock) {
				// Any received value for the id, including one from a registration, cancels its
				// pending timeout.
				requestTimeoutMap.remove(receivedData.getSignalId());
			}
			if (automotiveListener != null) {
				automotiveListener.receive(receivedData);
			}
		}

		@Override
		public void notAllowed(int signalId) {
			if (automotiveListener != null) {
				automotiveListener.notAllowed(signalId);
			}
		}
	};

	/**
	 * Creates an instance of the AutomotiveManager. This object controller registers, send and request, plus
	 * it keeps the signal request map. The {@link PolicyManager} does all the policy check
	 *
	 * @param certificate
	 * @param listener
	 * @param driverDistractionListener
	 */
	public AutomotiveManagerImpl(AutomotiveCertificate certificate, AutomotiveListener listener, DriverDistractionListener driverDistractionListener) {
		this.configuration = ConfigurationFactory.getConfiguration();

		this.policyManager = PolicyManagerFactory.createPolicyManagerInstance(certificate);
		// The caller's listener is stored before the policy manager gets timeoutListener, so early
		// callbacks have somewhere to go.
		setListener(listener);
		policyManager.setListener(timeoutListener);
		policyManager.setDriverDistractionListener(driverDistractionListener);

		// Set before the thread starts; otherwise run() could see false and exit at once.
		isRunningCleanUpOldRequests.set(true);
		ThreadUtil.launchThread(this, "AutomotiveServiceImpl.isRunningCleanUpOldRequests");
	}


	@Override
	public void setListener(AutomotiveListener listener) {
		this.automotiveListener = listener;
	}

	@Override
	public void register(int... signalIds) {
		policyManager.register(signalIds);
	}

	@Override
	public void unregister(int... signalIds) {
		policyManager.unregister(signalIds);
	}

	@Override
	public void requestValue(int... signalIds) {
		// Checked before any map entry is made.
		if (signalIds == null) {
			throw new NullPointerException("signalIds is null");
		}

		// Add all signal ids with request values to map
		for (int signalId : signalIds) {
			synchronized (requestDataMapLock) {
				// A repeated request for the same id overwrites the timestamp and so restarts its
				// timeout.
				requestTimeoutMap.put(signalId, System.currentTimeMillis());
			}
		}

		// Called only after the map entries exist, so a fast reply can remove its entry; ids the
		// policy layer rejects still stay in the map until answered or timed out.
		policyManager.requestValue(signalIds);
	}

	/**
	 * Remove old requests, send timeout if any still persist
	 */
	private void timeoutOldRequests() {
			List<Integer> signalTimeoutIds = new ArrayList<Integer>();
			long curTime = System.currentTimeMillis();
			// First loop collects the timed out signals, the second removes them
			// and notifies the listener.
			synchronized (requestDataMapLock) {
				for (Integer key : requestTimeoutMap.keySet()) {
					final Long timestamp = requestTimeoutMap.get(key);
					// Example: requested at 0 ms with a 10000 ms timeout, the check at 10001 ms
					// finds 0 + 10000 < 10001 and times it out, while at exactly 10000 ms it does
					// not.
					if (timestamp + AutomotiveConstants.REQUEST_TIMEOUT_MS < curTime) {
						signalTimeoutIds.add(key);
					}
				}

				for (Integer key : signalTimeoutIds) {
					requestTimeoutMap.remove(key);
					// Reads the field once so that destroy() setting it to null between the check
					// and the call cannot cause a NullPointerException.
					AutomotiveListener listener = this.automotiveListener;
					if (listener != null) {
						listener.timeout(key);
					}
				}
			}
	}

	@Override
	public void send(AutomotiveSignal data) {
		policyManager.send(data);
	}

	@Override
	public boolean isSignalAvailable(int signalId) {
		// Answered from the configuration because PolicyManagerImpl throws for these queries.
		return configuration.isSignalConfigured(signalId);
	}

	@Override
	public AutomotiveSignalInfo getSignalInformation(int signalId) {
		return new AutomotiveSignalInfo(configuration.getSignalInformation(signalId));
	}

	@Override
	public long getMaxAutomotiveSignalDataSize() {
		return configuration.getMaximumSignalPayloadSize();
	}

	@Override
	public void run() {
		// The flag is rechecked only between sweeps, so the thread ends after its current sleep.
		while (isRunningCleanUpOldRequests.get()) {
			timeoutOldRequests();
			ThreadUtil.sleep(AutomotiveConstants.CLEAN_UP_OLD_REQUESTS_PERIODICITY);
		}
	}

	@Override
	public void destroy() {
		// Stops callbacks to the caller and the cleanup thread.
		automotiveListener = null;
		policyManager.destroy();
		stopCleaningUpOldRequests();
	}

	public void stopCleaningUpOldRequests() {
		isRunningCleanUpOldRequests.set(false);
	}
}
