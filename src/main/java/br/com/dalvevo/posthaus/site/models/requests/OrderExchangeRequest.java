/*
 * Describes one order taking part in an exchange: its lot number and sequential order number,
 * creation date, value, payment option, order type and exchange sequence, plus the list of its
 * items. ExchangeRequest keeps a list of these.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import java.util.ArrayList;

public class OrderExchangeRequest {
    private int lotNumber;
    /**
     * Unlike the other fields, creationDate is a boxed Long, so getCreationDate returns null when
     * it was never set. Unboxing that null into a long throws a NullPointerException.
     */
    private Long creationDate;
    private double orderValue;
    private int paymentOption;
    private int sequentialOrderNumber;
    private int orderType;
    private int sequenceExchange;

    /**
     * items is public and also has accessors, so it can be read or replaced directly. It is null
     * until it is set.
     */
    public ArrayList<OrderItemExchangeRequest> items;

    public ArrayList<OrderItemExchangeRequest> getItems() {
        return items;
    }

    public void setItems(ArrayList<OrderItemExchangeRequest> items) {
        this.items = items;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    public double getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(double orderValue) {
        this.orderValue = orderValue;
    }

    public int getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(int paymentOption) {
        this.paymentOption = paymentOption;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getSequenceExchange() {
        return sequenceExchange;
    }

    public void setSequenceExchange(int sequenceExchange) {
        this.sequenceExchange = sequenceExchange;
    }

    public int getLotNumber() {
        return lotNumber;
    }

    public void setLotNumber(int lotNumber) {
        this.lotNumber = lotNumber;
    }

    public int getSequentialOrderNumber() {
        return sequentialOrderNumber;
    }

    public void setSequentialOrderNumber(int sequentialOrderNumber) {
        this.sequentialOrderNumber = sequentialOrderNumber;
    }
}
