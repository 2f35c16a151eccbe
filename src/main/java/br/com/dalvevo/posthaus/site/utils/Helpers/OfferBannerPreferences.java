/*
 * Persists the state of an offer banner through the SharedPreferencesHelper singleton: the last
 * banner id goes under key "id" and a closed flag under "c". Both keys are fixed, so each save
 * overwrites the previous value whatever the banner.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;

import br.com.dalvevo.posthaus.site.models.view.OfferBannerModel;

public class OfferBannerPreferences {

    private static final String OFFER_ID_KEY = "id";
    private static final String OFFER_CLOSE_KEY = "c";
    private OfferBannerModel offerBanner;
    private SharedPreferencesHelper preferences;

    public OfferBannerPreferences(OfferBannerModel offerBanner, Context context) {
        this.offerBanner = offerBanner;
        this.preferences = SharedPreferencesHelper.getInstance(context);
    }

    public void saveOfferBannerId(Long offerBannerId){
        preferences.saveObj(OFFER_ID_KEY, offerBannerId);
    }

    public Long getOfferBannerId(){
        Long offerId = (Long) preferences.loadObj(OFFER_ID_KEY, Long.class);
        // Returns 0 when no id has been saved.
        return offerId != null ? (offerId) : 0;
    }

    public void saveBannerClose(){
        preferences.saveObj(OFFER_CLOSE_KEY, true);
    }

    public void saveBannerOpen(){
        preferences.saveObj(OFFER_CLOSE_KEY, false);
    }

    public boolean isBannerClosed(){
        Boolean isClosed = (Boolean) preferences.loadObj(OFFER_CLOSE_KEY, Boolean.class);
        // A missing flag reads as open.
        return isClosed != null && isClosed;
    }
}
