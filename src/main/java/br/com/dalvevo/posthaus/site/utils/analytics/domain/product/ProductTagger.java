/*
 * Sends product events to the tag objects inherited from BaseTagger. Each method checks
 * instanceIsValid first, so a tagger built with a null Context logs nothing. Only searches go to
 * both Firebase and Fabric. Every other event goes to Firebase alone, and none goes to Facebook.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.product;

import android.content.Context;

import br.com.dalvevo.posthaus.site.utils.analytics.domain.common.BaseTagger;

public class ProductTagger
        extends BaseTagger
        implements ProductAnalytics
{
    public ProductTagger(Context context) {
        super(context);
    }

    @Override
    public void logSearch(String searchTherm) {
        // The search term goes to both backends unchanged.
        if(instanceIsValid()){
            firebaseTag.logSearch(searchTherm);
            fabricTag.logSearch(searchTherm);
        }
    }

    @Override
    public void logViewItemMostPopularSearch(String sku) {
        // Each item-view method sends the SKU to its own Firebase event, which identifies the list
        // where the item was seen.
        if(instanceIsValid()){
            firebaseTag.logViewItemMostPopularSearch(sku);
        }
    }

    @Override
    public void logViewItemMostPopularHome(String sku) {
        if(instanceIsValid()){
            firebaseTag.logViewItemMostPopularHome(sku);
        }
    }

    @Override
    public void logViewItemReleasesHome(String sku) {
        if(instanceIsValid()){
            firebaseTag.logViewItemReleasesHome(sku);
        }
    }

    @Override
    public void logViewItemBoughtTogetherProductDetail(String sku) {
        if(instanceIsValid()){
            firebaseTag.logViewItemBoughtTogetherProductDetail(sku);
        }
    }

    @Override
    public void logViewItemSimilarItemProductDetail(String sku) {
        if(instanceIsValid()){
            firebaseTag.logViewItemSimilarItemProductDetail(sku);
        }
    }

    @Override
    public void logOfferBannerOpen() {
        // The banner open and close events carry no data.
        if(instanceIsValid()){
            firebaseTag.logOfferBannerOpen();
        }
    }

    @Override
    public void logOfferBannerClose() {
        if(instanceIsValid()){
            firebaseTag.logOfferBannerClose();
        }
    }
}
