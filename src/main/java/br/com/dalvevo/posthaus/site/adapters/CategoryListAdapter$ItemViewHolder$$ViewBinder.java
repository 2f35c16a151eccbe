/*
 * Binds the item holder's single text view by id and casts it into itemText, and unbind clears it.
 * The view is required, so binding fails with the field's name if the layout lacks it.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class CategoryListAdapter$ItemViewHolder$$ViewBinder<T extends CategoryListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_category_list_section_item_text, "field 'itemText'");
    target.itemText = finder.castView(view, R.id.component_category_list_section_item_text, "field 'itemText'");
  }

  @Override public void unbind(T target) {
    target.itemText = null;
  }
}
