// Stand-in for the Samsung Pay SDK's SamsungPay (Samsung's SDK jar, not on Maven Central): there is
// no Samsung Pay on this device, so the status is "not ready" (1) unless a test's own call to
// setReady says Samsung Pay is ready (2) and what its payment sheet hands back.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;

public class SamsungPay {

    public static final int SPAY_NOT_READY = 1;
    public static final int SPAY_READY = 2;

    private static CardInfo sReadyCard;
    private static String sReadyCredential;

    private final PartnerInfo mPartnerInfo;

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        mPartnerInfo = partnerInfo;
    }

    /**
     * For tests: Samsung Pay is ready, and its payment sheet hands back this card and payment
     * credential. A null card makes it "not ready" again.
     */
    public static synchronized void setReady(CardInfo card, String paymentCredential) {
        sReadyCard = card;
        sReadyCredential = paymentCredential;
    }

    /** The card the payment sheet hands back, or null while Samsung Pay is not ready. */
    public static synchronized CardInfo getReadyCard() {
        return sReadyCard;
    }

    /** The payment credential the payment sheet hands back. */
    public static synchronized String getReadyCredential() {
        return sReadyCredential;
    }

    public void getSamsungPayStatus(StatusListener listener) {
        listener.onSuccess(getReadyCard() != null ? SPAY_READY : SPAY_NOT_READY, new Bundle());
    }

    public void activateSamsungPay() {
        Log.d("SamsungPay", "no Samsung Pay app to activate for " + mPartnerInfo);
    }

    public void goToUpdatePage() {
        Log.d("SamsungPay", "no Samsung Pay app to update for " + mPartnerInfo);
    }
}
