/*
 * Declares the shopping-funnel events: purchase, add to cart, checkout start, payment info,
 * product and category views, search results, wishlist additions and app reviews.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout;

import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.responses.wishlist.WishListProductAddedResponse;

public interface CheckoutAnalytics {
    /**
     * The purchase event takes both the user's order and the order summary, along with a
     * composable id.
     */
    void logPurchase(UserOrderResponse userOrderResponse, String composableId, OrderSummaryResponse orderSummaryResponse);
    /**
     * Add to cart carries product and offer ids, category, SKU and unit price.
     */
    void logAddToCart(int productId, int offerId, String itemCategory, String itemSku, float price);
    void logStartCheckout(OrderSummaryResponse orderSummaryResponse);
    void logAddedPaymentInfo();
    void logProductSeem(String svcItemID, float svcItensPrice);
    void logCategorySeem(String svcItemID);
    void logSearchResults(String query);
    void logAddToWishlist(int productId, int offerId,WishListProductAddedResponse wishListProductAddedResponse );
    void logReviewApplication(String comentario);
}
