/*
 * Sends checkout and product events to the Facebook app-events logger, implementing
 * CheckoutAnalytics. Purchase, add-to-cart and product-view calls each build a Bundle of content
 * parameters and pass it, with a value, to AppEventsLogger. Start checkout, payment info,
 * category, search, wishlist and review calls have empty bodies, so Facebook receives nothing for
 * them. Lists of FacebookContent, built by the two createFacebookContentList overloads, are turned
 * into JSON text by AnalyticsValues.createContentJson, which also supplies the currency.
 */
package br.com.dalvevo.posthaus.site.utils.analytics;

import android.content.Context;
import android.os.Bundle;

import br.com.dalvevo.posthaus.site.models.commons.FacebookContent;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderItemResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.responses.wishlist.WishListProductAddedResponse;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout.CheckoutAnalytics;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class FacebookTag implements CheckoutAnalytics {

  /**
   * Content type written into every event bundle this class builds.
   */
  private static final String PRODUCT_CONTENT_TYPE = "product";
  /**
   * Quantity used when a single product is logged, for add-to-cart and product view.
   */
  private static final int DEFAULT_QUANTITY = 1;

  /**
   * Logger bound to the Context given to the constructor; every event goes through it.
   */
  AppEventsLogger appEventsLogger;
  /**
   * Supplies the currency and the JSON conversion of content lists and id lists.
   */
  AnalyticsValues analyticsValues;

  public FacebookTag(Context context) {
    appEventsLogger = AppEventsLogger.newLogger(context);
    analyticsValues = new AnalyticsValues();
  }

  @Override
  public void logPurchase(UserOrderResponse userOrderResponse, String campaignCode, OrderSummaryResponse orderSummaryResponse) {
    Bundle bundle = createPurchaseBundle(userOrderResponse, orderSummaryResponse);
    // BigDecimal.valueOf goes through the double's string form, so a value such as 59.9 stays 59.9
    // rather than its long binary expansion.
    BigDecimal purchaseAmount = BigDecimal.valueOf(userOrderResponse.getOrderValueAnalytics());
    // The purchase overload of AppEventsLogger takes a Currency object, so getCurrentCurrency is
    // used here, while the other events use the string form.
    appEventsLogger.logPurchase(purchaseAmount, analyticsValues.getCurrentCurrency(), bundle);
  }

  private Bundle createPurchaseBundle(UserOrderResponse userOrderResponse, OrderSummaryResponse orderSummaryResponse) {
    Bundle parameters = new Bundle();
    // Sums item quantities from the user order; items with quantities 2 and 3 give 5, and an empty
    // item list gives 0.
    int quantity = StreamSupport.stream(userOrderResponse.getOrderItems())
            .mapToInt(OrderItemResponse::getQuantity)
            .sum();
    // Product codes as strings, in item order, later sent as a JSON list for the content id.
    List<String> ids = StreamSupport.stream(userOrderResponse.getOrderItems())
            .map(order -> String.valueOf(order.getProduct().getCode()))
            .collect(Collectors.toList());
    // Content comes from the order summary's items, not the user order's, so both arguments must
    // describe the same order for content, ids and item count to match.
    String contentJson = analyticsValues.createContentJson(
            createFacebookContentList(orderSummaryResponse)
    );
    parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentJson);
    parameters.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, quantity);
    parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PRODUCT_CONTENT_TYPE);
    parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, analyticsValues.createContentJson(ids));

    return parameters;
  }

  @Override
  public void logAddToCart(int category, int subCategory, String productName, String productCode, float price) {
    Bundle params = new Bundle();
    String contentJson = analyticsValues.createContentJson(
            createFacebookContentList(productCode, price)
    );
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentJson);
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PRODUCT_CONTENT_TYPE);
    // Unlike the purchase event, the content id here is the bare product code rather than a JSON
    // list.
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productCode);
    params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, analyticsValues.getCurrentStringCurrency());

    // The float price is the value summed for the add-to-cart event.
    appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params);
  }

  /**
   * Wraps one product in a single-element list with quantity 1; float prices from callers widen to
   * double.
   */
  private List<FacebookContent> createFacebookContentList(String productId, double price) {
    FacebookContent facebookContent = new FacebookContent(productId, DEFAULT_QUANTITY, price);
    List<FacebookContent> facebookContentList = new ArrayList<>();
    facebookContentList.add(facebookContent);
    return facebookContentList;
  }

  @Override
  public void logStartCheckout(OrderSummaryResponse orderSummaryResponse) {}

  @Override
  public void logAddedPaymentInfo() {}

  @Override
  public void logProductSeem(String productId, float productPrice) {
    Bundle params = new Bundle();
    String contentJson = analyticsValues.createContentJson(
            createFacebookContentList(productId, productPrice)
    );
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentJson);
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PRODUCT_CONTENT_TYPE);
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId);
    params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, analyticsValues.getCurrentStringCurrency());

    appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, productPrice, params);
  }

  @Override
  public void logCategorySeem(String categoryId) {}

  @Override
  public void logSearchResults(String searchTerm) {}

  @Override
  public void logAddToWishlist(int category, int subCategory, WishListProductAddedResponse wishListProduct) {}

  @Override
  public void logReviewApplication(String reviewType) {}

  /**
   * Builds one FacebookContent per order summary item, carrying its product code, quantity and
   * price; with no items the list is empty.
   */
  private List<FacebookContent> createFacebookContentList(OrderSummaryResponse orderSummaryResponse) {
    List<FacebookContent> facebookContentList = new ArrayList<>();
    StreamSupport.stream(orderSummaryResponse.getOrderItems())
            .forEach(orderItem -> {
              FacebookContent facebookContent = new FacebookContent(
                      String.valueOf(orderItem.getProduct().getCode()),
                      orderItem.getQuantity(),
                      orderItem.getPrice()
              );
              facebookContentList.add(facebookContent);
            });

    return facebookContentList;
  }

}
