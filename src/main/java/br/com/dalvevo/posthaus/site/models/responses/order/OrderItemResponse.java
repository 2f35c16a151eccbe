/*
 * One order line: a quantity, a CommonProductItem, a float price, the price as text, and a free
 * text kept in txt. It is marked @Parcel, and the parcel wrapper reaches the fields by the names
 * txt, product, quantity, price and priceText, so renaming any of them breaks parceling.
 */
package br.com.dalvevo.posthaus.site.models.responses.order;

import br.com.dalvevo.posthaus.site.models.commons.CommonProductItem;
import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import org.parceler.Parcel;

@Parcel
public class OrderItemResponse extends BaseResponse {
    private int quantity;
    private CommonProductItem product;
    private float price;
    private String priceText;
    private String txt;

    public OrderItemResponse() {

    }

    public int getQuantity() { return quantity; }

    public CommonProductItem getProduct() { return product; }

    public float getPrice() { return price; }

    public String getPriceText() { return priceText; }

    /**
     * Returns txt; the setter for the same field is setTxt, not setText.
     */
    public String getText() { return txt; }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setProduct(CommonProductItem product) {
        this.product = product;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
