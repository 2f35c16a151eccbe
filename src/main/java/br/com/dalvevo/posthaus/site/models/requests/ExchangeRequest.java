/*
 * Gathers one product-exchange request: the chosen exchange option code, the freight and total
 * product values, the client's bank account, the offered options, the orders involved and the
 * items picked for exchange. Each selected item carries its own lot number and sequence, the same
 * pair of keys that OrderExchangeRequest holds for an order.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import br.com.dalvevo.posthaus.site.models.commons.ClientExchangeProductsBankAccount;
import br.com.dalvevo.posthaus.site.models.commons.ExchangeOption;

import java.util.ArrayList;

public class ExchangeRequest {

    /**
     * This is a single int code, while exchangeOptions holds option objects. Nothing in this class
     * checks that the code matches one of them.
     */
    private int exchangeOption;
    private double freightValue;
    private double totalExchangeProductsValue;
    private ClientExchangeProductsBankAccount clientBankAccount;
    private ExchangeOption[] exchangeOptions;
    /**
     * The array and both lists are null, not empty, until their setters run. The getters return
     * the stored references, so a caller that adds to a returned list changes this request.
     */
    private ArrayList<OrderExchangeRequest> orderExchanges;
    private ArrayList<ItemSelectedExchangeRequest> selectedItems;

    public int getExchangeOption() {
        return exchangeOption;
    }

    public void setExchangeOption(int exchangeOption) {
        this.exchangeOption = exchangeOption;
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

    public ClientExchangeProductsBankAccount getClientBankAccount() {
        return clientBankAccount;
    }

    public void setClientBankAccount(ClientExchangeProductsBankAccount clientBankAccount) {
        this.clientBankAccount = clientBankAccount;
    }

    public ExchangeOption[] getExchangeOptions() {
        return exchangeOptions;
    }

    public void setExchangeOptions(ExchangeOption[] exchangeOptions) {
        this.exchangeOptions = exchangeOptions;
    }

    public ArrayList<OrderExchangeRequest> getOrderExchanges() {
        return orderExchanges;
    }

    public void setOrderExchanges(ArrayList<OrderExchangeRequest> orderExchanges) {
        this.orderExchanges = orderExchanges;
    }

    public ArrayList<ItemSelectedExchangeRequest> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(ArrayList<ItemSelectedExchangeRequest> selectedItems) {
        this.selectedItems = selectedItems;
    }
}
