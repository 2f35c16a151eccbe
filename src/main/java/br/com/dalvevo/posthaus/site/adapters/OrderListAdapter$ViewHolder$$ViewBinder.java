/*
 * Fills the view fields of an order-list row holder from its inflated row, and empties them again
 * on unbind. bind looks up each resource id under source through ButterKnife's Finder, then casts
 * the found view to the field's declared type and stores it on the target holder. unbind nulls
 * every field that bind sets, so the two methods must list the same fields: add or drop a field in
 * both. ButterKnife.bind(this, view) in the holder's constructor finds this class by its name and
 * calls bind with the row view as source.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.OrderStatus;
import br.com.dalvevo.posthaus.site.components.OrderSummaryGrid;

import butterknife.ButterKnife;

/**
 * The type bound T lets the binder write the holder's package-private fields directly, with no
 * reflection.
 */
public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per holder, when the row is created, so a row missing any of these ids fails at
   * creation rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and the Finder puts it in its error message when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.component_orders_list_item_images, "field 'mImages'");
    target.mImages = finder.castView(view, R.id.component_orders_list_item_images, "field 'mImages'");
    view = finder.findRequiredView(source, R.id.component_orders_list_item_number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.component_orders_list_item_number, "field 'mNumber'");
    // These ids belong to an order description block inside the row layout, but they are looked up
    // under the same source view as the row's own ids.
    view = finder.findRequiredView(source, R.id.partial_order_description_list_status_term, "field 'mStatusTerm'");
    target.mStatusTerm = finder.castView(view, R.id.partial_order_description_list_status_term, "field 'mStatusTerm'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_status_definition, "field 'mStatusDefinition'");
    target.mStatusDefinition = finder.castView(view, R.id.partial_order_description_list_status_definition, "field 'mStatusDefinition'");
    // Three of the fields bound here are Space views that sit beside a term and definition pair;
    // the holder hides the delivery-date one together with its pair.
    view = finder.findRequiredView(source, R.id.partial_order_description_list_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.partial_order_description_list_status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_order_date_term, "field 'mOrderDateTerm'");
    target.mOrderDateTerm = finder.castView(view, R.id.partial_order_description_list_order_date_term, "field 'mOrderDateTerm'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_order_date_definition, "field 'mOrderDateDefinition'");
    target.mOrderDateDefinition = finder.castView(view, R.id.partial_order_description_list_order_date_definition, "field 'mOrderDateDefinition'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_order_date, "field 'mOrderDate'");
    target.mOrderDate = finder.castView(view, R.id.partial_order_description_list_order_date, "field 'mOrderDate'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_delivery_date_term, "field 'mDeliveryDateTerm'");
    target.mDeliveryDateTerm = finder.castView(view, R.id.partial_order_description_list_delivery_date_term, "field 'mDeliveryDateTerm'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_delivery_date_definition, "field 'mDeliveryDateDefinition'");
    target.mDeliveryDateDefinition = finder.castView(view, R.id.partial_order_description_list_delivery_date_definition, "field 'mDeliveryDateDefinition'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_delivery_date, "field 'mDeliveryDate'");
    target.mDeliveryDate = finder.castView(view, R.id.partial_order_description_list_delivery_date, "field 'mDeliveryDate'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_total_value_term, "field 'mTotalValueTerm'");
    target.mTotalValueTerm = finder.castView(view, R.id.partial_order_description_list_total_value_term, "field 'mTotalValueTerm'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_payment_term, "field 'mPaymentTerm'");
    target.mPaymentTerm = finder.castView(view, R.id.partial_order_description_list_payment_term, "field 'mPaymentTerm'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_payment_definition, "field 'mPaymentDefinition'");
    target.mPaymentDefinition = finder.castView(view, R.id.partial_order_description_list_payment_definition, "field 'mPaymentDefinition'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_payment, "field 'mPayment'");
    target.mPayment = finder.castView(view, R.id.partial_order_description_list_payment, "field 'mPayment'");
    // The order of lookups does not matter, because each one is independent; this field is bound
    // after the payment fields.
    view = finder.findRequiredView(source, R.id.partial_order_description_list_total_value_definition, "field 'mTotalValueDefinition'");
    target.mTotalValueDefinition = finder.castView(view, R.id.partial_order_description_list_total_value_definition, "field 'mTotalValueDefinition'");
    view = finder.findRequiredView(source, R.id.component_orders_list_item_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.component_orders_list_item_container, "field 'mContainer'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.component_orders_list_item_clickable, "field 'mClickable'");
    target.mClickable = view;
  }

  /**
   * Nulls the same eighteen fields that bind set, so the holder keeps no references to the row's
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mImages = null;
    target.mNumber = null;
    target.mStatusTerm = null;
    target.mStatusDefinition = null;
    target.mStatus = null;
    target.mOrderDateTerm = null;
    target.mOrderDateDefinition = null;
    target.mOrderDate = null;
    target.mDeliveryDateTerm = null;
    target.mDeliveryDateDefinition = null;
    target.mDeliveryDate = null;
    target.mTotalValueTerm = null;
    target.mPaymentTerm = null;
    target.mPaymentDefinition = null;
    target.mPayment = null;
    target.mTotalValueDefinition = null;
    target.mContainer = null;
    target.mClickable = null;
  }
}
