/*
 * Response carrying the state of an exchange: an int option, the order products for exchange, the
 * selected items, freight and total product values, and two messages, one of them for a button.
 * Every field has a plain getter and setter with no checks. The lists have no initializer, so they
 * are null until set, and the getters return the stored list itself.
 */
package br.com.dalvevo.posthaus.site.models.responses.exchange;

import br.com.dalvevo.posthaus.site.models.commons.ItemSelectedExchange;
import br.com.dalvevo.posthaus.site.models.commons.OrderProductExchange;
import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import java.util.ArrayList;

public class ExchangeResponse extends BaseResponse {
    private int exchangeOption;
    private ArrayList<OrderProductExchange> orderExchanges;
    private ArrayList<ItemSelectedExchange> selectedItems;
    /**
     * Both amounts are 0.0 when never set, which cannot be told apart from a real zero value.
     */
    private double freightValue;
    private double totalExchangeProductsValue;
    private String mensageExchange;
    private String messageButton;

    public ExchangeResponse() {

    }
    public int getExchangeOption() { return exchangeOption; }

    public void setExchangeOption(int exchangeOption) { this.exchangeOption = exchangeOption; }

    public ArrayList<OrderProductExchange> getOrderExchanges() {
        return orderExchanges;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getOrderExchanges.
     */
    public void setOrderExchanges(ArrayList<OrderProductExchange> orderExchanges) {
        this.orderExchanges = orderExchanges;
    }

    public ArrayList<ItemSelectedExchange> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(ArrayList<ItemSelectedExchange> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public double getFreightValue() {
        return freightValue;
    }

    public void setFreightValue(double freightValue) {
        this.freightValue = freightValue;
    }

    public double getTotalExchangeProductsValue() {
        return totalExchangeProductsValue;
    }

    public void setTotalExchangeProductsValue(double totalExchangeProductsValue) {
        this.totalExchangeProductsValue = totalExchangeProductsValue;
    }

    public String getMensageExchange() {
        return mensageExchange;
    }

    public void setMensageExchange(String mensageExchange) {
        this.mensageExchange = mensageExchange;
    }

    public String getMessageButton() {
        return messageButton;
    }

    public void setMessageButton(String messageButton) {
        this.messageButton = messageButton;
    }
}
