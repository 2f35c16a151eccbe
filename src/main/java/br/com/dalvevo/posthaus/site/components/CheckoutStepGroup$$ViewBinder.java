/*
 * Connects a CheckoutStepGroup to its three step views and two separators. bind finds each
 * required view by resource id in the source, casts the steps to CheckoutStep and stores the
 * separators as plain views; unbind nulls all five fields.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class CheckoutStepGroup$$ViewBinder<T extends CheckoutStepGroup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_checkout_step_group_1, "field 'mStep1'");
    target.mStep1 = finder.castView(view, R.id.component_checkout_step_group_1, "field 'mStep1'");
    view = finder.findRequiredView(source, R.id.component_checkout_step_group_2, "field 'mStep2'");
    target.mStep2 = finder.castView(view, R.id.component_checkout_step_group_2, "field 'mStep2'");
    view = finder.findRequiredView(source, R.id.component_checkout_step_group_3, "field 'mStep3'");
    target.mStep3 = finder.castView(view, R.id.component_checkout_step_group_3, "field 'mStep3'");
    // Separators are stored without a cast because their fields are typed View, so a view of any
    // class with that id is accepted.
    view = finder.findRequiredView(source, R.id.component_checkout_step_group_separator_1, "field 'mSeparator1'");
    target.mSeparator1 = view;
    view = finder.findRequiredView(source, R.id.component_checkout_step_group_separator_2, "field 'mSeparator2'");
    target.mSeparator2 = view;
  }

  /**
   * After this call, setStep on the target would throw NullPointerException, since it uses every
   * one of these fields.
   */
  @Override public void unbind(T target) {
    target.mStep1 = null;
    target.mStep2 = null;
    target.mStep3 = null;
    target.mSeparator1 = null;
    target.mSeparator2 = null;
  }
}
