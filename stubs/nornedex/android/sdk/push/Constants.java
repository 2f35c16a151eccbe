/*
 * Stand-in for the TQ1 push SDK's internal constants (not served).
 */
package nornedex.android.sdk.push;

class Constants {
    /** In milliseconds. */
    static final int CONNECTION_TIMEOUT_FAST_TASK = 5000;
}
