/*
 * Fills the offers grid holder's two view fields from a source view. bind finds the image and
 * clickable views by id, throwing if either is missing, and casts the image to its field type.
 * unbind nulls both fields so the holder drops its references to the views.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

// ButterKnife finds this binder by the view holder's class name
public class OffersCarouselGridAdapter$ViewHolder$$ViewBinder<T extends OffersCarouselGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_offers_carousel_grid_item_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.component_offers_carousel_grid_item_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.component_offers_carousel_grid_item_clickable, "field 'mClickable'");
    target.mClickable = view;
  }

  @Override
  public void unbind(T target) {
    target.mImage = null;
    target.mClickable = null;
  }
}
