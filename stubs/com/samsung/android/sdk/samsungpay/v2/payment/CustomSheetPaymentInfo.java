// Stand-in for the Samsung Pay SDK's CustomSheetPaymentInfo (Samsung's SDK jar, not on Maven
// Central): what a payment is for, its sheet, and the card the user paid with.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

public class CustomSheetPaymentInfo {

    public enum AddressInPaymentSheet {
        DO_NOT_SHOW
    }

    private final String mMerchantName;
    private final String mOrderNumber;
    private final CustomSheet mCustomSheet;
    private final AddressInPaymentSheet mAddressInPaymentSheet;
    private CardInfo mCardInfo;

    private CustomSheetPaymentInfo(Builder builder) {
        mMerchantName = builder.mMerchantName;
        mOrderNumber = builder.mOrderNumber;
        mCustomSheet = builder.mCustomSheet;
        mAddressInPaymentSheet = builder.mAddressInPaymentSheet;
    }

    public CustomSheet getCustomSheet() {
        return mCustomSheet;
    }

    public CardInfo getCardInfo() {
        return mCardInfo;
    }

    void setCardInfo(CardInfo cardInfo) {
        mCardInfo = cardInfo;
    }

    @Override
    public String toString() {
        return mMerchantName + " #" + mOrderNumber + " address " + mAddressInPaymentSheet;
    }

    public static class Builder {

        private String mMerchantName;
        private String mOrderNumber;
        private CustomSheet mCustomSheet;
        private AddressInPaymentSheet mAddressInPaymentSheet;

        public Builder setMerchantName(String merchantName) {
            mMerchantName = merchantName;
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            mOrderNumber = orderNumber;
            return this;
        }

        public Builder setCustomSheet(CustomSheet customSheet) {
            mCustomSheet = customSheet;
            return this;
        }

        public Builder setAddressInPaymentSheet(AddressInPaymentSheet addressInPaymentSheet) {
            mAddressInPaymentSheet = addressInPaymentSheet;
            return this;
        }

        public CustomSheetPaymentInfo build() {
            return new CustomSheetPaymentInfo(this);
        }
    }
}
