/*
 * Copies the views of the shopping-list item layout into the thirteen annotated fields of a
 * ShoppingListItemMainInfo, and clears them again on unbind. bind looks up each view by its
 * resource id among source's views and casts it to the field's declared type. When binding goes
 * through ButterKnife.bind(this), source is the component itself. unbind sets every field back to
 * null. The component's fields are usable only after bind has run, and after unbind each of them
 * is a null reference again.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class ShoppingListItemMainInfo$$ViewBinder<T extends ShoppingListItemMainInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view, failing with an error that names the field (the
   * quoted string) if the id is missing from source. It then casts the view to the target field's
   * type. A layout that lacks any of these ids, or holds a view of another type under one, stops
   * the binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.component_shopping_list_item_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.component_shopping_list_item_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.component_shopping_list_item_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_size, "field 'mSize'");
    target.mSize = finder.castView(view, R.id.component_shopping_list_item_size, "field 'mSize'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_info_container, "field 'mInfoContainer'");
    target.mInfoContainer = finder.castView(view, R.id.component_shopping_list_item_info_container, "field 'mInfoContainer'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_price_exclude_button, "field 'mExcludeButton'");
    target.mExcludeButton = finder.castView(view, R.id.component_shopping_list_item_price_exclude_button, "field 'mExcludeButton'");
    // mPrice takes the view with the old-price id, while actualPrice takes the from-actual-price
    // view; the component's setData methods write into these two through those field names.
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_old_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.component_shopping_list_item_old_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_from_actual_price, "field 'actualPrice'");
    target.actualPrice = finder.castView(view, R.id.component_shopping_list_item_from_actual_price, "field 'actualPrice'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_rating, "field 'mRating'");
    target.mRating = finder.castView(view, R.id.component_shopping_list_item_rating, "field 'mRating'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_rating_text, "field 'mRatingText'");
    target.mRatingText = finder.castView(view, R.id.component_shopping_list_item_rating_text, "field 'mRatingText'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_rating_container, "field 'mRatingContainer'");
    target.mRatingContainer = finder.castView(view, R.id.component_shopping_list_item_rating_container, "field 'mRatingContainer'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_main_info_counter, "field 'mCounter'");
    target.mCounter = finder.castView(view, R.id.component_shopping_list_item_main_info_counter, "field 'mCounter'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_item_main_info_counter_container, "field 'mCounterContainer'");
    target.mCounterContainer = finder.castView(view, R.id.component_shopping_list_item_main_info_counter_container, "field 'mCounterContainer'");
  }

  /**
   * Clears the same thirteen fields in the same order as bind, dropping the component's references
   * to its child views; the views themselves stay in the layout.
   */
  @Override public void unbind(T target) {
    target.mImage = null;
    target.mName = null;
    target.mDescription = null;
    target.mSize = null;
    target.mInfoContainer = null;
    target.mExcludeButton = null;
    target.mPrice = null;
    target.actualPrice = null;
    target.mRating = null;
    target.mRatingText = null;
    target.mRatingContainer = null;
    target.mCounter = null;
    target.mCounterContainer = null;
  }
}
