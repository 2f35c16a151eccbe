/*
 * Exposes an offer banner response through the banner view model. Apart from the image URL and the
 * filter flag, every value passes through unchanged.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.commons.Filter;
import br.com.dalvevo.posthaus.site.models.commons.OfferBannerResponse;
import br.com.dalvevo.posthaus.site.models.view.OfferBannerModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;

public class OfferBannerPresenter implements OfferBannerModel {

    private OfferBannerResponse offerBannerResponse;

    public OfferBannerPresenter(OfferBannerResponse offerBannerResponse) {
        this.offerBannerResponse = offerBannerResponse;
    }

    @Override
    public long getId() {
        return offerBannerResponse.getId();
    }

    @Override
    public String getImage() {
        // The image URL is rewritten with size code 8 on every call rather than stored.
        return ImageHelper.getInstance().getImageRightSize(offerBannerResponse.getImage(), 8);
    }

    @Override
    public Filter getFilter() {
        return offerBannerResponse.getFilter();
    }

    @Override
    public boolean isPromotion() {
        return offerBannerResponse.isPromotion();
    }

    @Override
    public boolean isNewReleases() {
        return offerBannerResponse.isNewReleases();
    }

    @Override
    public boolean isFilter() {
        // The response holds the negative flag, so a banner counts as filtered only when its
        // no-filter flag is false.
        return !offerBannerResponse.isNoFilter();
    }

}
