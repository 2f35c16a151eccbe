/*
 * Implements AnalyticsProtocol by sending purchase, add-to-cart, checkout, login, sign-up, search
 * and content-view events to Crashlytics Answers. Prices use the currency from AnalyticsValues.
 * The remaining protocol methods have empty bodies, so those events produce nothing here. Each
 * logging call builds a fresh event and sends it through the shared Answers instance.
 */
package br.com.dalvevo.posthaus.site.utils.analytics;

import br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.responses.wishlist.WishListProductAddedResponse;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.AnalyticsProtocol;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;

import java.math.BigDecimal;

public class FabricTag implements AnalyticsProtocol {

    AnalyticsValues properties = new AnalyticsValues();

    @Override
    public void logPurchase(UserOrderResponse userOrderResponse, String couponApplied, OrderSummaryResponse summary) {
        // One PurchaseEvent is sent per unit, not per order line. For example, an item with
        // quantity 3 and price 10.0 yields three events of 10.0 each.
        for (OrderItemResponse orderItem : userOrderResponse.getOrderItems()) {
            for (int qty = 0; qty < orderItem.getQuantity(); qty++) {
                logOrderItem(orderItem);
            }
        }
    }

    private void logOrderItem(OrderItemResponse orderItem) {
        // The product code is converted to its decimal string to serve as the item id.
        Answers.getInstance().logPurchase(new PurchaseEvent()
                .putItemPrice(BigDecimal.valueOf(orderItem.getPrice()))
                .putCurrency(this.properties.getCurrentCurrency())
                .putItemName(orderItem.getProduct().getName())
                .putItemId(Integer.toString(orderItem.getProduct().getCode()))
                .putSuccess(true));
    }

    @Override
    public void logAddToCart(int categoryCode, int subCategoryCode, String productName, String productCode, float productPrice) {
        Answers.getInstance().logAddToCart(new AddToCartEvent()
                .putItemPrice(BigDecimal.valueOf(productPrice))
                .putCurrency(this.properties.getCurrentCurrency())
                .putItemName(productName)
                .putItemId(productCode));
    }

    /**
     * Empty, so wishlist additions are not sent to Answers.
     */
    @Override
    public void logAddToWishlist(int categoryCode, int subCategoryCode, WishListProductAddedResponse whishListProduct) {

    }

    @Override
    public void logStartCheckout(OrderSummaryResponse orderSummaryResponse) {
        // Counts units across all lines. For example, lines with quantities 2 and 1 give an item
        // count of 3.
        int quantity = 0;
        for (OrderSummaryResponse.OrderItem item : orderSummaryResponse.getOrderItems()) {
            quantity += item.getQuantity();
        }

        // The order's net value is reported as the total price.
        Answers.getInstance()
                .logStartCheckout(new StartCheckoutEvent()
                        .putTotalPrice(BigDecimal.valueOf(orderSummaryResponse.getOrderNetValue()))
                        .putCurrency(properties.getCurrentCurrency())
                        .putItemCount(quantity));
    }

    /**
     * Overload outside the protocol that passes 0 as codigoCliente.
     */
    public void logLogin(String method, boolean success) {
        logLogin(method, success, 0);
    }

    @Override
    public void logLogin(String method, boolean success, int codigoCliente) {
        // Only the login method and the success flag are put on the event.
        Answers.getInstance().logLogin(new LoginEvent()
                .putMethod(method)
                .putSuccess(success));
    }

    public void logSignUp(String method, boolean success) {
        logSignUp(method, success, 0);
    }

    @Override
    public void logSignUp(String method, boolean success, int codigoCliente) {
        // Sign-up events carry only the success flag.
        Answers.getInstance().logSignUp(new SignUpEvent()
                .putSuccess(success));
    }

    /**
     * Empty, so review tracking sends nothing here.
     */
    @Override
    public void logReviewApplication(String reviewTitle) {

    }

    @Override
    public void logSearch(String query) {
        // The query text is sent unchanged.
        Answers.getInstance().logSearch(new SearchEvent()
                .putQuery(query));
    }

    @Override
    public void logContentView(String pageTitle) {
        // The page title becomes the content name.
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName(pageTitle));
    }

    /**
     * This method and all the protocol methods after it, covering chat, product carousels,
     * banners, payment info, product and category views and search results, are empty in this
     * class.
     */
    @Override
    public void openedChat() {

    }

    @Override
    public void logViewItemMostPopularSearch(String productId) {

    }

    @Override
    public void logViewItemMostPopularHome(String productId) {

    }

    @Override
    public void logViewItemReleasesHome(String productId) {

    }

    @Override
    public void logViewItemBoughtTogetherProductDetail(String productId) {

    }

    @Override
    public void logViewItemSimilarItemProductDetail(String productId) {

    }

    @Override
    public void logOfferBannerOpen() {

    }

    @Override
    public void logOfferBannerClose() {

    }

    @Override
    public void logAddedPaymentInfo() {

    }

    @Override
    public void logProductSeem(String productId, float productPrice) {

    }

    @Override
    public void logCategorySeem(String categoryName) {

    }

    @Override
    public void logSearchResults(String searchTerm) {

    }

    @Override
    public void logHomeBannerTopTap() {

    }

    @Override
    public void logHomeBannerOfferTap(int order) {

    }
}
