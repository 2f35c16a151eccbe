/*
 * Holds the wishlist item values passed to the constructor and returns them through getters, with
 * no setters. The comment list is stored and returned as the same reference, so changes made by a
 * caller to that list show through later calls.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.WishlistItemModel;

import java.util.ArrayList;

public class SampleWishlistItemModel implements WishlistItemModel {

    private String productId;
    private String name;
    private String size;
    private String price;
    private String image;
    private boolean hasStock;
    private ArrayList<WishlistComment> commentList;
    private String colorName;
    private String colorHex;
    private double rating;
    private boolean hasWarnMe;
    private String actualPriceText;
    private float actualPrice;

    /**
     * The boolean arguments come in the order hasStock then hasWarnMe, ahead of commentList.
     * Callers must keep this order, because swapping the two booleans would still compile.
     */
    public SampleWishlistItemModel(String productId, String name, String size, String price, String image,
                                   boolean hasStock, boolean hasWarnMe, ArrayList<WishlistComment> commentList,
                                   String colorName, String colorHex, int rating, String actualPriceText, float actualPrice) {
        this.productId = productId;
        this.name = name;
        this.size = size;
        this.price = price;
        this.image = image;
        this.hasStock = hasStock;
        this.commentList = commentList;
        this.colorName = colorName;
        this.colorHex = colorHex;
        // The int argument is widened to double, so 4 is stored as 4.0.
        this.rating = rating;
        this.hasWarnMe = hasWarnMe;
        this.actualPriceText = actualPriceText;
        this.actualPrice = actualPrice;
    }

    @Override
    public boolean hasWarnMe() {
        return hasWarnMe;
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
        // Returns the same list object given to the constructor, not a copy.
        return commentList;
    }

    @Override
    public String actualPriceText() {
        return actualPriceText;
    }

    @Override
    public float actualPrice() {
        return actualPrice;
    }

    @Override
    public double getRating() {
        return rating;
    }
}
