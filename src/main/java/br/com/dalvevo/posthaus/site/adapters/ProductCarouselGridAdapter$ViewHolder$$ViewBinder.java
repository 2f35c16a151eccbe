/*
 * Fills the view fields of a product carousel card holder from its inflated card, and empties them
 * again on unbind. bind finds each id under source and casts the view to the field's type; unbind
 * nulls the same seven fields, so the two methods must list the same fields.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

/**
 * The type bound T lets the binder write the holder's package-private fields directly.
 */
public class ProductCarouselGridAdapter$ViewHolder$$ViewBinder<T extends ProductCarouselGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes into the Finder's error message when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.component_product_carousel_grid_item_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.component_product_carousel_grid_item_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.component_product_carousel_grid_item_discount_badge, "field 'mDiscountBadge'");
    target.mDiscountBadge = finder.castView(view, R.id.component_product_carousel_grid_item_discount_badge, "field 'mDiscountBadge'");
    view = finder.findRequiredView(source, R.id.component_product_carousel_grid_item_new_badge, "field 'mNewBadge'");
    target.mNewBadge = finder.castView(view, R.id.component_product_carousel_grid_item_new_badge, "field 'mNewBadge'");
    view = finder.findRequiredView(source, R.id.component_product_carousel_grid_item_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.component_product_carousel_grid_item_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.component_product_carousel_grid_item_former_price, "field 'mFormerPrice'");
    target.mFormerPrice = finder.castView(view, R.id.component_product_carousel_grid_item_former_price, "field 'mFormerPrice'");
    view = finder.findRequiredView(source, R.id.component_product_carousel_grid_item_current_price, "field 'mCurrentPrice'");
    target.mCurrentPrice = finder.castView(view, R.id.component_product_carousel_grid_item_current_price, "field 'mCurrentPrice'");
    // The field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.component_product_carousel_grid_item_clickable, "field 'mClickable'");
    target.mClickable = view;
  }

  /**
   * Clears every field that bind set.
   */
  @Override public void unbind(T target) {
    target.mImage = null;
    target.mDiscountBadge = null;
    target.mNewBadge = null;
    target.mName = null;
    target.mFormerPrice = null;
    target.mCurrentPrice = null;
    target.mClickable = null;
  }
}
