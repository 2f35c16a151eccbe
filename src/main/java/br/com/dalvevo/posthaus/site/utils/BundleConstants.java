/*
 * Holds the string keys used to put and read values in bundles and notification payloads. Keeping
 * them in one place means a sender and a receiver of the same value always use the same key.
 */
package br.com.dalvevo.posthaus.site.utils;

public class BundleConstants {

    public static final String KEY_CATEGORY_CODE = "category_code";
    public static final String KEY_LINK_CODE = "link_code";
    public static final String KEY_MAIL_CODE = "mail_code";
    public static final String KEY_ORDER_BY_CODE = "order_by_code";
    public static final String KEY_CONTENT_ID = "pid";
    public static final String KEY_FROM_PUSH = "fromPush";
    public static final String KEY_PRODUCT_CODE = "product_code";
    public static final String KEY_CAMPAIGN_CODE = "campaign_code";
    public static final String NOTIFICATION_BANNER = "bannerNotification";
    public static final String NOTIFICATION_BODY = "bodyNotification";

    /**
     * Notification fields are read under these short keys. They are separate from the banner and
     * body values above, which differ ("bannerNotification" versus "banner").
     */
    public static final String KEY_NOTIFICATION_ID = "notificationId";
    public static final String KEY_NOTIFICATION_ACTION = "actionId";
    public static final String KEY_NOTIFICATION_BANNER = "banner";
    public static final String KEY_NOTIFICATION_BODY = "body";
    public static final String KEY_NOTIFICATION_LINK = "link";
    public static final String KEY_NOTIFICATION_MESSAGE = "text";
    public static final String KEY_NOTIFICATION_TITLE = "title";

}
