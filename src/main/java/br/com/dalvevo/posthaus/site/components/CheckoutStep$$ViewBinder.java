/*
 * Connects a CheckoutStep to the three child views it styles. bind looks up each required view by
 * its resource id in the source, casts it to the field's type and stores it in the target, and
 * unbind clears the same three fields.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class CheckoutStep$$ViewBinder<T extends CheckoutStep> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted field name is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.component_checkout_step_img, "field 'mStepImage'");
    target.mStepImage = finder.castView(view, R.id.component_checkout_step_img, "field 'mStepImage'");
    view = finder.findRequiredView(source, R.id.component_checkout_step_name, "field 'mStepName'");
    target.mStepName = finder.castView(view, R.id.component_checkout_step_name, "field 'mStepName'");
    view = finder.findRequiredView(source, R.id.component_checkout_step_bkg, "field 'mStepBkg'");
    target.mStepBkg = finder.castView(view, R.id.component_checkout_step_bkg, "field 'mStepBkg'");
  }

  /**
   * After this call, setImage or setState on the target would throw NullPointerException, because
   * both use these fields.
   */
  @Override public void unbind(T target) {
    target.mStepImage = null;
    target.mStepName = null;
    target.mStepBkg = null;
  }
}
