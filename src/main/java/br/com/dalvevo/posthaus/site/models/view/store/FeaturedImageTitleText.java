/*
 * A featured store item that holds an image URL, a title, a text and a Filter. All four are set
 * once in the constructor and only read afterwards. getLayout returns the layout resource for this
 * variant.
 */
package br.com.dalvevo.posthaus.site.models.view.store;

import android.support.annotation.LayoutRes;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.commons.BaseFeaturedVisitable;
import br.com.dalvevo.posthaus.site.models.commons.Filter;

public class FeaturedImageTitleText extends BaseFeaturedVisitable {

    private String imageUrl;
    private String title;
    private String text;
    private Filter filter;

    /**
     * The four strings and the Filter are stored in the order given. The first three are all
     * Strings, so swapping them compiles without error.
     */
    public FeaturedImageTitleText(String imageUrl, String title, String text, Filter filter) {
        super();
        this.imageUrl = imageUrl;
        this.title = title;
        this.text = text;
        this.filter = filter;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Filter getFilter() {
        return filter;
    }

    /**
     * This returns component_featured_image_title_text_item, so this item gets its own layout,
     * separate from the image-only variant.
     */
    @Override
    @LayoutRes
    public int getLayout() {
        return R.layout.component_featured_image_title_text_item;
    }


}
