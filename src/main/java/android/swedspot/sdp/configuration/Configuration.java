/*
 * Answers signal lookups from the id-keyed map it was given, which ConfigurationFactory fills, and
 * keeps that map by reference. An unconfigured id gives false or null rather than an exception.
 * The maximum payload size is whatever the file set, or 0 when the file has no such line.
 */
package android.swedspot.sdp.configuration;

import android.swedspot.scs.SignalInfo;
import android.swedspot.scs.data.Unit;

import java.util.Map;

/**
 * The configured signals and the maximum signal payload size.
 */
public class Configuration {

	private final long maximumSignalPayloadSize;
	private final Map<Integer, SignalInfo> signals;

	public Configuration(long maximumSignalPayloadSize, Map<Integer, SignalInfo> signals) {
		this.maximumSignalPayloadSize = maximumSignalPayloadSize;
		this.signals = signals;
	}

	public boolean isSignalConfigured(int signalId) {
		return signals.containsKey(signalId);
	}

	/**
	 * @return The signal's information, or null when the signal is not configured.
	 */
	public SignalInfo getSignalInformation(int signalId) {
		return signals.get(signalId);
	}

	/**
	 * @return The maximum size in bytes of a signal's payload.
	 */
	public long getMaximumSignalPayloadSize() {
		return maximumSignalPayloadSize;
	}

	/**
	 * @return The signal's unit, or null when the signal is not configured.
	 */
	public Unit getUnit(int signalId) {
		// Reads the map once so that an unconfigured id returns null instead of failing on a null
		// info.
		SignalInfo info = signals.get(signalId);
		return info == null ? null : info.getUnit();
	}
}
