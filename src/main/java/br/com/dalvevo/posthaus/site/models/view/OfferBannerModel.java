/*
 * An offer banner: an image, promotion and new-release flags, an optional Filter with a flag
 * saying whether it applies, and a long id.
 */
package br.com.dalvevo.posthaus.site.models.view;

import br.com.dalvevo.posthaus.site.models.commons.Filter;

public interface OfferBannerModel {
    String getImage();
    // is promotion
    boolean isPromotion();
    boolean isNewReleases();
    boolean isFilter();
    Filter getFilter();
    long getId();
}
