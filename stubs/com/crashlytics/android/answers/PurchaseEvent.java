// Stand-in for Crashlytics Answers' PurchaseEvent (com.crashlytics.sdk.android:answers, not served here):
// one item bought; its attributes show in the log line Answers writes.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Map;

public class PurchaseEvent {

    private final Map<String, Object> mAttributes = new LinkedHashMap<>();

    public PurchaseEvent putItemPrice(BigDecimal value) {
        mAttributes.put("itemPrice", value);
        return this;
    }

    public PurchaseEvent putCurrency(Currency value) {
        mAttributes.put("currency", value);
        return this;
    }

    public PurchaseEvent putItemName(String value) {
        mAttributes.put("itemName", value);
        return this;
    }

    public PurchaseEvent putItemId(String value) {
        mAttributes.put("itemId", value);
        return this;
    }

    public PurchaseEvent putSuccess(boolean value) {
        mAttributes.put("success", value);
        return this;
    }

    @Override
    public String toString() {
        return mAttributes.toString();
    }
}
