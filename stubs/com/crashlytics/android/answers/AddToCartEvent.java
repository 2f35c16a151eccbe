// Stand-in for Crashlytics Answers' AddToCartEvent (com.crashlytics.sdk.android:answers, not served here):
// one item put in the bag; its attributes show in the log line Answers writes.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Map;

public class AddToCartEvent {

    private final Map<String, Object> mAttributes = new LinkedHashMap<>();

    public AddToCartEvent putItemPrice(BigDecimal value) {
        mAttributes.put("itemPrice", value);
        return this;
    }

    public AddToCartEvent putCurrency(Currency value) {
        mAttributes.put("currency", value);
        return this;
    }

    public AddToCartEvent putItemName(String value) {
        mAttributes.put("itemName", value);
        return this;
    }

    public AddToCartEvent putItemId(String value) {
        mAttributes.put("itemId", value);
        return this;
    }

    @Override
    public String toString() {
        return mAttributes.toString();
    }
}
