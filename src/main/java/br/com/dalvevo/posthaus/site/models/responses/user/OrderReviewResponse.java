package br.com.dalvevo.posthaus.site.models.responses.user;

/**
 * A product of an order that the customer can review: product code, description, image and size.
 */
public class OrderReviewResponse {
    private long code;
    private String description;
    private String imgPath;
    private String size;

    public long getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getSize() {
        return size;
    }
}
