package br.com.dalvevo.posthaus.site.models.commons;

import org.parceler.Parcel;

/**
 * A product line of the bag or of an order: product code, name, image, size, quantity and prices.
 * @Parcel for the generated CommonProductItem$$Parcelable, which reaches the fields by name.
 */
@Parcel
public class CommonProductItem {
    private int code;
    private String name;
    private String img;
    private String size;
    private int qty;
    private String priceText;
    private float priceFrom;
    private String priceFromText;
    private String txt;

    public CommonProductItem() {
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getSize() {
        return size;
    }

    public int getQty() {
        return qty;
    }

    public String getPriceText() {
        return priceText;
    }

    public float getPriceFrom() {
        return priceFrom;
    }

    public String getPriceFromText() {
        return priceFromText;
    }

    public String getTxt() {
        return txt;
    }
}
