/*
 * Translates the app's analytics calls into Firebase Analytics events. Each method fills a Bundle
 * and calls logEvent with either a fixed name or a composed one. Names come partly from string
 * literals and partly from FirebaseTagKeys through a static import. The product-list views share
 * createProductBundle and registerProductEvent, which appends a screen name to the event name.
 * Login and sign-up share logUser, which adds the client code and the day only for positive client
 * codes. Currency and coupon values come from AnalyticsValues, and item names pass through a
 * StringCutter with a length limit.
 */
package br.com.dalvevo.posthaus.site.utils.analytics;

import android.content.Context;
import android.os.Bundle;

import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.responses.wishlist.WishListProductAddedResponse;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.AnalyticsProtocol;
import br.com.dalvevo.posthaus.site.utils.decorators.StringCutter;
import br.com.dalvevo.posthaus.site.utils.decorators.StringDecorator;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static br.com.dalvevo.posthaus.site.utils.analytics.FirebaseTagKeys.*;

public class FirebaseTag implements AnalyticsProtocol {

  /**
   * Joins event name and screen name with an underscore.
   */
  private static final String PRODUCT_FORMAT = "%s_%s";
  private static final String SEARCH_SCREEN = "search";
  private static final String PRODUCT_DETAIL_SCREEN = "product";
  private static final String HOME_SCREEN = "home";

  private final int DEFAULT_QUANTITY = 1;
  /**
   * Length limit handed to the decorator for every item name sent to Firebase.
   */
  private final int MAX_SIZE_CHARACTERS_FIREBASE_PARAMS = 36;
  /**
   * Purchases are always reported with zero tax.
   */
  private final int NO_TAX = 0;
  /**
   * Separator between category and subcategory in item_category values.
   */
  private final String SEPARATOR_CATEGORY = "/";

  /**
   * Shortens product names before they go into item_name parameters.
   */
  private StringDecorator stringDecorator;
  private FirebaseAnalytics firebaseAnalytics;

  AnalyticsValues analyticsValues;

  public FirebaseTag(Context context) {
    stringDecorator = new StringCutter();
    firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    analyticsValues = new AnalyticsValues();
  }

  @Override
  public void logPurchase(UserOrderResponse userOrderResponse, String campaignCode, OrderSummaryResponse orderSummaryResponse) {
    Bundle bundle = new Bundle();
    bundle.putString("coupon", campaignCode);
    bundle.putString("currency", analyticsValues.getCurrentStringCurrency());
    bundle.putDouble("value", userOrderResponse.getOrderValueAnalytics());
    // The order must carry freight, since its value is read without a null check.
    bundle.putDouble("shipping", userOrderResponse.getFreight().getValue());
    bundle.putString("transaction_id", String.valueOf(userOrderResponse.getCode()));
    bundle.putInt("tax", NO_TAX);
    firebaseAnalytics.logEvent("ecommerce_purchase", bundle);
  }

  @Override
  public void logAddToCart(int category, int subCategory, String productName, String productCode, float price) {
    Bundle bundle = new Bundle();
    // The product name is limited to 36 characters by the decorator before sending.
    bundle.putString("item_name", stringDecorator.limitCharacters(productName, MAX_SIZE_CHARACTERS_FIREBASE_PARAMS));
    bundle.putString("item_category", concatenateCategories(category, subCategory));
    bundle.putString("item_id", productCode);
    bundle.putDouble("price", price);
    bundle.putDouble("value", price);
    bundle.putString("currency", analyticsValues.getCurrentStringCurrency());
    // The int constant widens to long for the quantity parameter.
    bundle.putLong("quantity", DEFAULT_QUANTITY);
    firebaseAnalytics.logEvent("add_to_cart", bundle);
  }

  @Override
  public void logStartCheckout(OrderSummaryResponse orderSummaryResponse) {
    Bundle bundle = new Bundle();
    // The coupon parameter is a float amount that AnalyticsValues derives from the order's
    // discount bonus.
    bundle.putFloat("coupon",  analyticsValues.getCouponValue(orderSummaryResponse.getDiscountBonus()));
    bundle.putString("currency", analyticsValues.getCurrentStringCurrency());
    bundle.putFloat("value", orderSummaryResponse.getOrderItemsTotalValue());
    firebaseAnalytics.logEvent("begin_checkout", bundle);
  }

