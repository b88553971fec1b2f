package android.swedspot.automotiveapi;

import android.swedspot.automotiveapi.unit.AutomotiveUnit;
import android.swedspot.scs.data.SCSData;

/**
 * An automotive signal. It contains a signal ID {@link AutomotiveSignalId},
 * the signal data {@link SCSData} and the data unit.
 *
 */
public class AutomotiveSignal {

    /**
     * Compared against the constants in AutomotiveSignalId to tell which signal this is.
     */
    private final int signalId;

    private final SCSData data;

    private final AutomotiveUnit unit;

    private final long timeStamp;

    /**
     * Constructs an automotive signal input parameters are as follows.
     * The time stamp is set to the current time.
     *
     * @param signalId The signal ID.
     * @param data The data carried by the signal.
     * @param unit The unit on the signal
     */
    public AutomotiveSignal(int signalId, SCSData data, AutomotiveUnit unit) {
        this.signalId = signalId;
        this.data = data;
        // Stored without a check, so it may be null, which getUnit reports as an undefined unit.
        this.unit = unit;
        // Wall-clock milliseconds at the moment this object is built, not when the value was
        // measured. Use the four-argument constructor to carry a source time.
        timeStamp = System.currentTimeMillis();
    }

    /**
     * Constructs an automotive signal input parameters are as follows.
     *
     * @param signalId The signal ID.
     * @param data The data carried by the signal.
     * @param unit The unit on the signal
     * @param timeStamp Timestamp generated when the signal was created
     */
    public AutomotiveSignal(int signalId, SCSData data, AutomotiveUnit unit, long timeStamp) {
        this.signalId = signalId;
        this.data = data;
        this.unit = unit;
        // Any long is accepted; no range or clock check is made.
        this.timeStamp = timeStamp;
    }

    /**
     * Returns the signal id
     *
     * @return The signal id
     */
    public int getSignalId() {
        return signalId;
    }

    /**
     * Returns the data that this signal carries. Use a derivative of {@link SCSData}
     * for getting the actual value.
     *
     * @return The signal data
     */
    public SCSData getData() {
        return data;
    }

    /**
     * Returns the unit for this.
     *
     * @return The unit for the signal. Null if the unit is undefined
     */
    public AutomotiveUnit getUnit() {
        return unit;
    }

    /**
     * Returns the time stamp of the signal.
     *
     * @return Time stamp in milliseconds
     */
    public long getTimeStamp() {
        return timeStamp;
    }
}
