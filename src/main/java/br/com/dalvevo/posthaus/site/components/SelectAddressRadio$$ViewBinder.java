/*
 * Fills the seven view fields of a SelectAddressRadio from the children of its inflated layout,
 * finding each by resource id and casting it to the field's declared type. unbind clears the same
 * fields so the target stops holding those views. bind needs the layout already inflated into the
 * source, because every lookup here is required.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectAddressRadio$$ViewBinder<T extends SelectAddressRadio> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into that error
    // message.
    view = finder.findRequiredView(source, R.id.component_select_address_radio_radio, "field 'mRadio'");
    target.mRadio = finder.castView(view, R.id.component_select_address_radio_radio, "field 'mRadio'");
    view = finder.findRequiredView(source, R.id.component_select_address_radio_term, "field 'mTerm'");
    target.mTerm = finder.castView(view, R.id.component_select_address_radio_term, "field 'mTerm'");
    view = finder.findRequiredView(source, R.id.component_select_address_radio_horizontal_description, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.component_select_address_radio_horizontal_description, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.component_select_address_radio_horizontal_description_delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.component_select_address_radio_horizontal_description_delete, "field 'mDelete'");
    view = finder.findRequiredView(source, R.id.component_select_address_radio_vertical_description, "field 'mVerticalDescription'");
    target.mVerticalDescription = finder.castView(view, R.id.component_select_address_radio_vertical_description, "field 'mVerticalDescription'");
    view = finder.findRequiredView(source, R.id.component_select_address_radio_clickable, "field 'mClickable'");
    // mClickable is declared as a plain View, so the found view is assigned without a cast.
    target.mClickable = view;
    view = finder.findRequiredView(source, R.id.component_select_address_radio_ship_to_address_btn, "field 'mShipBtn'");
    target.mShipBtn = finder.castView(view, R.id.component_select_address_radio_ship_to_address_btn, "field 'mShipBtn'");
  }

  /**
   * Nulls every field that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.mRadio = null;
    target.mTerm = null;
    target.mEdit = null;
    target.mDelete = null;
    target.mVerticalDescription = null;
    target.mClickable = null;
    target.mShipBtn = null;
  }
}
