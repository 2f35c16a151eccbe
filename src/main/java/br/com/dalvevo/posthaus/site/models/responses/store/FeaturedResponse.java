package br.com.dalvevo.posthaus.site.models.responses.store;

import br.com.dalvevo.posthaus.site.models.commons.Filter;

/**
 * A news or promotion entry. mode picks the layout (0 image with title and text, 1 image only,
 * 2 title and text); filter is the product list it opens.
 */
public class FeaturedResponse {
    private int mode;
    private String title;
    private String body;
    private String image;
    private Filter filter;

    public int getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public Filter getFilter() {
        return filter;
    }
}
