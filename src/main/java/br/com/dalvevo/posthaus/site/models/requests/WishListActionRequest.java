package br.com.dalvevo.posthaus.site.models.requests;

/**
 * Body of "add to wishlist": product code, quantity and, when one was chosen, the size.
 */
public class WishListActionRequest {
    private int code;
    private int quantity;
    private String size;

    public WishListActionRequest(int code, int quantity) {
        this.code = code;
        this.quantity = quantity;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
