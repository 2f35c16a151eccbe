/*
 * Turns a UserOrderResponse into the display model for one order in the order list. The static
 * factory walks the response's items, tracking entries, dates and discounts and formats each into
 * strings. It wraps them in small presenter objects and passes everything to the constructor. The
 * instance then only hands those values back through the OrderListItemModel getters. The one field
 * that can change afterwards is the bill number, which the factory leaves empty and setBillNumber
 * can fill later. Lists are stored and returned by reference, so a caller that edits a returned
 * list changes what this object reports.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.Tracking;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;
import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.CurrencyHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderListPresenter implements OrderListItemModel
{
    /**
     * Both are display strings: the factory fills orderNumber from the integer order number as
     * decimal text, and totalValue from the response's ready-made net value text.
     */
    private String orderNumber, totalValue;
    private int paymentOption;
    /**
     * Installment count with an X suffix appended by the factory, e.g. an installment quantity of
     * 3 becomes "3X".
     */
    private String paymentInstallment;
    private OrderStatusModel orderStatus;
    private String addressName, address;
    private ArrayList<OrderProgressItemModel> progress;
    private ArrayList<OrderProductModel> products;
    private ArrayList<DefinitionListModel> discount;
    /**
     * Dates are dd/MM/yyyy strings. deliveryDateEstimation is "" when the response has no
     * estimate. billNumber is "" until setBillNumber is called.
     */
    private String freightMode, freightValue, deliveryDateEstimation, billNumber, orderDate;
    private boolean isChangePaymentAllowed, availableToReview, delivered;

    /**
     * Stores every argument as given, with no null check or copy. The parameter order differs from
     * the field order (orderDate comes before deliveryDateEstimation and billNumber), so
     * positional calls must follow this signature.
     */
    public OrderListPresenter(String orderNumber, String totalValue, int paymentOption, String paymentInstallment, OrderStatusModel orderStatus, String addressName, String address, ArrayList<OrderProgressItemModel> progress, ArrayList<OrderProductModel> products, ArrayList<DefinitionListModel> discount, String freightMode, String freightValue, String orderDate, String deliveryDateEstimation, String billNumber, boolean isChangePaymentAllowed, boolean availableToReview, boolean delivered)
    {
        this.orderNumber = orderNumber;
        this.totalValue = totalValue;
        this.paymentOption = paymentOption;
        this.paymentInstallment = paymentInstallment;
        this.orderStatus = orderStatus;
        this.addressName = addressName;
        this.address = address;
        this.progress = progress;
        this.products = products;
        this.discount = discount;
        this.freightMode = freightMode;
        this.freightValue = freightValue;
        this.deliveryDateEstimation = deliveryDateEstimation;
        this.billNumber = billNumber;
        this.orderDate = orderDate;
        this.isChangePaymentAllowed = isChangePaymentAllowed;
        this.availableToReview = availableToReview;
        this.delivered = delivered;
    }

    @Override
    public ArrayList<OrderProgressItemModel> getProgresses() {
        return progress;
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

    @Override
    public String getFreightValue() {
        return freightValue;
    }

    @Override
    public String getInstallment() {
        return paymentInstallment;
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

    /**
     * The only setter, letting a bill number be filled in after the factory has created the object
     * with an empty one.
     */
    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    /**
     * The tracking list, delivery address, order status and freight are dereferenced directly, so
     * the response must supply all four. Order items and discount bonuses may be null and then
     * just yield empty lists.
     */
    public static OrderListPresenter createOrderListItemPresenterFromResponse(UserOrderResponse orderResponse) {

        Address address = orderResponse.getDeliveryClientAddress();
        ArrayList<OrderListItemModel.OrderProductModel> products = new ArrayList<>();
        if (orderResponse.getOrderItems() != null) {
            for (OrderItemResponse itemResponse : orderResponse.getOrderItems()) {

                String img;
                // A missing product leaves image, name, size and code as empty strings, but the
                // item is still listed with its quantity and price.
                if(itemResponse.getProduct() == null){
                    img = "";
                }else{
                    img = ImageHelper.getInstance().getImageRightSize(itemResponse.getProduct().getImg(), 7);
                }
                String name;
                if(itemResponse.getProduct() == null){
                    name = "";
                }else{
                    name = itemResponse.getProduct().getName();
                }
                // The localized label from resources, a space, then the count, e.g. quantity 2
                // gives the label followed by " 2".
                String quantity = PosthausApplication.getContext().getString(R.string.OrderListPresenter_qtd) + " " + Integer.toString(itemResponse.getQuantity());
                // Line total rather than unit price: a unit price of 19.9 with quantity 3 passes
                // 59.7 to the currency formatter.
                String price = CurrencyHelper.getCurrencyString(itemResponse.getPrice() * itemResponse.getQuantity());
                String size;
                if(itemResponse.getProduct() == null){
                    size = "";
                }else{
                    size = itemResponse.getProduct().getSize();
                }
                String s;
                if(itemResponse.getProduct() == null){
                    s = "";
                }else{
                    s = Integer.toString(itemResponse.getProduct().getCode());
                }
                OrderProductModel product = new OrderProductPresenter(img, name, quantity, price, size, s);
                products.add(product);
            }
        }

        // One formatter serves the tracking, order and estimated delivery dates. It uses the
        // device's default time zone and locale, so the same timestamp can show a different day on
        // devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        ArrayList<OrderListItemModel.OrderProgressItemModel> progresses = new ArrayList<>();
        // Tracking entries keep the response's order, and each becomes a formatted date paired
        // with its stage text.
        for (Tracking tracking : orderResponse.getTracking()) {
            Date dateTracking = new Date(tracking.getDate());
            progresses.add(new OrderProgressItemPresenter(sdf.format(dateTracking), tracking.getStage()));
        }

        Date date = new Date(orderResponse.getOrderDate());

        String extimatedDeliveryText = "";
        // Zero means no estimate and leaves the text empty instead of formatting the epoch start.
        if(orderResponse.getEstimatedDeliveryDate() != 0) {
            Date extimatedDelivery = new Date(orderResponse.getEstimatedDeliveryDate());

            extimatedDeliveryText = sdf.format(extimatedDelivery);
        }

        ArrayList<DefinitionListModel> discountsList = new ArrayList<>();
        if(orderResponse.getDiscountBonus() != null) {
            for(OrderDiscountBonus bonus : orderResponse.getDiscountBonus()) {
                // The discount description and its ready-made value text become one
                // definition-list row.
                discountsList.add(new DiscountItemListPresenter(bonus.getDescription(), bonus.getDiscountBonusValueText()));
            }
        }

        UserOrderResponse.OrderStatus orderStatus = orderResponse.getOrderStatus();
        // Freight mode maps isExpress to "Expressa" or "Normal", and the bill number starts as an
        // empty string.
        OrderListPresenter ordermodel = new OrderListPresenter(
                Integer.toString(orderResponse.getOrderNumber()),
                orderResponse.getOrderNetValueText(),
                orderResponse.getPaymentOption(),
                orderResponse.getInstallmentQuantity() + "X",
                new OrderStatusPresenter(orderStatus.getHex(),
                      orderStatus.getStatus()),
                address.getRecipientName(),
                address.getAddress(),
                progresses,
                products,
                discountsList,
                orderResponse.getFreight().isExpress() ? "Expressa": "Normal",
                orderResponse.getFreight().getValueText(),
                sdf.format(date),
                extimatedDeliveryText,
                "",
                orderResponse.isPermitChangePayment(),
                orderResponse.isAvailableToReview(),
                orderResponse.isDelivered()
        );

        return ordermodel;
    }
}
