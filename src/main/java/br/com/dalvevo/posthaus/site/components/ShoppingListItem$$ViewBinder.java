/*
 * Fills the four view fields of a ShoppingListItem from its inflated layout, finding each by id
 * and casting it to the field's type. unbind clears them afterwards. Each lookup is required, so
 * every id must exist in the layout.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ShoppingListItem$$ViewBinder<T extends ShoppingListItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_main_info, "field 'mMainInfo'");
    target.mMainInfo = finder.castView(view, R.id.component_shopping_list_item_main_info, "field 'mMainInfo'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_old_price, "field 'oldPrice'");
    target.oldPrice = finder.castView(view, R.id.component_shopping_list_item_old_price, "field 'oldPrice'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_from_actual_price, "field 'actualPrice'");
    target.actualPrice = finder.castView(view, R.id.component_shopping_list_item_from_actual_price, "field 'actualPrice'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_observation, "field 'mObservation'");
    target.mObservation = finder.castView(view, R.id.component_shopping_list_item_observation, "field 'mObservation'");
  }

  /**
   * Releases the same four views that bind set, so the target stops holding them.
   */
  @Override public void unbind(T target) {
    target.mMainInfo = null;
    target.oldPrice = null;
    target.actualPrice = null;
    target.mObservation = null;
  }
}
