/*
 * Declares product events: searches, item views from the home, search and product-detail lists,
 * and opening and closing the offer banner.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.product;

public interface ProductAnalytics {
    void logSearch(String searchTherm);
    void logViewItemMostPopularSearch(String sku);
    void logViewItemMostPopularHome(String sku);
    void logViewItemReleasesHome(String sku);
    void logViewItemBoughtTogetherProductDetail(String sku);
    void logViewItemSimilarItemProductDetail(String sku);
    void logOfferBannerOpen();
    void logOfferBannerClose();
}
