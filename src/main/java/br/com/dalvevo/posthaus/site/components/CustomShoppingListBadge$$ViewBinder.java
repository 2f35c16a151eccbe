/*
 * Finds the badge's image and label views by id and assigns them to the target's fields, failing
 * with the quoted field description if either id is missing; unbind sets both fields back to null.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class CustomShoppingListBadge$$ViewBinder<T extends br.com.dalvevo.posthaus.site.components.CustomShoppingListBadge> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_shopping_list_badge_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.custom_shopping_list_badge_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.custom_shopping_list_badge_label, "field 'mLabel'");
    target.mLabel = finder.castView(view, R.id.custom_shopping_list_badge_label, "field 'mLabel'");
  }

  @Override public void unbind(T target) {
    target.mImage = null;
    target.mLabel = null;
  }
}
