/*
 * Binds the row views of a filter option into a FilterChildViewHolder and releases them again.
 * bind looks up each of the five required views in source by resource id, casts the typed ones and
 * stores them on the target's public fields. unbind nulls those same fields so the holder stops
 * referencing the view tree.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;
import android.widget.RadioButton;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomCheckBox;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class FiltersExpandableRecyclerAdapter$FilterChildViewHolder$$ViewBinder<T extends FiltersExpandableRecyclerAdapter.FilterChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message built from the given field description when the id is
    // missing from source, so a layout without this id breaks binding at once.
    view = finder.findRequiredView(source, R.id.filters_child_radio, "field 'mRadio'");
    target.mRadio = (RadioButton) finder.castView(view, R.id.filters_child_radio, "field 'mRadio'");
    view = finder.findRequiredView(source, R.id.filters_child_checkbox, "field 'mCheckBox'");
    target.mCheckBox = (CustomCheckBox) finder.castView(view, R.id.filters_child_checkbox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.filters_child_label, "field 'mLabel'");
    target.mLabel = (CustomTextView) finder.castView(view, R.id.filters_child_label, "field 'mLabel'");
    view = finder.findRequiredView(source, R.id.filters_child_divider, "field 'mDivider'");
    // The divider and the clickable area are kept as plain View, so they are stored without a
    // cast.
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.filters_child_clickable_view, "field 'mClickableView'");
    target.mClickableView = view;
  }

  @Override
  public void unbind(T target) {
    target.mRadio = null;
    target.mCheckBox = null;
    target.mLabel = null;
    target.mDivider = null;
    target.mClickableView = null;
  }
}
