/*
 * Extends the finish-order request with plain card data (flag code, number, security code, expiry
 * month and year, holder name) and a samsungPayload string. It is annotated for Parceler, and the
 * wrapper class in this package reads and writes these package-private fields directly, so making
 * them private would stop it compiling.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import org.parceler.Parcel;

@Parcel
public class OrderDecryptedFinishRequest extends OrderFinishRequest {

    int cardFlagCode;
    /**
     * A card number that was never set reads as 0, and a long cannot keep leading zeros.
     */
    long cardNumber;
    String cardSafetyCode;
    int cardExpirationMonth;
    int cardExpirationYear;
    String cardPersonName;

    String samsungPayload;

    public String getSamsungPayload() {
        return samsungPayload;
    }

    public void setSamsungPayload(String samsungPayload) {
        this.samsungPayload = samsungPayload;
    }

    public int getCardFlagCode() {
        return cardFlagCode;
    }

    public void setCardFlagCode(int cardFlagCode) {
        this.cardFlagCode = cardFlagCode;
    }

    public long getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(long cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardSafetyCode() {
        return cardSafetyCode;
    }

    public void setCardSafetyCode(String cardSafetyCode) {
        this.cardSafetyCode = cardSafetyCode;
    }

    public int getCardExpirationMonth() {
        return cardExpirationMonth;
    }

    public void setCardExpirationMonth(int cardExpirationMonth) {
        this.cardExpirationMonth = cardExpirationMonth;
    }

    public int getCardExpirationYear() {
        return cardExpirationYear;
    }

    public void setCardExpirationYear(int cardExpirationYear) {
        this.cardExpirationYear = cardExpirationYear;
    }

    public String getCardPersonName() {
        return cardPersonName;
    }

    public void setCardPersonName(String cardPersonName) {
        this.cardPersonName = cardPersonName;
    }
}
