/*
 * Holds one order's data: identifiers, values with their display text, dates kept as longs,
 * payment and review flags, and nested address, freight, status, items, discounts and tracking. It
 * extends DeepLinkModel, is Serializable and is marked @Parcel, so the parcel wrapper fills its
 * private fields by reflection and its three public lists directly. The order number can also be
 * split by string slicing into a lot part and a two-character sequential part.
 */
package br.com.dalvevo.posthaus.site.models.responses.user;

import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.commons.Freight;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.Tracking;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UserOrderResponse extends DeepLinkModel implements Serializable{
    private int code;
    private int orderNumber;
    private long installmentQuantity; // Número de parcelas
    private float orderNetValue;
    private String orderNetValueText; // Texto do valor do pedido

    /**
     * Has no initializer, so it stays null until set; the same holds for orderItems.
     */
    public List<Tracking> tracking;
    /**
     * Starts as an empty list, but setDiscountBonus or a parcel that recorded a null list can
     * still leave it null, so it is not guaranteed non-null.
     */
    public List<OrderDiscountBonus> discountBonus = new ArrayList<>();

    private Freight freight; // Frete
    private Address deliveryClientAddress; // Endereço de Entrega

    private OrderStatus orderStatus; // Tipo da classe a baixo
    /**
     * Declared as ArrayList rather than List, and the setter and getter use the same concrete
     * type.
     */
    public ArrayList<OrderItemResponse> orderItems;

    private long orderDate; // Data do Pedido
    private long deliveryDatePrediction; // Previsão de entrega
    private long estimatedDeliveryDate; // Previsão de entrega em data
    private float orderItemsTotalValue; // Valor total dos produtos
    private String orderItemsTotalValueText;

    private int paymentOption;
    private int paymentStatus;

    private boolean toOrderReview;
    private boolean availableToReview;
    private boolean delivered;
    private float orderValueAnalytics;
    /**
     * Has a getter but no setter here, so in the shown code only the parcel reader assigns it.
     */
    private boolean permitChangePayment;

    public float getOrderValueAnalytics() {
        return orderValueAnalytics;
    }

    public void setOrderValueAnalytics(float orderValueAnalytics) {
        this.orderValueAnalytics = orderValueAnalytics;
    }

    public void setTracking(List<Tracking> tracking) {
        this.tracking = tracking;
    }

    public void setOrderItems(ArrayList<OrderItemResponse> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderItemsTotalValue(float orderItemsTotalValue) {
        this.orderItemsTotalValue = orderItemsTotalValue;
    }

    public void setOrderItemsTotalValueText(String orderItemsTotalValueText) {
        this.orderItemsTotalValueText = orderItemsTotalValueText;
    }

    public void setDeliveryClientAddress(Address deliveryClientAddress) {
        this.deliveryClientAddress = deliveryClientAddress;
    }

    public void setFreight(Freight freight) {
        this.freight = freight;
    }

    public void setDiscountBonus(List<OrderDiscountBonus> discountBonus) {
        this.discountBonus = discountBonus;
    }

    public void setOrderNetValue(float orderNetValue) {
        this.orderNetValue = orderNetValue;
    }

    public void setOrderNetValueText(String orderNetValueText) {
        this.orderNetValueText = orderNetValueText;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInstallmentQuantity(long installmentQuantity) {
        this.installmentQuantity = installmentQuantity;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public void setDeliveryDatePrediction(long deliveryDatePrediction) {
        this.deliveryDatePrediction = deliveryDatePrediction;
    }

    public void setEstimatedDeliveryDate(long estimatedDeliveryDate) {
        this.estimatedDeliveryDate = estimatedDeliveryDate;
    }

    public void setPaymentOption(int paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setToOrderReview(boolean toOrderReview) {
        this.toOrderReview = toOrderReview;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getCode() {
        return code;
    }

    public long getInstallmentQuantity() {
        return installmentQuantity;
    }

    public List<Tracking> getTracking() {
        return tracking;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public ArrayList<OrderItemResponse> getOrderItems() {
        return orderItems;
    }

    public float getOrderItemsTotalValue() {
        return orderItemsTotalValue;
    }

    public String getOrderItemsTotalValueText() {
        return orderItemsTotalValueText;
    }

    public Address getDeliveryClientAddress() {
        return deliveryClientAddress;
    }

    public Freight getFreight() {
        return freight;
    }

    public float getOrderNetValue() {
        return orderNetValue;
    }

    public String getOrderNetValueText() {
        return orderNetValueText;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public int getPaymentOption() {
        return paymentOption;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    /**
     * Returns the last two characters of the decimal order number, so 123456 gives "56". The
     * number needs at least two characters: a one-digit number such as 7 makes the start index -1,
     * and substring throws StringIndexOutOfBoundsException.
     */
    public String getSequentialNumber(){
        return getOrderNumberString()
                .substring(getOrderNumberString().length() - 2);
    }

    /**
     * Returns everything before the last two characters, so 123456 gives "1234" and a two-digit
     * number such as 42 gives an empty string. It has the same two-character precondition as
     * getSequentialNumber.
     */
    public String getLotNumber(){
        return getOrderNumberString().substring(0,getOrderNumberString().length() - 2);
    }

    /**
     * Converted again on each call. A negative number keeps its minus sign, which the two slicing
     * methods count as a character.
     */
    public String getOrderNumberString() {
        return String.valueOf(orderNumber);
    }

    public List<OrderDiscountBonus> getDiscountBonus() {
        return discountBonus;
    }

    public long getDeliveryDatePrediction() {
        return deliveryDatePrediction;
    }

    public long getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public boolean isPermitChangePayment() {
        return permitChangePayment;
    }

    public boolean isToOrderReview() {
        return toOrderReview;
    }

    public boolean isAvailableToReview() {
        return availableToReview;
    }

    public void setAvailableToReview(boolean availableToReview) {
        this.availableToReview = availableToReview;
    }

    public boolean isDelivered() {
        return delivered;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    /**
     * Its fields have getters only; the parcel reader creates it with the implicit default
     * constructor and sets the fields by reflection.
     */
    @Parcel
    public static class OrderStatus {
        private int code;
        private String hex;
        private String status;

        public String getHex() {
            return hex;
        }

        public String getStatus() {
            return status;
        }

        public int getCode() {
            return code;
        }
    }
}
