/*
 * Stand-in for the TQ1 push SDK's internal API names (not served).
 */
package nornedex.android.sdk.push;

class BusProvider {
    static final String PUSH_API = "push";
}
