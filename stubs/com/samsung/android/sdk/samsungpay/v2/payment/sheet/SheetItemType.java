// Stand-in for the Samsung Pay SDK's SheetItemType (Samsung's SDK jar, not on Maven Central): the
// kinds of sheet items.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public enum SheetItemType {
    INSTALLMENT_SPINNER
}
