/*
 * Represents one order as shown in an order list: status, number, totals, payment option, delivery
 * address, progress steps, products, discounts, freight and dates. Most values come from the
 * constructor and are returned unchanged. The freight value and the installment text are fixed
 * strings. The lists are stored by reference, so whoever built them still shares them with this
 * object.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;
import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;

import java.util.ArrayList;

public class SampleOrderListModel implements OrderListItemModel {

    private OrderStatusModel orderStatus;
    private String orderNumber;
    private String totalValue;
    private int paymentOption;
    private String addressName;
    private String address;
    /**
     * The three lists are the caller's own ArrayLists; getProgresses, getProducts and getDiscount
     * return these same instances.
     */
    private ArrayList<OrderProgressItemModel> progress;
    private ArrayList<OrderProductModel> products;
    private ArrayList<DefinitionListModel> discount;
    private String freightMode;
    private String deliveryDateEstimation;
    private String orderDate;
    private String billNumber;
    private boolean isChangePaymentAllowed;
    private boolean availableToReview;
    private boolean delivered;

    /**
     * Parameters are positional and many are Strings, so arguments such as orderDate and
     * billNumber can be swapped without a compile error; note that orderNumber comes first but
     * orderStatus fourth.
     */
    public SampleOrderListModel(String orderNumber,
                                String totalValue,
                                int paymentOption,
                                OrderStatusModel orderStatus,
                                String addressName,
                                String address,
                                ArrayList<OrderProgressItemModel> progress,
                                ArrayList<OrderProductModel> products,
                                ArrayList<DefinitionListModel> discount,
                                String freightMode,
                                String deliveryDateEstimation,
                                String orderDate,
                                String billNumber,
                                boolean isChangePaymentAllowed) {
        this.orderNumber = orderNumber;
        this.totalValue = totalValue;
        this.paymentOption = paymentOption;
        this.orderStatus = orderStatus;
        this.addressName = addressName;
        this.address = address;
        this.progress = progress;
        this.products = products;
        this.discount = discount;
        this.freightMode = freightMode;
        this.deliveryDateEstimation = deliveryDateEstimation;
        // billNumber is assigned before orderDate, the reverse of the parameter order; the order
        // of these plain assignments has no effect.
        this.billNumber = billNumber;
        this.orderDate = orderDate;
        this.isChangePaymentAllowed = isChangePaymentAllowed;
    }


    @Override
    public OrderStatusModel getOrderStatus() {
        return orderStatus;
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    @Override
    public String getTotalValue() {
        return totalValue;
    }

    @Override
    public int getPaymentOption() {
        return paymentOption;
    }

    @Override
    public String getAddressName() {
        return addressName;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public ArrayList<OrderProgressItemModel> getProgresses() {
        return progress;
    }

    @Override
    public ArrayList<OrderProductModel> getProducts() {
        return products;
    }

    @Override
    public ArrayList<DefinitionListModel> getDiscount() {
        return discount;
    }

    @Override
    public String getFreightMode() {
        return freightMode;
    }

    /**
     * Fixed text, independent of freightMode or any other order data, so every instance reports
     * the same freight value.
     */
    @Override
    public String getFreightValue() {
        return "R$ 8,00";
    }

    /**
     * Also fixed and not derived from totalValue, so an order with any total shows the same
     * installment string.
     */
    @Override
    public String getInstallment() {
        return "3 x R$ 45,00";
    }

    @Override
    public String getOrderDate() {
        return orderDate;
    }

    @Override
    public String getDeliveryDateEstimation() {
        return deliveryDateEstimation;
    }

    @Override
    public String getBillNumber() {
        return billNumber;
    }

  @Override
  public boolean isChangePaymentAllowed() {
    return isChangePaymentAllowed;
  }

  @Override
  public boolean isAvailableToReview() {
    return availableToReview;
  }

  @Override
  public boolean isDelivered() {
    return delivered;
  }
}
