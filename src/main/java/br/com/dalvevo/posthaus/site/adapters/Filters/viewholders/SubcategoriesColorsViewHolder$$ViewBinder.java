/*
 * Butter Knife binding for the colour filter row. bind looks up four required child views in the
 * given source and casts each into the holder field of the same name: the selection icon, the
 * colour square, the description and the quantity. unbind clears the same four fields. The id and
 * field pairs here must match the holder's @Bind declarations, since each lookup fails when its id
 * is missing.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters.viewholders;

import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.ColorSquare;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class SubcategoriesColorsViewHolder$$ViewBinder<T extends br.com.dalvevo.posthaus.site.adapters.Filters.viewholders.SubcategoriesColorsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from the holder's constructor through ButterKnife.bind, with the row view as the
   * source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only to name the field in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.component_filters_subcategory_color_select, "field 'icon'");
    target.icon = finder.castView(view, R.id.component_filters_subcategory_color_select, "field 'icon'");
    view = finder.findRequiredView(source, R.id.component_filters_subcategory_color_square, "field 'colorSquare'");
    // castView converts to the field's declared type, ColorSquare.
    target.colorSquare = finder.castView(view, R.id.component_filters_subcategory_color_square, "field 'colorSquare'");
    view = finder.findRequiredView(source, R.id.component_filters_subcategory_color_description, "field 'subcategoryColorDescription'");
    target.subcategoryColorDescription = finder.castView(view, R.id.component_filters_subcategory_color_description, "field 'subcategoryColorDescription'");
    view = finder.findRequiredView(source, R.id.component_filters_subcategory_color_quantity, "field 'quantity'");
    target.quantity = finder.castView(view, R.id.component_filters_subcategory_color_quantity, "field 'quantity'");
  }

  /**
   * Clears every bound reference so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.colorSquare = null;
    target.subcategoryColorDescription = null;
    target.quantity = null;
  }
}
