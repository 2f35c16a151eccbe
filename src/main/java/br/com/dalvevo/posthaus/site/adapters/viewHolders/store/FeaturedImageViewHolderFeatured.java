/*
 * Shows an image-only featured entry and reports its filter to the adapter listener when the image
 * is tapped.
 */
package br.com.dalvevo.posthaus.site.adapters.viewHolders.store;

import android.support.annotation.LayoutRes;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.FeaturedAdapter;
import br.com.dalvevo.posthaus.site.components.RatioImageView;
import br.com.dalvevo.posthaus.site.models.view.store.FeaturedImage;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.PicassoHelper;

import butterknife.Bind;

public class FeaturedImageViewHolderFeatured extends FeaturedBaseViewHolder<FeaturedImage> {
    @LayoutRes public static final int LAYOUT = R.layout.component_featured_image_item;

    @Bind(R.id.component_featured_image_item_image)
    RatioImageView imageView;

    public FeaturedImageViewHolderFeatured(View view) {
        super(view);
    }

    @Override
    public void bind(final FeaturedImage featuredImage, final FeaturedAdapter.FeaturedAdapterListener listener) {
        // Same resize call with argument 8 as the image-title-text holder, but loaded with plain
        // loadImage instead of the fit-center variant.
        final String imageUrl = ImageHelper.getInstance().getImageRightSize(featuredImage.getImageUrl(), 8);
        PicassoHelper.loadImage(imageView, imageUrl, view.getContext());

        // Set anew on each bind, so recycled rows report the filter of their current item.
        imageView.setOnClickListener(
                v -> listener.onFeaturedListItemClick(featuredImage.getFilter())
        );
    }
}
