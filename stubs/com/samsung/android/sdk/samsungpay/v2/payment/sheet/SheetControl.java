// Stand-in for the Samsung Pay SDK's SheetControl (Samsung's SDK jar, not on Maven Central): a
// control of the payment sheet, known by its id.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public abstract class SheetControl {

    private final String mControlId;

    SheetControl(String controlId) {
        mControlId = controlId;
    }

    public String getControlId() {
        return mControlId;
    }
}
