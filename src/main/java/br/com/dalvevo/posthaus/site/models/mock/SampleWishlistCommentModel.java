package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.WishlistItemModel;

/**
 * The customer's comment on a wishlist product; the code is the product's.
 */
public class SampleWishlistCommentModel implements WishlistItemModel.WishlistComment {

    private int code;
    private String text;

    public SampleWishlistCommentModel(int productCode, String comment) {
        this.code = productCode;
        this.text = comment;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getCode() {
        return code;
    }
}
