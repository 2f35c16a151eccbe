/*
 * Wires the five view fields of an exchange-list row holder to their views by resource id, and
 * clears them again on unbind. ExchangeListAdapter's holder triggers the binding through
 * ButterKnife.bind in its constructor.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class ExchangeListAdapter$ViewHolder$$ViewBinder<T extends ExchangeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id in source and fails with the
   * quoted field description if the view is absent. castView then converts the view to the field's
   * declared type, CustomTextView or LinearLayout, using the same description in any error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_exchange_list_item_number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.component_exchange_list_item_number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.partial_exchange_description_list_order_date_definition, "field 'mCreationDate'");
    target.mCreationDate = finder.castView(view, R.id.partial_exchange_description_list_order_date_definition, "field 'mCreationDate'");
    view = finder.findRequiredView(source, R.id.partial_exchange_description_list_total_value_definition, "field 'mTotalValue'");
    target.mTotalValue = finder.castView(view, R.id.partial_exchange_description_list_total_value_definition, "field 'mTotalValue'");
    view = finder.findRequiredView(source, R.id.fragment_exchange_details_product_container, "field 'mProductContainer'");
    target.mProductContainer = finder.castView(view, R.id.fragment_exchange_details_product_container, "field 'mProductContainer'");
    view = finder.findRequiredView(source, R.id.partial_exchange_description_list_erro, "field 'mErro'");
    target.mErro = finder.castView(view, R.id.partial_exchange_description_list_erro, "field 'mErro'");
  }

  /**
   * Nulls every field bound above so the holder keeps no references to its views after unbinding;
   * a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mNumber = null;
    target.mCreationDate = null;
    target.mTotalValue = null;
    target.mProductContainer = null;
    target.mErro = null;
  }
}
