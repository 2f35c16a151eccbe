/*
 * A featured store item with a body, a title and a Filter, set in the constructor and only read
 * afterwards. getLayout returns the layout resource for this title-and-message variant.
 */
package br.com.dalvevo.posthaus.site.models.view.store;

import android.support.annotation.LayoutRes;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.commons.BaseFeaturedVisitable;
import br.com.dalvevo.posthaus.site.models.commons.Filter;

public class FeaturedTitleMessage extends BaseFeaturedVisitable {

    private String body;
    private String title;
    private Filter filter;

    /**
     * The body comes before the title here, unlike the title-then-text order in
     * FeaturedImageTitleText. Both are Strings, so a swapped call still compiles.
     */
    public FeaturedTitleMessage(String body, String title, Filter filter) {
        super();
        this.body = body;
        this.title = title;
        this.filter = filter;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public Filter getFilter() {
        return filter;
    }

    /**
     * This returns component_featured_title_message_item, the layout used to render this item.
     */
    @Override
    @LayoutRes
    public int getLayout() {
        return R.layout.component_featured_title_message_item;
    }


}
