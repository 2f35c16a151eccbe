/*
 * Copies the views of one wishlist row into the fields of a WishlistAdapter.ViewHolder, finding
 * each by its resource id, and sets those same fields back to null on unbind.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.ShoppingListItemMainInfo;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class WishlistAdapter$ViewHolder$$ViewBinder<T extends WishlistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the seven fields takes two steps. findRequiredView looks the id up in source and fails
   * with an error naming the field if it is absent. castView then converts the view to the field's
   * type and fails the same way if the type does not match. Every lookup is required, so the row
   * layout must contain all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.component_wishlist_item_shopping_list_main_info, "field 'mShoppingListMainInfo'");
    target.mShoppingListMainInfo = (ShoppingListItemMainInfo) finder.castView(view, R.id.component_wishlist_item_shopping_list_main_info, "field 'mShoppingListMainInfo'");
    view = (View) finder.findRequiredView(source, R.id.component_wishlist_item_add_to_cart_btn, "field 'mAddToCartBtn'");
    target.mAddToCartBtn = (CustomButton) finder.castView(view, R.id.component_wishlist_item_add_to_cart_btn, "field 'mAddToCartBtn'");
    view = (View) finder.findRequiredView(source, R.id.component_wishlist_item_warn_me_button, "field 'mWarnMeBtn'");
    target.mWarnMeBtn = (CustomButton) finder.castView(view, R.id.component_wishlist_item_warn_me_button, "field 'mWarnMeBtn'");
    view = (View) finder.findRequiredView(source, R.id.component_wishlist_item_comments_container, "field 'mCommentsContainer'");
    target.mCommentsContainer = (LinearLayout) finder.castView(view, R.id.component_wishlist_item_comments_container, "field 'mCommentsContainer'");
    view = (View) finder.findRequiredView(source, R.id.component_wishlist_item_add_comment, "field 'mAddComment'");
    target.mAddComment = (CustomButton) finder.castView(view, R.id.component_wishlist_item_add_comment, "field 'mAddComment'");
    view = (View) finder.findRequiredView(source, R.id.component_wishlist_item_comments_title, "field 'mCommentsTitle'");
    target.mCommentsTitle = (CustomTextView) finder.castView(view, R.id.component_wishlist_item_comments_title, "field 'mCommentsTitle'");
    view = (View) finder.findRequiredView(source, R.id.component_wishlist_item_unavailable, "field 'mUnavailable'");
    target.mUnavailable = (CustomTextView) finder.castView(view, R.id.component_wishlist_item_unavailable, "field 'mUnavailable'");
  }

  /**
   * Clears exactly the seven fields that bind sets, which drops the holder's references to the
   * row's views; mData and any click listeners are left untouched.
   */
  @Override public void unbind(T target) {
    target.mShoppingListMainInfo = null;
    target.mAddToCartBtn = null;
    target.mWarnMeBtn = null;
    target.mCommentsContainer = null;
    target.mAddComment = null;
    target.mCommentsTitle = null;
    target.mUnavailable = null;
  }
}