  @Override
  public void logLogin(String loginMethod, boolean success, int codigoCliente) {
    Bundle bundle = new Bundle();
    bundle.putString("sign_up_method", loginMethod);
    bundle.putBoolean(SUCCESS_TAG, success);
    // The login event carries the method plus a success flag, then logUser may add the client code
    // and date.
    logUser(codigoCliente, bundle, "login");
  }

  @Override
  public void logSignUp(String method, boolean success, int codigoCliente) {
    Bundle bundle = new Bundle();
    bundle.putString("sign_up_method", method);
    // The sign-up bundle carries only the method before logUser enriches it.
    logUser(codigoCliente, bundle,"sign_up");
  }

  @Override
  public void logSearch(String query) {
    Bundle bundle = new Bundle();
    bundle.putString("search_term", query);
    firebaseAnalytics.logEvent("search", bundle);
  }

  @Override
  public void logViewItemMostPopularSearch(String productId) {
    Bundle bundle = createProductBundle(productId);
    // Composed name here is view_item_most_popular_search; each of these view methods differs only
    // in event name and screen.
    registerProductEvent(bundle, EVENT_NAME_VIEW_ITEM_MOST_POPULAR, SEARCH_SCREEN);
  }

  @Override
  public void logViewItemMostPopularHome(String productId) {
    Bundle bundle = createProductBundle(productId);
    registerProductEvent(bundle, EVENT_NAME_VIEW_ITEM_MOST_POPULAR, HOME_SCREEN);
  }

  @Override
  public void logViewItemReleasesHome(String productId) {
    Bundle bundle = createProductBundle(productId);
    registerProductEvent(bundle, EVENT_NAME_VIEW_ITEM_RELEASES, HOME_SCREEN);
  }

  @Override
  public void logViewItemBoughtTogetherProductDetail(String productId) {
    Bundle bundle = createProductBundle(productId);
    registerProductEvent(bundle, EVENT_NAME_VIEW_ITEM_BOUGHT_TOGETHER, PRODUCT_DETAIL_SCREEN);
  }

  @Override
  public void logViewItemSimilarItemProductDetail(String productId) {
    Bundle bundle = createProductBundle(productId);
    registerProductEvent(bundle, EVENT_NAME_VIEW_ITEM_SIMILAR, PRODUCT_DETAIL_SCREEN);
  }

  @Override
  public void logOfferBannerOpen() {
    // A null bundle sends the event with no parameters.
    firebaseAnalytics.logEvent(EVENT_NAME_OFFER_BANNER_OPEN, null);
  }

  @Override
  public void logOfferBannerClose() {
    firebaseAnalytics.logEvent(EVENT_NAME_OFFER_BANNER_CLOSE, null);
  }

  @Override
  public void logContentView(String pageName) {
    Bundle bundle = new Bundle();
    bundle.putString(CONTENT_NAME_TAG, pageName);
    firebaseAnalytics.logEvent(EVENT_CONTENT_VIEW, bundle);
  }

  @Override
  public void openedChat() {
    firebaseAnalytics.logEvent(EVENT_NAME_OPEN_CHAT, null);
  }

