package android.swedspot.automotiveapi;

import android.swedspot.automotiveapi.unit.AutomotiveUnit;
import android.swedspot.scs.SignalInfo;
import android.swedspot.scs.data.DataType;
import android.swedspot.scs.data.SCSData;
import android.swedspot.sdp.util.Tuple;

import java.util.List;

/**
 * This is a wrapper class to {@link SignalInfo}.
 * The wrapper adds the Automotive specific unit to the SignalInfo.
 *
 */
public class AutomotiveSignalInfo {

    /**
     * Holds no state of its own; every getter reads the wrapped SignalInfo at call time.
     */
    private final SignalInfo signalInfo;

    /**
     * Constructs an {@code AutomotiveSignalInfo} wrapping the provided
     * {@code signalInfo}.
     *
     * @param signalInfo The signalInfo that this is a wrapper to.
     */
    public AutomotiveSignalInfo(SignalInfo signalInfo)  {
        // No null check, so a null argument only fails when a getter is first called.
        this.signalInfo = signalInfo;
    }

    /**
     * Returns the name of the signal.
     *
     * @return The name of the signal.
     */
    public String getName() {
        return signalInfo.getName();
    }

    /**
     * Returns the description of the signal.
     *
     * @return The description of the signal.
     */
    public String getDescription() {
        return signalInfo.getDescription();
    }

    /**
     * Returns the Automotive signal's repetition rate in milliseconds.
     *
     * @return The repetition rate.
     */
    public long getRepetitionRate() {
        return signalInfo.getRepetitionRate();
    }

    /**
     * Returns the unit of the Automotive signal.
     *
     * @return The unit of the signal.
     */
    public AutomotiveUnit getUnit() {
        // The unit is looked up anew on every call rather than stored at construction.
        return AutomotiveUnit.valueOf(signalInfo.getUnit());
    }

    /**
     * Returns the data type of the signal.
     *
     * @return The dataType of the signal.
     */
    public DataType getDataType() {
        return signalInfo.getDataType();
    }

    /**
     * Returns true if and only if the signal is discrete.
     *
     * @return True if and only if the signal is discrete.
     */
    public boolean isDiscrete() {
        return signalInfo.isDiscrete();
    }

    /**
     * Returns the least allowed value of this signal.
     * <p>
     * This value is purely a meta-data, and is not enforced in any way
     * </p>
     *
     * @return The least allowed value of this signal.
     */
    public double getMinValue() {
        return signalInfo.getMinValue();
    }

    /**
     * Returns the largest allowed value of this signal.
     * <p>
     * This value is purely a meta-data, and is not enforced in any way
     * </p>
     *
     * @return The largest allowed value of this signal.
     */
    public double getMaxValue() {
        return signalInfo.getMaxValue();
    }

    /**
     * Returns the resolution of this signal.
     * <p>
     * Could for instance be "0.1 km/h" etc.
     * This value is purely a meta-data, and is not enforced in any way
     * </p>
     *
     * @return The resolution of this signal.
     */
    public double getResolution() {
        return signalInfo.getResolution();
    }

    /**
     * Returns the list of allowed values for this signal if it is discrete.
     * <p>
     * Each item in the list is a tuple describing the value. The
     * first element in the tuple is the value itself and the second
     * element is a human readable description of the value.
     * </p><p>
     * This value list is purely a meta-data, and is not enforced in any way
     * </p>
     *
     * @return List of allowed values of this signal.
     */
    public List<Tuple<SCSData, String>> getAllowedDiscreteValues() {
        // Returns the list from SignalInfo directly, with no copy made here.
        return signalInfo.getAllowedDiscreteValues();
    }

}
