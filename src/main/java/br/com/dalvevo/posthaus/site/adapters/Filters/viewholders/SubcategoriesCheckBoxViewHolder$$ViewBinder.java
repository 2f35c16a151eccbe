/*
 * Butter Knife binding for the checkbox filter row. bind looks up three required child views in
 * the given source and casts each into the matching field of the holder. unbind clears the same
 * three fields, so both methods must stay in step with the holder's @Bind fields.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class SubcategoriesCheckBoxViewHolder$$ViewBinder<T extends br.com.dalvevo.posthaus.site.adapters.Filters.viewholders.SubcategoriesCheckBoxViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.component_filters_subcategory_select, "field 'icon'");
    // castView converts the found view to the field's declared type, here ImageView.
    target.icon = finder.castView(view, R.id.component_filters_subcategory_select, "field 'icon'");
    view = finder.findRequiredView(source, R.id.component_filters_subcategory_name, "field 'subcategoryName'");
    target.subcategoryName = finder.castView(view, R.id.component_filters_subcategory_name, "field 'subcategoryName'");
    view = finder.findRequiredView(source, R.id.component_filters_subcategory_quantity, "field 'quantity'");
    target.quantity = finder.castView(view, R.id.component_filters_subcategory_quantity, "field 'quantity'");
  }

  /**
   * Nulls each reference so the holder stops pointing at the inflated views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.subcategoryName = null;
    target.quantity = null;
  }
}
