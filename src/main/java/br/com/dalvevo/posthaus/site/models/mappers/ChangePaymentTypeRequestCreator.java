/*
 * Builds ChangePaymentType requests from order values fixed at construction. The decrypted and
 * billet paths start from the shared common fields; the decrypted path then copies card details
 * from an OrderDecryptedFinishRequest. The encrypted path starts from a blank request and sets
 * only the encrypted JSON, installment count, lot and sequence. Every call creates a new request
 * object, so one creator can serve several calls.
 */
package br.com.dalvevo.posthaus.site.models.mappers;

import br.com.dalvevo.posthaus.site.models.requests.ChangePaymentType;
import br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest;

public class ChangePaymentTypeRequestCreator {

    /**
     * Package-private and not final, so code in the same package can change these between calls,
     * which affects later requests.
     */
    int paymentType;
    float totalValue;
    long deliveryDate;
    int sequenceNumber;
    int lotNumber;


    public  ChangePaymentTypeRequestCreator(int paymentType, float totalValue, long deliveryDate, int sequenceNumber, int lotNumber){
        this.paymentType = paymentType;
        this.totalValue = totalValue;
        this.deliveryDate = deliveryDate;
        this.sequenceNumber = sequenceNumber;
        this.lotNumber = lotNumber;
    }


    /**
     * orderDecryptedFinishRequest must not be null. The installment count comes from it, not from
     * this creator.
     */
    public ChangePaymentType createDecryptedRequest(OrderDecryptedFinishRequest orderDecryptedFinishRequest){
        ChangePaymentType changePaymentType = createCommonChangePayment();

        changePaymentType.setCardFlagCode(orderDecryptedFinishRequest.getCardFlagCode());
        changePaymentType.setCardExpirationMonth(orderDecryptedFinishRequest.getCardExpirationMonth());
        changePaymentType.setCardExpirationYear(orderDecryptedFinishRequest.getCardExpirationYear());
        changePaymentType.setCardNumber(orderDecryptedFinishRequest.getCardNumber());
        changePaymentType.setCardSafetyCode(orderDecryptedFinishRequest.getCardSafetyCode());
        changePaymentType.setCardPersonName(orderDecryptedFinishRequest.getCardPersonName());
        changePaymentType.setInstallmentQuantity(orderDecryptedFinishRequest.getInstallmentQuantity());

        return changePaymentType;
    }

    /**
     * Skips createCommonChangePayment, so paymentType, installment value and delivery date are
     * left at ChangePaymentType's defaults in this request.
     */
    public ChangePaymentType createEncryptedRequest(String encryptedCardJson, int installmentQuantity){
        ChangePaymentType changePaymentType = new ChangePaymentType();

        changePaymentType.setCardEncryptedJson(encryptedCardJson);
        changePaymentType.setInstallmentQuantity(installmentQuantity);
        changePaymentType.setLot(lotNumber);
        changePaymentType.setSequence(sequenceNumber);

        return changePaymentType;
    }


    /**
     * Only the common fields are set; no card data is added.
     */
    public ChangePaymentType createBillet(){
        return createCommonChangePayment();
    }


    /**
     * totalValue is passed to setInstallmentValue unchanged; no division by installment count
     * happens here.
     */
    private ChangePaymentType createCommonChangePayment(){
        ChangePaymentType changePaymentType = new ChangePaymentType();

        changePaymentType.setPaymentType(paymentType);
        changePaymentType.setInstallmentValue(totalValue);
        changePaymentType.setDeliveryDate(deliveryDate);
        changePaymentType.setSequence(sequenceNumber);
        changePaymentType.setLot(lotNumber);

        return changePaymentType;
    }

}
