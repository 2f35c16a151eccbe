/*
 * Finds the seven views of a product cell by id, assigning the image, the discount and new badges,
 * the name, both prices and the colors container to the holder. The name and price ids carry the
 * component_product_carousel_grid_item prefix, so the inflated grid layout must contain views with
 * those ids. A missing id makes findRequiredView fail, and castView converts each view to the
 * field's type.
 */
package br.com.dalvevo.posthaus.site.adapters.ProductGrid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class ProductGridItemViewHolder$$ViewBinder<T extends ProductGridItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_product_grid_item_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.component_product_grid_item_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.component_product_grid_item_discount_badge, "field 'mDiscountBadge'");
    target.mDiscountBadge = finder.castView(view, R.id.component_product_grid_item_discount_badge, "field 'mDiscountBadge'");
    view = finder.findRequiredView(source, R.id.component_product_grid_item_new_badge, "field 'mNewBadge'");
    target.mNewBadge = finder.castView(view, R.id.component_product_grid_item_new_badge, "field 'mNewBadge'");
    view = finder.findRequiredView(source, R.id.component_product_carousel_grid_item_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.component_product_carousel_grid_item_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.component_product_carousel_grid_item_former_price, "field 'mFormerPrice'");
    target.mFormerPrice = finder.castView(view, R.id.component_product_carousel_grid_item_former_price, "field 'mFormerPrice'");
    view = finder.findRequiredView(source, R.id.component_product_carousel_grid_item_current_price, "field 'mCurrentPrice'");
    target.mCurrentPrice = finder.castView(view, R.id.component_product_carousel_grid_item_current_price, "field 'mCurrentPrice'");
    view = finder.findRequiredView(source, R.id.component_product_grid_item_colors_container, "field 'mColorsContainer'");
    target.mColorsContainer = finder.castView(view, R.id.component_product_grid_item_colors_container, "field 'mColorsContainer'");
  }

  /**
   * Nulls every bound field so the holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.mImage = null;
    target.mDiscountBadge = null;
    target.mNewBadge = null;
    target.mName = null;
    target.mFormerPrice = null;
    target.mCurrentPrice = null;
    target.mColorsContainer = null;
  }
}
