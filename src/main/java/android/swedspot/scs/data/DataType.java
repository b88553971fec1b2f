package android.swedspot.scs.data;

/**
 * The data types that a signal's payload can have, as the configuration names them.
 */
public enum DataType {
	/** One unsigned byte, used by the discrete signals. */
	UINT8,
	/** A four byte unsigned integer, big-endian. */
	UINT32,
	/** An eight byte IEEE 754 double, big-endian. */
	FLOAT64
}
