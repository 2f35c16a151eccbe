/*
 * Looks up the three views of a category row by id and assigns them to the holder's container,
 * categoryName and subcategoriesSelected fields. unbind sets the same fields back to null.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class CategoryViewHolder$$ViewBinder<T extends CategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing, and castView
    // converts the view to the field's type, so the row layout needs all three ids.
    view = finder.findRequiredView(source, R.id.component_filters_category_container, "field 'container'");
    target.container = finder.castView(view, R.id.component_filters_category_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.component_filters_category_item_name, "field 'categoryName'");
    target.categoryName = finder.castView(view, R.id.component_filters_category_item_name, "field 'categoryName'");
    view = finder.findRequiredView(source, R.id.component_filters_category_subcategories_selected, "field 'subcategoriesSelected'");
    target.subcategoriesSelected = finder.castView(view, R.id.component_filters_category_subcategories_selected, "field 'subcategoriesSelected'");
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.categoryName = null;
    target.subcategoriesSelected = null;
  }
}
