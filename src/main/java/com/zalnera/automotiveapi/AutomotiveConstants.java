package com.zalnera.automotiveapi;

/**
 * Contains any constants for the implementation
 *
 */
public class AutomotiveConstants {
    /**
     * This is the timeout for any signal requests in ms.
     * When this time has passed, the requests are removed and any persisting requests are
     * reported as timed out, if a normal callback has not occurred earlier
     */
    public static final int REQUEST_TIMEOUT_MS = 10000;

    /**
     * This is the periodicity for how often to check for old signal requests that have timed out
     */
    public static final int CLEAN_UP_OLD_REQUESTS_PERIODICITY = 1000;
}
