/*
 * Mutable carrier for exchanging one order item. It holds the product code, item number,
 * quantities, reason code, folder name, money values, product identification and free text. Each
 * field has a plain getter and setter.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import br.com.dalvevo.posthaus.site.models.commons.ProductIdentification;

public class OrderItemExchangeRequest {
    /**
     * No setter checks its argument, so zero, negative or null values are stored as given.
     */
    private int productCodeWithDigit;
    /**
     * quantityExchange and quantity are separate fields, and nothing here keeps one within the
     * other.
     */
    private int quantityExchange;
    private String folderName;
    private int exchangeReasonCode;
    private int itemNumber;
    /**
     * The monetary values are doubles, so arithmetic on them may carry binary rounding error.
     */
    private double freightValueItem;
    private double paidValue;
    private int quantity;
    /**
     * setProduct stores the given ProductIdentification by reference, so later changes to that
     * object show up here.
     */
    private ProductIdentification product;
    private String txt;

    public int getProductCodeWithDigit() {
        return productCodeWithDigit;
    }

    public void setProductCodeWithDigit(int productCodeWithDigit) {
        this.productCodeWithDigit = productCodeWithDigit;
    }

    public int getQuantityExchange() {
        return quantityExchange;
    }

    public void setQuantityExchange(int quantityExchange) {
        this.quantityExchange = quantityExchange;
    }

    public int getExchangeReasonCode() {
        return exchangeReasonCode;
    }

    public void setExchangeReasonCode(int exchangeReasonCode) {
        this.exchangeReasonCode = exchangeReasonCode;
    }

    public double getPaidValue() {
        return paidValue;
    }

    public void setPaidValue(double paidValue) {
        this.paidValue = paidValue;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public double getFreightValueItem() {
        return freightValueItem;
    }

    public void setFreightValueItem(double freightValueItem) {
        this.freightValueItem = freightValueItem;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public ProductIdentification getProduct() {
        return product;
    }

    public void setProduct(ProductIdentification product) {
        this.product = product;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
