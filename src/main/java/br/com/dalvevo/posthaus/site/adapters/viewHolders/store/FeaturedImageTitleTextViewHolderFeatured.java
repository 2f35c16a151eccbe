/*
 * Shows a featured entry made of title, text and image, loading the image scaled to fit the image
 * view. Both the button and the image report the entry's filter to the adapter listener when
 * tapped, so either leads to the same action.
 */
package br.com.dalvevo.posthaus.site.adapters.viewHolders.store;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.FeaturedAdapter;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.models.view.store.FeaturedImageTitleText;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.PicassoHelper;

import butterknife.Bind;

public class FeaturedImageTitleTextViewHolderFeatured extends FeaturedBaseViewHolder<FeaturedImageTitleText> {
    /**
     * Same id the type factory switches on to build this holder.
     */
    @LayoutRes public static final int LAYOUT = R.layout.component_featured_image_title_text_item;

    @Bind(R.id.component_featured_image_title_text_item_title)
    CustomTextView title;

    @Bind(R.id.component_featured_image_title_text_item_body)
    CustomTextView body;

    @Bind(R.id.component_featured_image_title_text_item_image)
    ImageView imageView;

    @Bind(R.id.component_featured_image_title_text_item_button)
    Button button;

    public FeaturedImageTitleTextViewHolderFeatured(View view) {
        super(view);
    }

    @Override
    public void bind(final FeaturedImageTitleText featuredImageTitleText, final FeaturedAdapter.FeaturedAdapterListener listener) {
        title.setText(featuredImageTitleText.getTitle());
        body.setText(featuredImageTitleText.getText());

        // The image address goes through ImageHelper with the fixed argument 8 before loading.
        final String imageUrl = ImageHelper.getInstance().getImageRightSize(featuredImageTitleText.getImageUrl(), 8);

        PicassoHelper.loadImageFitCenter(imageView, imageUrl, view.getContext());

        // Listeners are replaced on every bind, so a recycled holder always reports the filter of
        // the item it currently shows.
        button.setOnClickListener(
                v -> listener.onFeaturedListItemClick(featuredImageTitleText.getFilter())
        );

        imageView.setOnClickListener(
                v -> listener.onFeaturedListItemClick(featuredImageTitleText.getFilter())
        );
    }
}
