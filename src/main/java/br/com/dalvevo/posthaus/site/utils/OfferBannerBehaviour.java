/*
 * Decides whether an offer banner shows, based on the banner id and open/closed state saved in
 * preferences. It then reacts to the banner's callbacks. A close tap records the closed state,
 * slides the banner away and logs the event. An offer tap logs the event and swaps the drawer
 * content for a product list, built either from a filter or from a search term. Taps are ignored
 * when this screen was itself opened from a banner.
 */
package br.com.dalvevo.posthaus.site.utils;

import android.support.v4.app.Fragment;

import br.com.dalvevo.posthaus.site.components.OfferBanner;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.models.commons.Filter;
import br.com.dalvevo.posthaus.site.models.requests.ListProductRequest;
import br.com.dalvevo.posthaus.site.models.requests.ProductListRequestMapper;
import br.com.dalvevo.posthaus.site.models.requests.SearchProductRequest;
import br.com.dalvevo.posthaus.site.models.view.OfferBannerModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.OfferBannerPreferences;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.product.ProductAnalytics;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.product.ProductTagger;

public class OfferBannerBehaviour implements OfferBanner.OfferBannerListener {

    private OfferBanner banner;
    private OfferBannerModel model;
    private BaseFragment fragment;
    private OfferBannerPreferences offerBannerPreferences;
    private ProductAnalytics productAnalytics;

    // when the search is redirected from a offer banner we must avoid navigation loops
    private boolean isRedirectedFromOfferBanner;

    /**
     * The fragment must already have a context, since the preferences and the analytics both take
     * it here. Registering as the banner's listener ties the callbacks below to this instance.
     */
    public OfferBannerBehaviour(OfferBanner banner, OfferBannerModel offerBannerModel, BaseFragment fragment, boolean isRedirectedFromOfferBanner) {
        this.banner = banner;
        this.fragment = fragment;
        this.model = offerBannerModel;
        this.offerBannerPreferences = new OfferBannerPreferences(model, fragment.getContext());
        this.isRedirectedFromOfferBanner = isRedirectedFromOfferBanner;
        this.productAnalytics = new ProductTagger(fragment.getContext());
        this.banner.setListener(this);
    }

    /**
     * Call after construction. The banner is hidden first and only made slidable with data when it
     * should appear.
     */
    public void setup() {

        banner.hide();

        long bannerId = model.getId();
        long preferencesBannerId = offerBannerPreferences.getOfferBannerId();
        boolean isBannerClosed = offerBannerPreferences.isBannerClosed();

        // if user selected close banner but a new banner exists we should show a new banner
        // also if banner is not closed we should show the current
        boolean showNewBanner = (preferencesBannerId != bannerId && isBannerClosed) || !isBannerClosed;

        if (showNewBanner) {
            // Saving the new id together with the open state means a later close applies to this
            // banner id. A future different id then shows again.
            offerBannerPreferences.saveOfferBannerId(bannerId);
            offerBannerPreferences.saveBannerOpen();
            banner.allowSlide();
            banner.setData(model);
        } else {
            banner.denySlide();
        }
    }

    @Override
    public void closeBannerClicked() {
        // The closed state is saved before the slide, so a later setup with the same banner id
        // keeps it hidden.
        offerBannerPreferences.saveBannerClose();
        banner.slideToBottom();
        productAnalytics.logOfferBannerClose();
    }

    @Override
    public void onSelectedOfferWithFilters(Filter filter) {

        // we must avoid a loop infinity navigation
        if (!isRedirectedFromOfferBanner) {
            productAnalytics.logOfferBannerOpen();

            // The filter is mapped into a ListProductRequest that the new product list uses.
            ProductListRequestMapper productListRequestMapper = new ProductListRequestMapper(filter);
            ListProductRequest listProductRequest = productListRequestMapper.make();

            ProductListFragment productListFragment = ProductListFragment.newInstanceRedirectedFromOfferBanner(listProductRequest);
            fragment.replaceDrawerContentTransaction(productListFragment);
        }
    }

    @Override
    public void onSelectedOfferWithSearch(String term) {

        // we must avoid a loop infinity navigation
        if (!isRedirectedFromOfferBanner) {
            productAnalytics.logOfferBannerOpen();
            SearchProductRequest searchProductRequest = new SearchProductRequest();
            searchProductRequest.setSearchWords(term);

            Fragment searchFragment = ProductListFragment.newInstanceRedirectedFromOfferBanner(searchProductRequest);
            fragment.replaceDrawerContentTransaction(searchFragment);
        }
    }
}
