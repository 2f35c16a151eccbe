/*
 * Butter Knife binding for the radio filter row. bind looks up three required views in the given
 * source, the radio button, its label and the quantity text, and casts each into the holder's
 * matching field. unbind nulls those same fields. Ids and field names here must match the holder's
 * @Bind declarations.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters.viewholders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class SubcategoriesRadioViewHolder$$ViewBinder<T extends br.com.dalvevo.posthaus.site.adapters.Filters.viewholders.SubcategoriesRadioViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming 'radioButton' if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.component_filter_subcategory_radio, "field 'radioButton'");
    // castView converts the found view to RadioButton, the field's declared type.
    target.radioButton = finder.castView(view, R.id.component_filter_subcategory_radio, "field 'radioButton'");
    view = finder.findRequiredView(source, R.id.component_filter_subcategory_radio_label, "field 'description'");
    target.description = finder.castView(view, R.id.component_filter_subcategory_radio_label, "field 'description'");
    view = finder.findRequiredView(source, R.id.component_filter_subcategory_radio_quantity, "field 'quantity'");
    target.quantity = finder.castView(view, R.id.component_filter_subcategory_radio_quantity, "field 'quantity'");
  }

  /**
   * Drops each reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.radioButton = null;
    target.description = null;
    target.quantity = null;
  }
}
