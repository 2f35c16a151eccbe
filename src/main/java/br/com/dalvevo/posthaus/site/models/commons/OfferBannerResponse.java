/*
 * Read-only offer banner data: an id, an image string, three flags and a Filter. No method sets
 * them, so they keep Java defaults (0, false, null) unless filled from outside the class.
 */
package br.com.dalvevo.posthaus.site.models.commons;

public class OfferBannerResponse {
    private long id;
    private String image;
    private boolean promotion;
    private boolean newReleases;
    private boolean noFilter;
    private Filter filter;

    public long getId() { return id; }

    public String getImage() {
        return image;
    }

    public Filter getFilter() {
        return filter;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public boolean isNewReleases() {
        return newReleases;
    }

    public boolean isNoFilter() {
        return noFilter;
    }
}
