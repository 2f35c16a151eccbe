// Stand-in for the Samsung Pay SDK's CustomSheet (Samsung's SDK jar, not on Maven Central): the
// controls of a payment sheet, in order.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import java.util.ArrayList;
import java.util.List;

public class CustomSheet {

    private final List<SheetControl> mControls = new ArrayList<>();

    public void addControl(int index, SheetControl control) {
        mControls.add(Math.min(Math.max(index, 0), mControls.size()), control);
    }

    public SheetControl getSheetControl(String controlId) {
        for (SheetControl control : mControls) {
            if (control.getControlId().equals(controlId)) {
                return control;
            }
        }
        return null;
    }

    /** Puts the given control in place of the sheet's control with the same id. */
    public void updateControl(SheetControl control) {
        for (int i = 0; i < mControls.size(); i++) {
            if (mControls.get(i).getControlId().equals(control.getControlId())) {
                mControls.set(i, control);
                return;
            }
        }
        throw new IllegalStateException("no control " + control.getControlId() + " in the sheet");
    }
}
