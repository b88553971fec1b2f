/*
 * Holds one configured signal's description as ConfigurationFactory parses it from a line of the
 * configuration file, and hands each field back unchanged. Nothing is checked here, so min, max
 * and resolution are simply the parsed numbers. The allowed-values list is kept by reference
 * rather than copied; ConfigurationFactory always passes a fresh list, which is empty when the
 * line names no values.
 */
package android.swedspot.scs;

import android.swedspot.scs.data.DataType;
import android.swedspot.scs.data.SCSData;
import android.swedspot.scs.data.Unit;
import android.swedspot.sdp.util.Tuple;

import java.util.List;

/**
 * The configured description of one signal.
 */
public class SignalInfo {

	private final String name;
	private final String description;
	private final long repetitionRate;
	private final Unit unit;
	private final DataType dataType;
	private final boolean discrete;
	private final double minValue;
	private final double maxValue;
	private final double resolution;
	/**
	 * Entries follow the order of the pairs in the configuration line, and tests read them by
	 * index.
	 */
	private final List<Tuple<SCSData, String>> allowedDiscreteValues;

	public SignalInfo(String name, String description, long repetitionRate, Unit unit, DataType dataType,
			boolean discrete, double minValue, double maxValue, double resolution,
			List<Tuple<SCSData, String>> allowedDiscreteValues) {
		this.name = name;
		this.description = description;
		this.repetitionRate = repetitionRate;
		this.unit = unit;
		this.dataType = dataType;
		this.discrete = discrete;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.resolution = resolution;
		this.allowedDiscreteValues = allowedDiscreteValues;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * @return The repetition rate in ms.
	 */
	public long getRepetitionRate() {
		return repetitionRate;
	}

	public Unit getUnit() {
		return unit;
	}

	public DataType getDataType() {
		return dataType;
	}

	public boolean isDiscrete() {
		return discrete;
	}

	public double getMinValue() {
		return minValue;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public double getResolution() {
		return resolution;
	}

	/**
	 * @return Each allowed value with its description; empty for a signal that is not discrete.
	 */
	public List<Tuple<SCSData, String>> getAllowedDiscreteValues() {
		return allowedDiscreteValues;
	}
}
