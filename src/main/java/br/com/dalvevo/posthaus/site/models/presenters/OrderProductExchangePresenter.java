/*
 * Holds one exchange order as display strings plus its list of item models, and returns each value
 * unchanged through the ExchangeListModel.OrderProductExchangeModel getters; nothing is formatted
 * or checked here.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.view.ExchangeListModel;

import java.util.ArrayList;

public class OrderProductExchangePresenter implements ExchangeListModel.OrderProductExchangeModel {

    /**
     * Fields are package-private, so other classes in the presenters package can read or change
     * them directly, bypassing the getters.
     */
    String creationDate, lotNumber, sequentialOrderNumber, orderValue, orderType, messageError;
    ArrayList<OrderProductItemExchangeModel> items;

    public OrderProductExchangePresenter(String creationDate, String lotNumber,
                                         String sequentialOrderNumber, String orderValue,
                                         String orderType, String messageError, ArrayList<OrderProductItemExchangeModel> items) {

        this.creationDate = creationDate;
        this.lotNumber = lotNumber;
        this.sequentialOrderNumber = sequentialOrderNumber;
        this.orderValue = orderValue;
        this.orderType = orderType;
        this.messageError = messageError;
        // The list is kept by reference and getItems returns that same list, so changes a caller
        // makes through it show up here.
        this.items = items;
    }

    @Override
    public String getCreationDate() {
        return creationDate;
    }

    @Override
    public String getLotNumber() {
        return lotNumber;
    }

    @Override
    public String getSequentialOrderNumber() {
        return sequentialOrderNumber;
    }

    @Override
    public String getOrderValue() {
        return orderValue;
    }

    @Override
    public String getOrderType() {
        return orderType;
    }

    @Override
    public String getMessageError() {
        return messageError;
    }

    @Override
    public ArrayList<OrderProductItemExchangeModel> getItems() {
        return items;
    }
}
