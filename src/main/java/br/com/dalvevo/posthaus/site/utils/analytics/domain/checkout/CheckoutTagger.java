/*
 * Sends checkout-funnel events to the tag objects inherited from BaseTagger. Every method first
 * calls instanceIsValid, so a tagger built with a null Context drops every event without error.
 * Each event goes to a different set of backends: purchase and add-to-cart go to all three,
 * checkout start to Firebase and Fabric, product views to Firebase and Facebook, and the rest only
 * to Firebase.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout;

import android.content.Context;

import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.responses.wishlist.WishListProductAddedResponse;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.common.BaseTagger;

public class CheckoutTagger
        extends BaseTagger
        implements CheckoutAnalytics {

    public CheckoutTagger(Context context) {
        super(context);
    }

    @Override
    public void logPurchase(UserOrderResponse userOrderResponse, String composableId, OrderSummaryResponse orderSummaryResponse) {
        // The same three arguments go unchanged to Firebase, Fabric and Facebook, in that order.
        if(instanceIsValid()) {
            firebaseTag.logPurchase(userOrderResponse, composableId, orderSummaryResponse);
            fabricTag.logPurchase(userOrderResponse, composableId, orderSummaryResponse);
            facebookTag.logPurchase(userOrderResponse, composableId, orderSummaryResponse);
        }
    }

    @Override
    public void logAddToCart(int productId, int offerId, String itemCategory, String itemSku, float price) {
        // Each backend receives the five cart values unchanged, so a price such as 49.9f is logged
        // the same way everywhere.
        if(instanceIsValid()) {
            firebaseTag.logAddToCart(productId, offerId, itemCategory, itemSku, price);
            fabricTag.logAddToCart(productId, offerId, itemCategory, itemSku, price);
            facebookTag.logAddToCart(productId, offerId, itemCategory, itemSku, price);
        }
    }

    @Override
    public void logStartCheckout(OrderSummaryResponse orderSummaryResponse) {
        // Checkout start is sent to Firebase and Fabric but not to Facebook.
        if(instanceIsValid()) {
            firebaseTag.logStartCheckout(orderSummaryResponse);
            fabricTag.logStartCheckout(orderSummaryResponse);
        }
    }

    @Override
    public void logAddedPaymentInfo() {
        // Payment info carries no data and is sent only to Firebase.
        if(instanceIsValid()) {
            firebaseTag.logAddedPaymentInfo();
        }
    }

    @Override
    public void logProductSeem(String svcItemID, float svcItensPrice) {
        // Product views go to Firebase and Facebook, skipping Fabric.
        if(instanceIsValid()) {
            firebaseTag.logProductSeem(svcItemID, svcItensPrice);
            facebookTag.logProductSeem(svcItemID, svcItensPrice);
        }
    }

    @Override
    public void logCategorySeem(String svcItemID) {
        // This and the remaining methods forward their argument only to Firebase.
        if(instanceIsValid()) {
            firebaseTag.logCategorySeem(svcItemID);
        }
    }

    @Override
    public void logSearchResults(String query) {
        if(instanceIsValid()) {
            firebaseTag.logSearchResults(query);
        }
    }

    @Override
    public void logAddToWishlist(
            int productId,
            int offerId,
            WishListProductAddedResponse wishListProductAddedResponse
    ) {
        // The wishlist response object is passed through untouched for Firebase to read.
        if(instanceIsValid()) {
            firebaseTag.logAddToWishlist(productId, offerId, wishListProductAddedResponse);
        }
    }

    @Override
    public void logReviewApplication(String comentario) {
        if(instanceIsValid()) {
            firebaseTag.logReviewApplication(comentario);
        }
    }
}
