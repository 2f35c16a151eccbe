// Stand-in for the Samsung Pay SDK's SheetUpdatedListener (Samsung's SDK jar, not on Maven
// Central): told when the user changes a control of the payment sheet.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public interface SheetUpdatedListener {

    void onResult(String updatedControlId, CustomSheet sheet);
}
