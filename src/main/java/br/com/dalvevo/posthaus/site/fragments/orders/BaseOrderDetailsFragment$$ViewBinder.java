/*
 * Looks up each view that the order-details fragment uses by its resource id and stores it in the
 * matching field of the fragment, then sets those fields back to null when the view goes away.
 * bind runs from ButterKnife.bind(this, view) in onCreateView, with the inflated layout as source.
 * unbind runs from ButterKnife.unbind(this) in onDestroyView. Between those two calls the
 * fragment's fields point at live views, and the fragment's setup and setter methods rely on that.
 * The two methods touch exactly the same set of fields, in the same order.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.BankBill;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.HorizontalDLGrid;
import br.com.dalvevo.posthaus.site.components.OrderStatus;

import butterknife.ButterKnife;

/**
 * Typed on T so that one binder serves BaseOrderDetailsFragment and any subclass, because the
 * fields it writes are declared on the base class and are package-visible to this class.
 */
public class BaseOrderDetailsFragment$$ViewBinder<T extends BaseOrderDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by a lookup followed by a cast, one after another, so a failure partway
   * through leaves the earlier fields assigned and the later ones untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to the castView call on the next line.
    View view;
    // findRequiredView searches source for the id and throws if nothing matches. The quoted
    // description names the field in that error, so a layout missing this id stops the fragment's
    // view creation here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.fragment_order_details_product_container, "field 'mProductContainer'");
    // castView converts the found View to the declared type of the target field, here
    // LinearLayout, and reports the same description if the view is of another class.
    target.mProductContainer = finder.castView(view, R.id.fragment_order_details_product_container, "field 'mProductContainer'");
    // The order-status row is bound as three views: a label, the OrderStatus widget, and a Space
    // spacer. Each later row in the description list follows the same term, definition and spacer
    // pattern, so the fragment can hide a whole row by hiding its three views.
    view = finder.findRequiredView(source, R.id.partial_order_description_list_status_term, "field 'mStatusTerm'");
    target.mStatusTerm = finder.castView(view, R.id.partial_order_description_list_status_term, "field 'mStatusTerm'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_status_definition, "field 'mStatusDefinition'");
    target.mStatusDefinition = finder.castView(view, R.id.partial_order_description_list_status_definition, "field 'mStatusDefinition'");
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
    view = finder.findRequiredView(source, R.id.partial_order_description_list_freight_type_term, "field 'mFreightTypeTerm'");
    target.mFreightTypeTerm = finder.castView(view, R.id.partial_order_description_list_freight_type_term, "field 'mFreightTypeTerm'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_freight_type_definition, "field 'mFreightTypeDefinition'");
    target.mFreightTypeDefinition = finder.castView(view, R.id.partial_order_description_list_freight_type_definition, "field 'mFreightTypeDefinition'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_freight_type, "field 'mFreightType'");
    target.mFreightType = finder.castView(view, R.id.partial_order_description_list_freight_type, "field 'mFreightType'");
    // The discount row has no term view. Its definition field is bound to a HorizontalDLGrid,
    // which receives a list of items instead of a single text.
    view = finder.findRequiredView(source, R.id.partial_order_description_list_discount_dl, "field 'mDiscountDefinition'");
    target.mDiscountDefinition = finder.castView(view, R.id.partial_order_description_list_discount_dl, "field 'mDiscountDefinition'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_discount, "field 'mDiscount'");
    target.mDiscount = finder.castView(view, R.id.partial_order_description_list_discount, "field 'mDiscount'");
    // The total-value row binds only a term and a definition and has no spacer field, so the
    // fragment has nothing extra to hide for it.
    view = finder.findRequiredView(source, R.id.partial_order_description_list_total_value_term, "field 'mTotalValueTerm'");
    target.mTotalValueTerm = finder.castView(view, R.id.partial_order_description_list_total_value_term, "field 'mTotalValueTerm'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_total_value_definition, "field 'mTotalValueDefinition'");
    target.mTotalValueDefinition = finder.castView(view, R.id.partial_order_description_list_total_value_definition, "field 'mTotalValueDefinition'");
    // The payment-mode block is bound from ids with a different prefix from the description-list
    // rows: a title text, a detail text and an ImageView.
    view = finder.findRequiredView(source, R.id.partial_payment_mode_dl_payment_mode_dt, "field 'mPaymentModeDt'");
    target.mPaymentModeDt = finder.castView(view, R.id.partial_payment_mode_dl_payment_mode_dt, "field 'mPaymentModeDt'");
    view = finder.findRequiredView(source, R.id.partial_payment_mode_dl_payment_mode_dd, "field 'mPaymentModeDd'");
    target.mPaymentModeDd = finder.castView(view, R.id.partial_payment_mode_dl_payment_mode_dd, "field 'mPaymentModeDd'");
    view = finder.findRequiredView(source, R.id.partial_payment_mode_dl_payment_mode_img, "field 'mPaymentModeImg'");
    target.mPaymentModeImg = finder.castView(view, R.id.partial_payment_mode_dl_payment_mode_img, "field 'mPaymentModeImg'");
    // The two delivery-address texts are bound by fragment-level ids rather than the
    // description-list ids.
    view = finder.findRequiredView(source, R.id.fragment_order_details_delivery_address_name, "field 'mDeliveryAddressName'");
    target.mDeliveryAddressName = finder.castView(view, R.id.fragment_order_details_delivery_address_name, "field 'mDeliveryAddressName'");
    view = finder.findRequiredView(source, R.id.fragment_order_details_delivery_address, "field 'mDeliveryAddress'");
    target.mDeliveryAddress = finder.castView(view, R.id.fragment_order_details_delivery_address, "field 'mDeliveryAddress'");
    // This payment row is separate from the payment-mode block above. The fragment hides these
    // three views whenever its view is created.
    view = finder.findRequiredView(source, R.id.partial_order_description_list_payment_term, "field 'mPaymentTerm'");
    target.mPaymentTerm = finder.castView(view, R.id.partial_order_description_list_payment_term, "field 'mPaymentTerm'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_payment_definition, "field 'mPaymentDefinition'");
    target.mPaymentDefinition = finder.castView(view, R.id.partial_order_description_list_payment_definition, "field 'mPaymentDefinition'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_payment, "field 'mPayment'");
    target.mPayment = finder.castView(view, R.id.partial_order_description_list_payment, "field 'mPayment'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_freight_value_term, "field 'mFreightValueTerm'");
    target.mFreightValueTerm = finder.castView(view, R.id.partial_order_description_list_freight_value_term, "field 'mFreightValueTerm'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_freight_value_definition, "field 'mFreightValueDefinition'");
    target.mFreightValueDefinition = finder.castView(view, R.id.partial_order_description_list_freight_value_definition, "field 'mFreightValueDefinition'");
    view = finder.findRequiredView(source, R.id.partial_order_description_list_freight_value, "field 'mFreightValue'");
    target.mFreightValue = finder.castView(view, R.id.partial_order_description_list_freight_value, "field 'mFreightValue'");
    // The BankBill component is bound like any other view. The fragment registers itself as its
    // listener only after binding, in onViewCreated.
    view = finder.findRequiredView(source, R.id.fragment_order_details_bank_bill, "field 'mBankBill'");
    target.mBankBill = finder.castView(view, R.id.fragment_order_details_bank_bill, "field 'mBankBill'");
    // A HorizontalDLGrid that the fragment later fills with one entry per order-progress step.
    view = finder.findRequiredView(source, R.id.fragment_order_details_order_tracking_dl, "field 'mOrderTrackingDl'");
    target.mOrderTrackingDl = finder.castView(view, R.id.fragment_order_details_order_tracking_dl, "field 'mOrderTrackingDl'");
    // This is the only field without the m prefix; the description string and the field name on
    // the target must keep matching it exactly.
    view = finder.findRequiredView(source, R.id.fragment_order_details_change_payment_button, "field 'changePaymentButton'");
    target.changePaymentButton = finder.castView(view, R.id.fragment_order_details_change_payment_button, "field 'changePaymentButton'");
    // The review label and button are bound as a pair, because the fragment always shows or hides
    // them together.
    view = finder.findRequiredView(source, R.id.fragment_order_details_review_order_label, "field 'mReviewOrderTextView'");
    target.mReviewOrderTextView = finder.castView(view, R.id.fragment_order_details_review_order_label, "field 'mReviewOrderTextView'");
    view = finder.findRequiredView(source, R.id.fragment_order_details_review_order_button, "field 'mReviewOrderButton'");
    target.mReviewOrderButton = finder.castView(view, R.id.fragment_order_details_review_order_button, "field 'mReviewOrderButton'");
  }

  /**
   * Clears the same fields that bind set, so the fragment keeps no references to views after its
   * view is destroyed. Any code that reads a field after this point sees null, which is why the
   * fragment's delayed product task checks its container before using it.
   */
  @Override
  public void unbind(T target) {
    target.mProductContainer = null;
    target.mStatusTerm = null;
    target.mStatusDefinition = null;
    target.mStatus = null;
    target.mOrderDateTerm = null;
    target.mOrderDateDefinition = null;
    target.mOrderDate = null;
    target.mDeliveryDateTerm = null;
    target.mDeliveryDateDefinition = null;
    target.mDeliveryDate = null;
    target.mFreightTypeTerm = null;
    target.mFreightTypeDefinition = null;
    target.mFreightType = null;
    target.mDiscountDefinition = null;
    target.mDiscount = null;
    target.mTotalValueTerm = null;
    target.mTotalValueDefinition = null;
    target.mPaymentModeDt = null;
    target.mPaymentModeDd = null;
    target.mPaymentModeImg = null;
    target.mDeliveryAddressName = null;
    target.mDeliveryAddress = null;
    target.mPaymentTerm = null;
    target.mPaymentDefinition = null;
    target.mPayment = null;
    target.mFreightValueTerm = null;
    target.mFreightValueDefinition = null;
    target.mFreightValue = null;
    target.mBankBill = null;
    target.mOrderTrackingDl = null;
    target.changePaymentButton = null;
    target.mReviewOrderTextView = null;
    target.mReviewOrderButton = null;
  }
}
