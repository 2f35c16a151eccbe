/*
 * Integer codes (0 to 4) for notification destinations. NotificationRouter uses them as
 * notification and request ids, and FcmReceiverListenerService sends LINK_NOTIFICATION as an
 * extra.
 */
package br.com.dalvevo.posthaus.site.network.services.tq1;

public class NotificationIDs {
    public static final int SIMPLE_NOTIFICATION = 0;
    public static final int PRODUCT_DETAIL_NOTIFICATION = 1;
    public static final int CATEGORY_NOTIFICATION = 2;
    public static final int LINK_NOTIFICATION = 3;
    public static final int CAMPAIGN_NOTIFICATION = 4;
}
