/*
 * Describes one order item chosen for exchange: the order it belongs to (lot number and sequence),
 * the product and item number, a reason code and how many units to exchange. The constructor fills
 * all six fields at once, and each setter can change one of them later.
 */
package br.com.dalvevo.posthaus.site.models.requests;

public class ItemSelectedExchangeRequest {
    private int loteNumber;
    private int sequence;
    private int productCode;
    private int itemNumber;
    private int reasonCode;
    private int quantityExchange;

    /**
     * All six parameters are int, so the argument order matters. Swapping productCode and
     * itemNumber, for example, compiles without complaint and describes the wrong item.
     */
    public ItemSelectedExchangeRequest(int loteNumber, int sequence, int productCode, int itemNumber, int reasonCode, int quantityExchange) {
        this.loteNumber = loteNumber;
        this.sequence = sequence;
        this.productCode = productCode;
        this.itemNumber = itemNumber;
        this.reasonCode = reasonCode;
        this.quantityExchange = quantityExchange;
    }

    public int getLoteNumber() {
        return loteNumber;
    }

    public void setLoteNumber(int loteNumber) {
        this.loteNumber = loteNumber;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getProductCode() {
        return productCode;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public int getQuantityExchange() {
        return quantityExchange;
    }

    public void setQuantityExchange(int quantityExchange) {
        this.quantityExchange = quantityExchange;
    }
}
