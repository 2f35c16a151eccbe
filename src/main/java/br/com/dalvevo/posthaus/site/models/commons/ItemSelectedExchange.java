/*
 * Mutable holder for six int values of a selected exchange item: lot, sequence, product code, item
 * number, reason code and exchange quantity. Getters and setters are plain, with no checks, so a
 * field never set reads as zero.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

public class ItemSelectedExchange extends BaseResponse {
    private int loteNumber;
    private int sequence;
    private int productCode;
    private int itemNumber;
    private int reasonCode;
    /**
     * No bound is enforced. Zero or negative quantities are stored exactly as given.
     */
    private int quantityExchange;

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
