// Stand-in for the Samsung Pay SDK's PaymentManager (Samsung's SDK jar, not on Maven Central):
// while Samsung Pay is not ready every request fails; once a test's call to SamsungPay.setReady
// made it ready, the payment sheet shows that call's card (the sheet is updated for it) and hands
// back its card and payment credential.
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.util.Collections;
import java.util.List;

public class PaymentManager {

    /** Error code of every request while Samsung Pay is not ready. */
    public static final int ERROR_NOT_READY = -1;
    private static final String EXTRA_ERROR_REASON = "errorReason";

    private CustomSheet mSheetShown;

    public PaymentManager(Context context, PartnerInfo partnerInfo) {
    }

    public void requestCardInfo(Bundle data, CardInfoListener listener) {
        CardInfo card = SamsungPay.getReadyCard();
        if (card == null) {
            listener.onFailure(ERROR_NOT_READY, notReady());
        } else {
            List<CardInfo> cards = Collections.singletonList(card);
            listener.onResult(cards);
        }
    }

    public void startInAppPayWithCustomSheet(CustomSheetPaymentInfo info, CustomSheetTransactionInfoListener listener) {
        CardInfo card = SamsungPay.getReadyCard();
        if (card == null) {
            listener.onFailure(ERROR_NOT_READY, notReady());
            return;
        }
        mSheetShown = info.getCustomSheet();
        try {
            listener.onCardInfoUpdated(card, mSheetShown);
            info.setCardInfo(card);
            listener.onSuccess(info, SamsungPay.getReadyCredential(), new Bundle());
        } finally {
            mSheetShown = null;
        }
    }

    /** Shows the sheet's new state; only while a payment sheet is up. */
    public void updateSheet(CustomSheet sheet) {
        if (mSheetShown == null) {
            throw new IllegalStateException("no payment sheet is shown");
        }
        mSheetShown = sheet;
    }

    private static Bundle notReady() {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ERROR_REASON, SamsungPay.SPAY_NOT_READY);
        return bundle;
    }

    public interface CardInfoListener {

        void onResult(List<CardInfo> cards);

        void onFailure(int errorCode, Bundle data);
    }

    public interface CustomSheetTransactionInfoListener {

        void onCardInfoUpdated(CardInfo selectedCardInfo, CustomSheet sheet);

        void onSuccess(CustomSheetPaymentInfo info, String paymentCredential, Bundle extraPaymentData);

        void onFailure(int errorCode, Bundle errorData);
    }
}
