/*
 * Binds the three views of a filter group row (header, label and arrow) into a
 * FilterParentViewHolder by resource id, and nulls them on unbind. Each view is required, so a
 * missing id stops binding with an error that names the field.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class FiltersExpandableRecyclerAdapter$FilterParentViewHolder$$ViewBinder<T extends FiltersExpandableRecyclerAdapter.FilterParentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filters_parent_header, "field 'mHeader'");
    // The header is stored as plain View; only the label and the arrow need a cast to their own
    // types.
    target.mHeader = view;
    view = finder.findRequiredView(source, R.id.filters_parent_label, "field 'mLabel'");
    target.mLabel = (CustomTextView) finder.castView(view, R.id.filters_parent_label, "field 'mLabel'");
    view = finder.findRequiredView(source, R.id.filters_parent_arrow, "field 'mArrow'");
    target.mArrow = (ImageView) finder.castView(view, R.id.filters_parent_arrow, "field 'mArrow'");
  }

  @Override
  public void unbind(T target) {
    target.mHeader = null;
    target.mLabel = null;
    target.mArrow = null;
  }
}
