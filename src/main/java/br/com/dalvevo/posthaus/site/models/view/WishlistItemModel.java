/*
 * Read-only contract for one wishlist entry: product data, the price as a float and as text, a
 * rating, and flags for stock and warn-me. Its nested comments each hold a text and an int code.
 */
package br.com.dalvevo.posthaus.site.models.view;

import java.util.ArrayList;

public interface WishlistItemModel {
    ArrayList<WishlistComment> getCommentList();

    String getProductId();

    String getName();

    String getImage();

    String getSize();

    String getPrice();

    float actualPrice();

    String actualPriceText();

    double getRating();

    boolean hasStock();

    boolean hasWarnMe();

    interface WishlistComment {
        String getText();
        int getCode();
    }
}
