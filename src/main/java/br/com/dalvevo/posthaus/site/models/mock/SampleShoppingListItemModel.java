/*
 * Serves one sample cart line that can be shown both in the shopping list and at checkout, because
 * the class implements both item interfaces. Most fields can be replaced through setters after
 * construction. The actual-price text and value have no setters, so they keep their constructor
 * values. The unit and total price getters both return the same stored price string.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.CheckoutShoppingListItemModel;
import br.com.dalvevo.posthaus.site.models.view.ShoppingListItemModel;

public class SampleShoppingListItemModel implements ShoppingListItemModel, CheckoutShoppingListItemModel {

    private int code;
    private String txt;
    private String name;
    private String size;
    private String price;
    private int qty;
    private String img;
    private String colorName;
    private String colorHex;
    private String description;
    private String observation;
    private String actualPriceText;
    private float actualPrice;

    /**
     * Stores all thirteen arguments in parameter order. The price is kept as display text, and
     * actualPrice holds a separate numeric value.
     */
    public SampleShoppingListItemModel(int code, String txt, String name, String size, String price, int qty,
                                       String img, String colorName, String colorHex, String description,
                                       String observation, String actualPriceText, float actualPrice) {
        this.code = code;
        this.txt = txt;
        this.name = name;
        this.size = size;
        this.price = price;
        this.qty = qty;
        this.img = img;
        this.colorName = colorName;
        this.colorHex = colorHex;
        this.description = description;
        this.observation = observation;
        this.actualPriceText = actualPriceText;
        this.actualPrice = actualPrice;
    }

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getActualPriceText() {
        return actualPriceText;
    }

    /**
     * Returns the float passed as actualPrice, independent of the price and actualPriceText
     * strings.
     */
    @Override
    public float getActualPriveValue() {
        return actualPrice;
    }

    /**
     * Changing the price here also changes what getUnitPrice and getTotalPrice return, since both
     * read getPrice.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int getQty() {
        return qty;
    }

    /**
     * Only the stored quantity changes; none of the price strings are recalculated.
     */
    public void setQty(int qty) {
        this.qty = qty;
    }

    @Override
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    @Override
    public String getColorHex() {
        return colorHex;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getObservation() {
        return observation;
    }

    @Override
    public String getUnitPrice() {
        // Returns the stored price string as it is.
        return getPrice();
    }

    @Override
    public String getTotalPrice() {
        // Returns the same stored string as getUnitPrice; qty is not multiplied in.
        return getPrice();
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }
}
