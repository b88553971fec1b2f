package android.swedspot.sdp.observer;

/**
 * Base class of the nodes that forward callbacks to their listeners.
 */
public class SDPNodeImpl {
}
