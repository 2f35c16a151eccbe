/*
 * Looks up the button in a review list's button row and assigns it to ButtonViewHolder.mButton
 * when ButterKnife binds that holder, and clears the field again on unbind.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;

import butterknife.ButterKnife;

public class ReviewDetailAdapter$ButtonViewHolder$$ViewBinder<T extends ReviewDetailAdapter.ButtonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string names the target field in the error ButterKnife reports if the layout
    // has no view with this id.
    view = (View) finder.findRequiredView(source, R.id.component_reviews_button_view_button, "field 'mButton'");
    target.mButton = (CustomButton) finder.castView(view, R.id.component_reviews_button_view_button, "field 'mButton'");
  }

  @Override public void unbind(T target) {
    target.mButton = null;
  }
}
