/*
 * A product line inside an order: image, name, quantity, colour and size come from the
 * constructor, while price and code are fixed.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;

public class SampleOrderProductModel implements OrderListItemModel.OrderProductModel {
    String image;
    String name;
    /**
     * Quantity is stored as a String, so any arithmetic on it needs parsing by the caller.
     */
    String quantity;
    String colorHex;
    String colorName;
    String size;

    public SampleOrderProductModel(String image, String name, String quantity, String colorHex, String colorName, String size) {
        this.image = image;
        this.name = name;
        this.quantity = quantity;
        this.colorHex = colorHex;
        this.colorName = colorName;
        this.size = size;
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

    @Override
    public String getColorHex() {
        return colorHex;
    }

    @Override
    public String getColorName() {
        return colorName;
    }

    @Override
    public String getPrice() {
        // Returns the same price for every product regardless of name or quantity, so a line total
        // cannot be derived from it.
        return "R$ 43,00";
    }

    @Override
    public String getCode() {
        return "";
    }

    @Override
    public String getSize() {
        return size;
    }
}
