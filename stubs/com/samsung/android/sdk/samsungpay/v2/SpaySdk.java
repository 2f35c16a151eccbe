// Stand-in for the Samsung Pay SDK's SpaySdk (Samsung's SDK jar, not on Maven Central): its
// service types and card brands.
package com.samsung.android.sdk.samsungpay.v2;

public class SpaySdk {

    public enum ServiceType {
        INAPP_PAYMENT
    }

    public enum Brand {
        VISA,
        MASTERCARD
    }
}
