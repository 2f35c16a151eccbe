/*
 * Holds one product line of an order as display strings, filled in by the OrderListPresenter
 * factory. It implements Serializable, so it can be written with Java serialization since all its
 * fields are strings.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;

import java.io.Serializable;

public class OrderProductPresenter implements OrderListItemModel.OrderProductModel, Serializable
{
    String image, name, quantity, size, price, code;
    /**
     * Price comes before size here, unlike the field order. The factory passes image, name,
     * quantity, price, size, code in that order.
     */
    public OrderProductPresenter(String image, String name, String quantity, String price, String size, String code)
    {
        this.image = image;
        this.name = name;
        this.quantity = quantity;
        this.size = size;
        this.price = price;
        this.code = code;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getQuantity() {
        return quantity;
    }

    /**
     * Order products carry no color: both color getters always return an empty string, never null.
     */
    @Override
    public String getColorHex() {
        return "";
    }

    @Override
    public String getColorName() {
        return "";
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getCode() {
        return code;
    }

  @Override
    public String getSize() {
        return size;
    }
}
