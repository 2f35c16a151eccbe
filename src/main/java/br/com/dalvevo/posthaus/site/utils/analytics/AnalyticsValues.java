/*
 * Small helpers for analytics events: the fixed Brazilian real currency, the first coupon's
 * discount value, and Gson serialization of any object to JSON.
 */
package br.com.dalvevo.posthaus.site.utils.analytics;

import br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus;

import com.google.gson.Gson;

import java.util.Currency;
import java.util.List;

public class AnalyticsValues {

    public String getCurrentStringCurrency() {
        return Currency.getInstance("BRL").toString();
    }

    public Currency getCurrentCurrency() {
        return Currency.getInstance("BRL");
    }

    public float getCouponValue(List<OrderDiscountBonus> coupons) {
        // Only the first coupon counts, and an empty list gives 0.
        return coupons.size() > 0 ? coupons.get(0).getValue() : 0;
    }

    public String createContentJson(Object content) {
        Gson gson = new Gson();
        return gson.toJson(content);
    }
}
