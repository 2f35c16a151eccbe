/*
 * Read-only order summary for a response. It holds the items and their products, the item total,
 * the delivery address, normal and express freight, a campaign code, discount and bonus lists,
 * payment options, the net value, a delivery date and card-encryption settings. Money amounts
 * appear twice, once as a float and once as ready-made text. Only getters exist, so the values
 * must be set from outside. Product and OrderItem are inner, non-static classes, so each instance
 * needs an enclosing OrderSummaryResponse.
 */
package br.com.dalvevo.posthaus.site.models.responses.order;

import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.commons.Freight;
import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryResponse extends BaseResponse {

  private ArrayList<OrderItem> orderItems;

  private float orderItemsTotalValue;

  private String orderItemsTotalValueText;

  private Address deliveryClientAddress;

  private Freight freight;

  private String campainCode;

  /**
   * Initialized to an empty list, as discountBonusSummary is, so these getters return an empty
   * list rather than null when nothing replaces them. orderItems and paymenOptions have no
   * initializer and start as null.
   */
  private List<OrderDiscountBonus> discountBonus = new ArrayList<>();

  private List<OrderDiscountBonus> discountBonusSummary = new ArrayList<>();

  /**
   * Each element carries the same installment fields as OrderTypePayment, but without the
   * encryption and delivery data held here at summary level.
   */
  private ArrayList<OrderPaymentOptionsResponse> paymenOptions;

  private float orderNetValue;

  private String orderNetValueText;

  private Freight expressFreight;

  private boolean cardEncrypted;

  /**
   * Stored as a long; nothing in this class fixes its unit.
   */
  private long deliveryDate;

  private String encryptionKey;

  private String freightText;

  public ArrayList<OrderItem> getOrderItems() {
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

  public String getCampainCode() {
    return campainCode;
  }

  public Freight getFreight() {
    return freight;
  }

  public List<OrderDiscountBonus> getDiscountBonus() {
    return discountBonus;
  }

  public List<OrderDiscountBonus> getDiscountBonusSummary() {
    return discountBonusSummary;
  }

  public ArrayList<OrderPaymentOptionsResponse> getPaymenOptions() {
    return paymenOptions;
  }

  public float getOrderNetValue() {
    return orderNetValue;
  }

  public String getOrderNetValueText() {
    return orderNetValueText;
  }

  public Freight getExpressFreight() {
    return expressFreight;
  }

  public boolean isCardEncrypted() {
    return cardEncrypted;
  }

  public long getDeliveryDate() {
    return deliveryDate;
  }

  public String getEncryptionKey() {
    return encryptionKey;
  }

  public String getFreightText() {
    return freightText;
  }

  /**
   * Product data referenced from each OrderItem: an int code plus size, description and img
   * strings.
   */
  public class Product {

    private int code;

    private String size;

    private String description;

    private String img;

    public int getCode() {
      return code;
    }

    public String getSize() {
      return size;
    }

    public String getDescription() {
      return description;
    }

    public String getImg() {
      return img;
    }
  }

  /**
   * One line of the summary: a price as a float and as text, the Product, a quantity and a free
   * text field.
   */
  public class OrderItem {

    private float price;

    private String priceText;

    private Product product;

    private int quantity;

    private String txt;

    public String getPriceText() {
      return priceText;
    }

    public float getPrice() {
      return price;
    }

    public Product getProduct() {
      return product;
    }

    public int getQuantity() {
      return quantity;
    }

    public String getTxt() {
      return txt;
    }
  }
}
