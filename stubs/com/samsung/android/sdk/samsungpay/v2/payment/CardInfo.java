// Stand-in for the Samsung Pay SDK's CardInfo (Samsung's SDK jar, not on Maven Central): a card
// in Samsung Pay, known by its brand.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

public class CardInfo {

    private final SpaySdk.Brand mBrand;

    public CardInfo(SpaySdk.Brand brand) {
        mBrand = brand;
    }

    public SpaySdk.Brand getBrand() {
        return mBrand;
    }
}
