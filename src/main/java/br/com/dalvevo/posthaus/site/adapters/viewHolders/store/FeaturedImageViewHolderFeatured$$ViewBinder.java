/*
 * Binds and clears the single ratio image field of the image-only featured holder.
 */
package br.com.dalvevo.posthaus.site.adapters.viewHolders.store;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.RatioImageView;

import butterknife.ButterKnife;

public class FeaturedImageViewHolderFeatured$$ViewBinder<T extends FeaturedImageViewHolderFeatured> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_featured_image_item_image, "field 'imageView'");
    // The cast fails if the view under that id is not a RatioImageView.
    target.imageView = (RatioImageView) finder.castView(view, R.id.component_featured_image_item_image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
