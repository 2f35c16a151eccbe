/*
 * Holds the string names shared by the Firebase code: event names, parameter keys, the login date
 * pattern and a currency code. FirebaseTag imports them statically, so changing a value renames
 * the event or parameter that Firebase receives.
 */
package br.com.dalvevo.posthaus.site.utils.analytics;

public class FirebaseTagKeys {

  public static final String CURRENCY_CURRENT = "BRL";
  /**
   * The pattern must stay purely numeric, because logUser parses the formatted day with
   * Integer.parseInt.
   */
  public static final String CONTENT_LOGIN_DATE_FORMAT = "yyyyMMdd";
  public static final String SUCCESS_TAG = "success";

  /**
   * Parameter keys that logUser adds only for positive client codes.
   */
  public static final String CONTENT_CODIGO_CLIENTE_TAG = "cliente";
  public static final String CONTENT_LOGIN_DATE_TAG = "data";
  public static final String CONTENT_NAME_TAG = "contentName";

  /**
   * These view-item names are sent with "_" and a screen name appended by FirebaseTag.
   */
  public static final String EVENT_NAME_VIEW_ITEM_MOST_POPULAR = "view_item_most_popular";
  public static final String EVENT_NAME_VIEW_ITEM_RELEASES = "view_item_releases";
  public static final String EVENT_NAME_VIEW_ITEM_BOUGHT_TOGETHER = "view_item_b_together";
  public static final String EVENT_NAME_VIEW_ITEM_SIMILAR = "view_item_similar";
  public static final String EVENT_NAME_OFFER_BANNER_OPEN = "open_list_product_banner";
  public static final String EVENT_NAME_OFFER_BANNER_CLOSE = "close_list_product_banner";

  public static final String EVENT_CONTENT_VIEW="contentView";
  public static final String EVENT_NAME_OPEN_CHAT = "open_chat";
  public static final String EVENT_NAME_REVIEW_APP = "open_review_app";

  public static final String EVENT_NAME_HOME_BANNER_TOP_TAP = "open_home_top_banner";
  public static final String EVENT_NAME_HOME_BANNER_OFFER_TAP = "open_home_offers_banner";

  /**
   * Parameter keys for the review and home banner offer events.
   */
  public static final String PARAM_REVIEW_TYPE = "reviewType";
  public static final String PARAM_HOME_BANNER_OFFER_INDEX = "position";


  /**
   * Names for the filter tap event and the event for filters without results.
   */
  public static final String EVENT_NAME_COUNT_CLICK_FILTER = "open_filter_product";
  public static final String EVENT_NAME_COUNT_FILTER_WITHOUT_RESULT = "open_filter_count_without_result";
  public static final String PARAM_COUNT_FILTER_WITHOUT_RESULT = "count_product_result";
  public static final String PARAM_FILTER_SEARCH_CONSULT = "search_user_aplyed_result";


}
