/*
 * Two lists of banner entries, top and offers, that have the same shape: an image, an optional
 * Filter and a flag that turns the filter off. The lists are public and start empty, so a response
 * that never fills them gives empty lists rather than null, unless the field is overwritten.
 */
package br.com.dalvevo.posthaus.site.models.responses.store;

import br.com.dalvevo.posthaus.site.models.commons.Filter;
import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class BannerResponse extends BaseResponse {
    public List<Top> top = new ArrayList<>();
    public List<Offer> offers = new ArrayList<>();

    public List<Top> getTop() {
        return top;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public class Top {
        private boolean noFilter;
        private String image;
        private Filter filter;

        /**
         * Inverts noFilter, so an entry whose flag was never set (false) reports true; only
         * noFilter = true makes this return false.
         */
        public boolean isFilter() {
            return !noFilter;
        }

        public String getImage() {
            return image;
        }

        public Filter getFilter() {
            return filter;
        }
    }

    public class Offer {
        private boolean noFilter;
        private String image;
        private Filter filter;

        /**
         * Same inversion as Top.isFilter: noFilter false gives true.
         */
        public boolean isFilter() {
            return !noFilter;
        }

        public String getImage() {
            return image;
        }

        public Filter getFilter() {
            return filter;
        }
    }
}
