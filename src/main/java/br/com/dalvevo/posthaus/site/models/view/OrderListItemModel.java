/*
 * Read-only view contract for one order in an order list. Most of its getters return values as
 * strings: dates, totals, freight and addresses. Three nested contracts, declared below, carry the
 * order's status, its progress steps and its products.
 */
package br.com.dalvevo.posthaus.site.models.view;

import java.util.ArrayList;

public interface OrderListItemModel {
    /**
     * These codes, 0 to 4, are the values that getPaymentOption returns, one code for each payment
     * kind.
     */
    int PAYMENT_OPTION_CREDIT_CARD = 0;
    int PAYMENT_OPTION_BILLET = 1;
    int PAYMENT_OPTION_TRANSFER = 2;
    int PAYMENT_OPTION_PREPAYMENT = 3;
    int PAYMENT_OPTION_DEBIT_CARD = 4;

    String getOrderNumber();

    String getOrderDate();

    ArrayList<DefinitionListModel> getDiscount();

    String getTotalValue();

    String getInstallment();

    String getFreightValue();

    String getFreightMode();

    OrderStatusModel getOrderStatus();

    String getAddress();

    String getAddressName();

    String getDeliveryDateEstimation();

    ArrayList<OrderProgressItemModel> getProgresses();

    ArrayList<OrderProductModel> getProducts();

    String getBillNumber();

    int getPaymentOption();

    public boolean isChangePaymentAllowed();

    boolean isAvailableToReview();

    boolean isDelivered();

    /**
     * Pairs the status text with a hex string, both read as strings.
     */
    interface OrderStatusModel {
        String getText();
        String getHex();
    }

    interface OrderProgressItemModel {
        String getText();
        String getDate();
    }

    interface OrderProductModel {
        String getCode();
        String getImage();
        String getName();
        String getQuantity();
        String getColorName();
        String getColorHex();
        String getSize();
        String getPrice();
    }
}
