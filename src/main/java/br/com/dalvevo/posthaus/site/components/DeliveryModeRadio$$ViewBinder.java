/*
 * Looks up the six child views of a DeliveryModeRadio by resource id and stores them in the
 * target's package-private fields. unbind clears those fields again. Each lookup uses
 * findRequiredView, so a missing view fails binding; the quoted field name is the label used in
 * that failure.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

/**
 * The type parameter lets the same binder fill any subclass of DeliveryModeRadio, since it only
 * touches fields declared there.
 */
public class DeliveryModeRadio$$ViewBinder<T extends DeliveryModeRadio> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_delivery_mode_radio_radio, "field 'mRadio'");
    target.mRadio = finder.castView(view, R.id.component_delivery_mode_radio_radio, "field 'mRadio'");
    view = finder.findRequiredView(source, R.id.component_delivery_mode_radio_term, "field 'mTerm'");
    target.mTerm = finder.castView(view, R.id.component_delivery_mode_radio_term, "field 'mTerm'");
    view = finder.findRequiredView(source, R.id.component_delivery_mode_radio_horizontal_description, "field 'mHorizontalDescription'");
    target.mHorizontalDescription = finder.castView(view, R.id.component_delivery_mode_radio_horizontal_description, "field 'mHorizontalDescription'");
    view = finder.findRequiredView(source, R.id.component_delivery_mode_radio_vertical_description, "field 'mVerticalDescription'");
    target.mVerticalDescription = finder.castView(view, R.id.component_delivery_mode_radio_vertical_description, "field 'mVerticalDescription'");
    view = finder.findRequiredView(source, R.id.component_delivery_mode_radio_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.component_delivery_mode_radio_container, "field 'mContainer'");
    // mClickable is declared as a plain View, so the found view is assigned directly without the
    // castView step used for the typed fields above.
    view = finder.findRequiredView(source, R.id.component_delivery_mode_radio_clickable, "field 'mClickable'");
    target.mClickable = view;
  }

  /**
   * Nulling every bound field drops the target's references to the views; after this the fields
   * must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mRadio = null;
    target.mTerm = null;
    target.mHorizontalDescription = null;
    target.mVerticalDescription = null;
    target.mContainer = null;
    target.mClickable = null;
  }
}
