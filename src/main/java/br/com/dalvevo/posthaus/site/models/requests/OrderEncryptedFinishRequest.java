/*
 * Finish-order request that carries card data as an encrypted JSON string, with a delivery date
 * and a card flag code, in place of plain card fields.
 */
package br.com.dalvevo.posthaus.site.models.requests;

public class OrderEncryptedFinishRequest extends OrderFinishRequest {
    private String cardEncryptedJson;
    private long deliveryDate;
    private int cardFlagCode;

    /**
     * Copies only the address, express freight, payment type, installment quantity and bank
     * account holder name from the given request. Other inherited values, such as system, are not
     * copied, and the three fields declared here start at defaults until their setters run.
     */
    public OrderEncryptedFinishRequest(OrderFinishRequest orderFinishRequest) {
        this.setClientAddressSelected(orderFinishRequest.getClientAddressSelected());
        this.setFreightExpress(orderFinishRequest.isFreightExpress());
        this.setPaymentType(orderFinishRequest.getPaymentType());
        this.setInstallmentQuantity(orderFinishRequest.getInstallmentQuantity());
        this.setOwnerBankAccountName(orderFinishRequest.getOwnerBankAccountName());
    }

    public String getCardEncryptedJson() {
        return cardEncryptedJson;
    }

    public void setCardEncryptedJson(String cardEncryptedJson) {
        this.cardEncryptedJson = cardEncryptedJson;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setCardFlagCode(int cardFlagCode) {
        this.cardFlagCode = cardFlagCode;
    }
}
