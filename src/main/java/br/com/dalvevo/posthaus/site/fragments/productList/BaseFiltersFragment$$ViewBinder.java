/*
 * Binds five views of the filters layout to the fields of BaseFiltersFragment or a subclass. bind
 * looks up each id in the source and casts it to its field's type. The field name is passed along
 * for error messages. findRequiredView fails if the layout lacks any of these ids. unbind clears
 * the same five fields, so the fragment holds no views after unbinding.
 */
package br.com.dalvevo.posthaus.site.fragments.productList;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BaseFiltersFragment$$ViewBinder<T extends BaseFiltersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filters_categories_recycler_view, "field 'categoriesRecyclerView'");
    target.categoriesRecyclerView = finder.castView(view, R.id.filters_categories_recycler_view, "field 'categoriesRecyclerView'");
    view = finder.findRequiredView(source, R.id.filters_subcategories_recycler_view, "field 'subcategoriesRecyclerView'");
    target.subcategoriesRecyclerView = finder.castView(view, R.id.filters_subcategories_recycler_view, "field 'subcategoriesRecyclerView'");
    view = finder.findRequiredView(source, R.id.filters_clear_button, "field 'mClearButton'");
    target.mClearButton = finder.castView(view, R.id.filters_clear_button, "field 'mClearButton'");
    view = finder.findRequiredView(source, R.id.filters_filter_button, "field 'mFilterButton'");
    target.mFilterButton = finder.castView(view, R.id.filters_filter_button, "field 'mFilterButton'");
    view = finder.findRequiredView(source, R.id.filters_subcategories_search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.filters_subcategories_search_view, "field 'searchView'");
  }

  /**
   * Clears exactly the fields bind set; a field added to one method needs adding to the other.
   */
  @Override
  public void unbind(T target) {
    target.categoriesRecyclerView = null;
    target.subcategoriesRecyclerView = null;
    target.mClearButton = null;
    target.mFilterButton = null;
    target.searchView = null;
  }
}
