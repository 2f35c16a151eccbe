// Stand-in for Crashlytics Answers' StartCheckoutEvent (com.crashlytics.sdk.android:answers, not served here):
// a checkout started; its attributes show in the log line Answers writes.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Map;

public class StartCheckoutEvent {

    private final Map<String, Object> mAttributes = new LinkedHashMap<>();

    public StartCheckoutEvent putTotalPrice(BigDecimal value) {
        mAttributes.put("totalPrice", value);
        return this;
    }

    public StartCheckoutEvent putCurrency(Currency value) {
        mAttributes.put("currency", value);
        return this;
    }

    public StartCheckoutEvent putItemCount(int value) {
        mAttributes.put("itemCount", value);
        return this;
    }

    @Override
    public String toString() {
        return mAttributes.toString();
    }
}
