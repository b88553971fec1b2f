/*
 * Wraps a byte array and returns that same array, uncopied, so changes to it show through.
 */
package android.swedspot.scs.data;

/**
 * The payload of one signal value, as bytes.
 */
public class SCSData {

	private final byte[] data;

	public SCSData(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}
}
