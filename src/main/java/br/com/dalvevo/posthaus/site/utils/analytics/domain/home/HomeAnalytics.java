/*
 * Declares taps on the top home banner and on offer banners.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.home;

public interface HomeAnalytics {
    void logHomeBannerTopTap();
    void logHomeBannerOfferTap(int position);
}
