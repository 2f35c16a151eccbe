/*
 * Carries the data for changing how an order is paid. The order is picked by lot and sequence, and
 * the other fields describe the new payment: installments, plain card details or an encrypted card
 * string, a bank account holder name, and a delivery date. The class has only setters, so nothing
 * here reads a value back. Each field keeps its Java default (0, or null for strings) until its
 * setter is called.
 */
package br.com.dalvevo.posthaus.site.models.requests;

public class ChangePaymentType {

    private int lot;
    private int sequence;
    private int paymentType;
    private String ownerBankAccountName;
    private int installmentQuantity;
    private float installmentValue;
    private int cardFlagCode;
    /**
     * A primitive long cannot be null, so a card number that was never set reads as 0.
     */
    private long cardNumber;
    private String cardSafetyCode;
    private int cardExpirationMonth;
    private int cardExpirationYear;
    private String cardEncryptedJson;
    /**
     * This stays 0 until setDeliveryDate is called.
     */
    private long deliveryDate;
    private String cardPersonName;

    public void setLot(int lot) {
        this.lot = lot;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setOwnerBankAccountName(String ownerBankAccountName) {
        this.ownerBankAccountName = ownerBankAccountName;
    }

    public void setInstallmentQuantity(int installmentQuantity) {
        this.installmentQuantity = installmentQuantity;
    }

    public void setInstallmentValue(float installmentValue) {
        this.installmentValue = installmentValue;
    }

    public void setCardFlagCode(int cardFlagCode) {
        this.cardFlagCode = cardFlagCode;
    }

    public void setCardNumber(long cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardSafetyCode(String cardSafetyCode) {
        this.cardSafetyCode = cardSafetyCode;
    }

    public void setCardExpirationMonth(int cardExpirationMonth) {
        this.cardExpirationMonth = cardExpirationMonth;
    }

    public void setCardExpirationYear(int cardExpirationYear) {
        this.cardExpirationYear = cardExpirationYear;
    }

    public void setCardEncryptedJson(String cardEncryptedJson) {
        this.cardEncryptedJson = cardEncryptedJson;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setCardPersonName(String cardPersonName) {
        this.cardPersonName = cardPersonName;
    }
}