  @Override
  public void logAddedPaymentInfo() {
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, null);
  }

  @Override
  public void logProductSeem(String productId, float productPrice) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", productId);
    bundle.putDouble("price", productPrice);
    firebaseAnalytics.logEvent("view_item", bundle);
  }

  @Override
  public void logCategorySeem(String categoryId) {
    Bundle bundle = new Bundle();
    bundle.putString("item_category", categoryId);
    // Uses the SDK's predefined view-item-list event name with the category as the only parameter.
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
  }

  @Override
  public void logSearchResults(String searchTerm){
    Bundle bundle = new Bundle();
    bundle.putString("search_term", searchTerm);
    firebaseAnalytics.logEvent("view_search_results", bundle);
  }

  @Override
  public void logAddToWishlist(int category, int subCategory, WishListProductAddedResponse wishListProduct) {
    // The wishlist bundle is built separately because it mixes product, category and price fields.
    Bundle bundle = createBundeForWishlist(category, subCategory, wishListProduct);
    firebaseAnalytics.logEvent("add_to_wishlist", bundle);
  }

  @Override
  public void logReviewApplication(String reviewType) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_REVIEW_TYPE, reviewType);
    firebaseAnalytics.logEvent("open_review_app", bundle);
  }

  @Override
  public void logHomeBannerTopTap() {
    firebaseAnalytics.logEvent(EVENT_NAME_HOME_BANNER_TOP_TAP, null);
  }

  @Override
  public void logHomeBannerOfferTap(int bannerIndex) {
    Bundle bundle = new Bundle();
    bundle.putInt(PARAM_HOME_BANNER_OFFER_INDEX, bannerIndex);
    firebaseAnalytics.logEvent(EVENT_NAME_HOME_BANNER_OFFER_TAP, bundle);
  }

  private Bundle createBundeForWishlist(int category, int subCategory, WishListProductAddedResponse wishListProduct) {
    Bundle bundle = new Bundle();
    // The sales price is sent as both value and price, for a quantity of 1.
    float valueProduct = wishListProduct.getSalesPrice();
    String categoryConcat = concatenateCategories(category, subCategory);
    bundle.putInt("quantity", DEFAULT_QUANTITY);
    bundle.putString("item_category", categoryConcat);
    bundle.putString("item_name", stringDecorator.limitCharacters(wishListProduct.getName(), MAX_SIZE_CHARACTERS_FIREBASE_PARAMS));
    bundle.putString("item_id", String.valueOf(wishListProduct.getCode()));
    bundle.putFloat("value", valueProduct);
    bundle.putFloat("price", valueProduct);
    bundle.putString("currency", analyticsValues.getCurrentStringCurrency());
    return bundle;
  }

  /**
   * For category 12 and subcategory 34 this returns "12/34".
   */
  private String concatenateCategories(int category, int subCategory) {
    return String.valueOf(category) + SEPARATOR_CATEGORY + subCategory;
  }

  /**
   * For a client code of zero or below, the event is sent with only the caller's parameters.
   */
  private void logUser(int codigoCliente, Bundle bundle, String eventName) {
    if (codigoCliente > 0) {
      // SimpleDateFormat uses the device's default time zone, so the day reflects local time.
      SimpleDateFormat dateFormat = new SimpleDateFormat(CONTENT_LOGIN_DATE_FORMAT);
      String date = dateFormat.format(Calendar.getInstance().getTime());
      bundle.putInt(CONTENT_CODIGO_CLIENTE_TAG, codigoCliente);
      // yyyyMMdd always yields eight digits, which fits in an int, so the parse succeeds.
      bundle.putInt(CONTENT_LOGIN_DATE_TAG, Integer.parseInt(date));
    }
    firebaseAnalytics.logEvent(eventName, bundle);
  }

  private Bundle createProductBundle(String productId) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", productId);
    return bundle;
  }

  private void registerProductEvent(Bundle bundle, String eventName, String className) {
    // For example "view_item_releases" and "home" become "view_item_releases_home".
    String event = String.format(PRODUCT_FORMAT, eventName, className);
    firebaseAnalytics.logEvent(event, bundle);
  }

  public void logFilterClickTap() {
    Bundle bundle = new Bundle();
    firebaseAnalytics.logEvent(EVENT_NAME_COUNT_CLICK_FILTER, bundle);
  }

  /**
   * Records the filter route the user applied together with the product count, sent as a double.
   */
  public void LogCountFilterWithoutRegister(double countProductResult, String filterResultRoute) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_FILTER_SEARCH_CONSULT, filterResultRoute);
    bundle.putDouble(PARAM_COUNT_FILTER_WITHOUT_RESULT, countProductResult);
    firebaseAnalytics.logEvent(EVENT_NAME_COUNT_FILTER_WITHOUT_RESULT, bundle);
  }

}
