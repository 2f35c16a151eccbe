/*
 * Wires the views of an exchange list row into the fields of an ExchangeListItemMainInfo, and
 * clears them again. bind looks up each id in the given source with findRequiredView, casts the
 * view to the field's declared type with castView, and stores it on the target. unbind sets the
 * same nine fields back to null. bind needs the row layout to be inflated first, because every one
 * of these lookups is required.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class ExchangeListItemMainInfo$$ViewBinder<T extends ExchangeListItemMainInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each id names the field being filled, so a failed lookup or cast
   * reports which field it was for. The lookups run one after another, so if one id is absent the
   * fields after it are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_exchange_list_item_checkBox, "field 'mSelected'");
    target.mSelected = finder.castView(view, R.id.component_exchange_list_item_checkBox, "field 'mSelected'");
    view = finder.findRequiredView(source, R.id.component_exchange_list_item_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.component_exchange_list_item_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.component_exchange_list_item_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.component_exchange_list_item_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.component_exchange_list_item_main_info_counter, "field 'mCounter'");
    target.mCounter = finder.castView(view, R.id.component_exchange_list_item_main_info_counter, "field 'mCounter'");
    view = finder.findRequiredView(source, R.id.component_exchange_list_item_main_info_counter_container, "field 'mCounterContainer'");
    target.mCounterContainer = finder.castView(view, R.id.component_exchange_list_item_main_info_counter_container, "field 'mCounterContainer'");
    view = finder.findRequiredView(source, R.id.component_exchange_list_item_size, "field 'mSize'");
    target.mSize = finder.castView(view, R.id.component_exchange_list_item_size, "field 'mSize'");
    // The old-price id fills mPrice, which ExchangeListItemMainInfo uses to show the paid value.
    view = finder.findRequiredView(source, R.id.component_exchange_list_item_old_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.component_exchange_list_item_old_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.component_exchange_list_item_main_info_reason, "field 'mReason'");
    target.mReason = finder.castView(view, R.id.component_exchange_list_item_main_info_reason, "field 'mReason'");
    view = finder.findRequiredView(source, R.id.component_exchange_list_item_message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.component_exchange_list_item_message, "field 'mMessage'");
  }

  /**
   * Drops every view reference held by the target, so its fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mSelected = null;
    target.mImage = null;
    target.mName = null;
    target.mCounter = null;
    target.mCounterContainer = null;
    target.mSize = null;
    target.mPrice = null;
    target.mReason = null;
    target.mMessage = null;
  }
}
