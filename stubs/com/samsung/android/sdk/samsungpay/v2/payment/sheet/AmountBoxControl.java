// Stand-in for the Samsung Pay SDK's AmountBoxControl (Samsung's SDK jar, not on Maven Central):
// the priced items of a payment and its total, in one currency.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import java.util.LinkedHashMap;
import java.util.Map;

public class AmountBoxControl extends SheetControl {

    private final String mCurrencyCode;
    private final Map<String, Double> mItemPrices = new LinkedHashMap<>();
    private double mAmountTotal;

    public AmountBoxControl(String controlId, String currencyCode) {
        super(controlId);
        mCurrencyCode = currencyCode;
    }

    public void addItem(String id, String title, double price, String extraPrice) {
        mItemPrices.put(id, price);
    }

    public void setAmountTotal(double amount, String format) {
        mAmountTotal = amount;
    }

    @Override
    public String toString() {
        return getControlId() + " " + mItemPrices + " total " + mAmountTotal + " " + mCurrencyCode;
    }
}
