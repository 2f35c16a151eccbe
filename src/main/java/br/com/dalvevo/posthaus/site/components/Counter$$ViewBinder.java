/*
 * Connects a Counter to its minus button, value label and plus button. bind finds each required
 * view by resource id in the source and casts it to the field's type, ImageView for the buttons
 * and CustomTextView for the label, and unbind nulls all three fields.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class Counter$$ViewBinder<T extends Counter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_counter_minus, "field 'mCounterMinus'");
    target.mCounterMinus = finder.castView(view, R.id.component_counter_minus, "field 'mCounterMinus'");
    view = finder.findRequiredView(source, R.id.component_counter_value, "field 'mCounterValue'");
    target.mCounterValue = finder.castView(view, R.id.component_counter_value, "field 'mCounterValue'");
    view = finder.findRequiredView(source, R.id.component_counter_plus, "field 'mCounterPlus'");
    target.mCounterPlus = finder.castView(view, R.id.component_counter_plus, "field 'mCounterPlus'");
  }

  /**
   * Once the label field is cleared, getValue, setValue and the button handlers on the target
   * throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mCounterMinus = null;
    target.mCounterValue = null;
    target.mCounterPlus = null;
  }
}
