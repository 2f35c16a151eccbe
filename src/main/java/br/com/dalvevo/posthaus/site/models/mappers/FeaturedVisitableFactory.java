/*
 * Converts featured responses into view items by their mode. Mode 0 becomes image, title and text;
 * mode 1 becomes an image; mode 2 becomes a title message. Any other mode is dropped, so the
 * result can be shorter than the input while keeping the input order.
 */
package br.com.dalvevo.posthaus.site.models.mappers;

import br.com.dalvevo.posthaus.site.adapters.typefactory.FeaturedVisitable;
import br.com.dalvevo.posthaus.site.models.responses.store.FeaturedResponse;
import br.com.dalvevo.posthaus.site.models.view.store.FeaturedImage;
import br.com.dalvevo.posthaus.site.models.view.store.FeaturedImageTitleText;
import br.com.dalvevo.posthaus.site.models.view.store.FeaturedTitleMessage;

import java.util.ArrayList;
import java.util.List;

public class FeaturedVisitableFactory {
    private static final int FEATURED_IMAGE_TITLE = 0;
    private static final int FEATURED_IMAGE = 1;
    private static final int FEATURED_TITLE_MESSAGE = 2;

    /**
     * responses must not be null. An empty list yields an empty result.
     */
    public static List<FeaturedVisitable> make(List<FeaturedResponse> responses) {
        List<FeaturedVisitable> featuredList = new ArrayList<>();
        for (FeaturedResponse response : responses) {
            switch (response.getMode()) {
                case FEATURED_IMAGE_TITLE:
                    featuredList.add(new FeaturedImageTitleText(response.getImage(), response.getTitle(), response.getBody(), response.getFilter()));
                    break;
                case FEATURED_IMAGE:
                    featuredList.add(new FeaturedImage(response.getImage(), response.getFilter()));
                    break;
                case FEATURED_TITLE_MESSAGE:
                    // Passes body before title, the reverse of the order used for
                    // FeaturedImageTitleText.
                    featuredList.add(new FeaturedTitleMessage(response.getBody(), response.getTitle(), response.getFilter()));
                    break;
                // Unknown modes add nothing, and no error is raised.
                default:
                    break;
            }

        }
        return featuredList;
    }

}
