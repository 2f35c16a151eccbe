/*
 * Data for one home category tile: a Filter plus image and text strings, readable only through
 * getters, with no setter or assigning constructor.
 */
package br.com.dalvevo.posthaus.site.models.responses.store;

import br.com.dalvevo.posthaus.site.models.commons.Filter;
import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

public class HomeCategoryResponse extends BaseResponse {
    private Filter filter;
    private String image;
    private String text;

    public Filter getFilter() {
        return filter;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
