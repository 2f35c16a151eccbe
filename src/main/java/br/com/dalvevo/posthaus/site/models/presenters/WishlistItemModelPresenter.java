/*
 * Holds one wishlist entry's display values. They are set once through the constructor and read
 * back through the WishlistItemModel getters; nothing here changes them afterwards.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.view.WishlistItemModel;

import java.util.ArrayList;

public class WishlistItemModelPresenter implements WishlistItemModel {


    /**
     * Returns the same flag as hasStock, and isWarnMe returns the same flag as hasWarnMe, so
     * either accessor pair gives identical results.
     */
    public boolean isHasStock() {
        return hasStock;
    }

    public boolean isWarnMe() {
        return warnMe;
    }

    private String productId;
    private String name;
    private String size;
    /**
     * The display price text passed in by the caller, kept apart from actualPriceText and the
     * numeric actualPrice.
     */
    private String price;
    private String image;
    private boolean hasStock;
    private ArrayList<WishlistComment> commentList;
    private double rating;
    private String actualPriceText;
    private float actualPrice;

    @Override
    public boolean hasWarnMe() {
        return warnMe;
    }

    private boolean warnMe;

    /**
     * Note the argument order: warnMe comes right after hasStock, before the comment list. The
     * list is stored by reference, so later changes by the caller show through getCommentList.
     */
    public WishlistItemModelPresenter(String productId, String name, String size, String price, String image, boolean hasStock, boolean warnMe, ArrayList<WishlistComment> commentList, double rating, String actualPriceText, float actualPrice) {
        this.productId = productId;
        this.name = name;
        this.size = size;
        this.price = price;
        this.image = image;
        this.hasStock = hasStock;
        this.commentList = commentList;
        this.rating = rating;
        this.warnMe = warnMe;
        this.actualPriceText = actualPriceText;
        this.actualPrice = actualPrice;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSize() {
        return size;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public boolean hasStock() {
        return hasStock;
    }

    @Override
    public ArrayList<WishlistComment> getCommentList() {
        return commentList;
    }

    @Override
    public String actualPriceText() {
        return this.actualPriceText;
    }

    @Override
    public float actualPrice() {
        return this.actualPrice;
    }

    /**
     * Returns the rating exactly as given to the constructor, with no rounding or range check.
     */
    @Override
    public double getRating() {
        return rating;
    }

}
