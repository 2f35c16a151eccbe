/*
 * Stand-in for the TQ1 push SDK's push-content answer (not served): the raw JSON text.
 */
package nornedex.android.sdk.push;

class TQPushContentResult {

    private String result;

    String getResult() {
        return result;
    }
}
