/*
 * A featured store item that holds an image URL and a Filter, both set once in the constructor and
 * exposed only through getters. getLayout returns the layout resource that renders this item.
 */
package br.com.dalvevo.posthaus.site.models.view.store;

import android.support.annotation.LayoutRes;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.commons.BaseFeaturedVisitable;
import br.com.dalvevo.posthaus.site.models.commons.Filter;

public class FeaturedImage extends BaseFeaturedVisitable {

    private String imageUrl;
    private Filter filter;

    public FeaturedImage(String imageUrl, Filter filter) {
        super();
        this.imageUrl = imageUrl;
        this.filter = filter;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    @LayoutRes
    public int getLayout() {
        return R.layout.component_featured_image_item;
    }


}
