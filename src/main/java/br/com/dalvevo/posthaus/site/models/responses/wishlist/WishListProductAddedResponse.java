/*
 * One wish list product after it was added: code, name, size, price as a float and as text, image
 * and a stock flag. The class has only getters, so values come from outside.
 */
package br.com.dalvevo.posthaus.site.models.responses.wishlist;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

public class WishListProductAddedResponse extends BaseResponse {
    private int code;
    private String name;
    private float salesPrice;
    private String salesPriceText;
    private String img;
    private boolean hasStock;
    private String size;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public float getSalesPrice() {
        return salesPrice;
    }

    public String getSalesPriceText() {
        return salesPriceText;
    }

    public String getImg() {
        return img;
    }

    /**
     * The getter is named from the field hasStock; it is false unless the field was set.
     */
    public boolean isHasStock() {
        return hasStock;
    }
}
