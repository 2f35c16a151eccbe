/*
 * Shows a text-only featured entry with title and body, and its button forwards the entry's filter
 * to the adapter listener.
 */
package br.com.dalvevo.posthaus.site.adapters.viewHolders.store;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.Button;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.FeaturedAdapter;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.models.view.store.FeaturedTitleMessage;

import butterknife.Bind;

public class FeaturedTitleMessageViewHolderFeatured extends FeaturedBaseViewHolder<FeaturedTitleMessage> {
    /**
     * Matches the layout id the type factory maps to this holder, which also serves as the item's
     * view type.
     */
    @LayoutRes public static final int LAYOUT = R.layout.component_featured_title_message_item;

    @Bind(R.id.component_featured_title_message_item_title)
    CustomTextView title;

    @Bind(R.id.component_featured_title_message_item_body)
    CustomTextView body;

    @Bind(R.id.component_featured_title_message_item_button)
    Button button;

    public FeaturedTitleMessageViewHolderFeatured(View view) {
        super(view);
    }

    @Override
    public void bind(final FeaturedTitleMessage featuredTitleMessage, final FeaturedAdapter.FeaturedAdapterListener listener) {
        title.setText(featuredTitleMessage.getTitle());
        body.setText(featuredTitleMessage.getBody());

        button.setOnClickListener(
                v -> listener.onFeaturedListItemClick(featuredTitleMessage.getFilter())
        );
    }
}
