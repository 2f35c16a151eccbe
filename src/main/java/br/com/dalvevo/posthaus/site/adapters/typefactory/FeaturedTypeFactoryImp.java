/*
 * Uses each featured item's layout resource id as its view type, then turns that same id back into
 * the matching view holder class when the list needs a new row. The layout id is thus both the
 * type key and the switch selector.
 */
package br.com.dalvevo.posthaus.site.adapters.typefactory;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.viewHolders.store.FeaturedBaseViewHolder;
import br.com.dalvevo.posthaus.site.adapters.viewHolders.store.FeaturedImageTitleTextViewHolderFeatured;
import br.com.dalvevo.posthaus.site.adapters.viewHolders.store.FeaturedImageViewHolderFeatured;
import br.com.dalvevo.posthaus.site.adapters.viewHolders.store.FeaturedTitleMessageViewHolderFeatured;

public class FeaturedTypeFactoryImp implements FeaturedTypeFactory {
    @Override
    public int type(FeaturedVisitable featuredVisitable) {
        return featuredVisitable.getLayout();
    }

    @Override
    public FeaturedBaseViewHolder createViewHolder(int type, View view) {
        // Stays null for any type not listed below, so callers receive null for an unknown layout
        // id.
        FeaturedBaseViewHolder baseViewHolder = null;

        switch(type) {
            case R.layout.component_featured_title_message_item:
                baseViewHolder = new FeaturedTitleMessageViewHolderFeatured(view);
                break;
            case R.layout.component_featured_image_item:
                baseViewHolder = new FeaturedImageViewHolderFeatured(view);
                break;
            case R.layout.component_featured_image_title_text_item:
                baseViewHolder = new FeaturedImageTitleTextViewHolderFeatured(view);
                break;
            default:
                break;
        }

        return baseViewHolder;
    }
}
