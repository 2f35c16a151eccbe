/*
 * Connects the label, the mDt and mDd text views and the button of a FooterCallToActionButtonDtDd
 * to their fields, and clears them later. bind finds each id in source as a required view and
 * casts it to the field's type. unbind nulls all four fields, so the component's setters would
 * fail until bind runs again.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class FooterCallToActionButtonDtDd$$ViewBinder<T extends FooterCallToActionButtonDtDd> implements ButterKnife.ViewBinder<T> {
  /**
   * Each string names the field being filled, so a failure points to that lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.footer_call_to_action_button_dt_dd_label, "field 'mLabel'");
    target.mLabel = finder.castView(view, R.id.footer_call_to_action_button_dt_dd_label, "field 'mLabel'");
    view = finder.findRequiredView(source, R.id.footer_call_to_action_button_dt_dd_dt, "field 'mDt'");
    target.mDt = finder.castView(view, R.id.footer_call_to_action_button_dt_dd_dt, "field 'mDt'");
    view = finder.findRequiredView(source, R.id.footer_call_to_action_button_dt_dd_dd, "field 'mDd'");
    target.mDd = finder.castView(view, R.id.footer_call_to_action_button_dt_dd_dd, "field 'mDd'");
    view = finder.findRequiredView(source, R.id.footer_call_to_action_button_dt_dd_button, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.footer_call_to_action_button_dt_dd_button, "field 'mButton'");
  }

  @Override public void unbind(T target) {
    target.mLabel = null;
    target.mDt = null;
    target.mDd = null;
    target.mButton = null;
  }
}
