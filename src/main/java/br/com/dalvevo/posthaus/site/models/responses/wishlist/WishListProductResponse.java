/*
 * One wish list entry: product code, availability, a warn-me flag, image, name, size, current and
 * former price each as a float and as text, a comment, and a review grade. The fields are private
 * and read-only here.
 */
package br.com.dalvevo.posthaus.site.models.responses.wishlist;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

public class WishListProductResponse extends BaseResponse {
    private int code;
    private boolean available;
    private boolean warnMe;
    private String img;
    private String name;
    private String size;
    private float price;
    private String priceText;
    /**
     * The former price is also kept as a float and as text, in priceFrom and priceFromText, with
     * no link enforced between them.
     */
    private String priceFromText;
    private float priceFrom;
    private String comment;
    private float reviewsGrade;

    /**
     * Exposes the code field under the name getProductCode, unlike WishListProductAddedResponse,
     * which uses getCode.
     */
    public int getProductCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getImg() {
        return img;
    }

    /**
     * Primitive flag; defaults to false when the field is never set.
     */
    public boolean isWarnMe() {
        return warnMe;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getComment() {
        return comment;
    }

    public float getReviewsGrade() {
        return reviewsGrade;
    }

    public String getPriceFromText() {
        return priceFromText;
    }

    public float getPriceFrom() {
        return priceFrom;
    }
}
