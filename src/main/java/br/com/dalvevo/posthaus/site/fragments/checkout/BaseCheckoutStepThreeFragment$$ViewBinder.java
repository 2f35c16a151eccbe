/*
 * Connects the checkout step three layout to the fragment's eleven view fields and clears them
 * again. bind finds each id in the source, casts the view to the field's type and assigns it, and
 * unbind nulls the same fields. ButterKnife.bind in the fragment's onCreateView reaches bind, and
 * ButterKnife.unbind in onDestroyView reaches unbind, so the views are available only between
 * those calls.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.DiscountDefinitionList;
import br.com.dalvevo.posthaus.site.components.FooterCallToActionButtonDtDd;

import butterknife.ButterKnife;

public class BaseCheckoutStepThreeFragment$$ViewBinder<T extends BaseCheckoutStepThreeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a layout without one of these ids makes binding throw, with the
   * quoted field description in the message. A view of the wrong type throws in castView. Fields
   * already assigned before a failure stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_three_delivery_address_name, "field 'mDeliveryAddressName'");
    target.mDeliveryAddressName = finder.castView(view, R.id.fragment_checkout_step_three_delivery_address_name, "field 'mDeliveryAddressName'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_three_delivery_address, "field 'mDeliveryAddress'");
    target.mDeliveryAddress = finder.castView(view, R.id.fragment_checkout_step_three_delivery_address, "field 'mDeliveryAddress'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_three_products_container, "field 'mProductsContainer'");
    target.mProductsContainer = finder.castView(view, R.id.fragment_checkout_step_three_products_container, "field 'mProductsContainer'");
    // The payment-mode views use partial_payment_mode ids, so the step three layout must include
    // views with those ids; if one is missing, binding fails in the same way as for the fragment's
    // own ids.
    view = finder.findRequiredView(source, R.id.partial_payment_mode_dl_payment_mode_dt, "field 'mPaymentModeDt'");
    target.mPaymentModeDt = finder.castView(view, R.id.partial_payment_mode_dl_payment_mode_dt, "field 'mPaymentModeDt'");
    view = finder.findRequiredView(source, R.id.partial_payment_mode_dl_payment_mode_dd, "field 'mPaymentModeDd'");
    target.mPaymentModeDd = finder.castView(view, R.id.partial_payment_mode_dl_payment_mode_dd, "field 'mPaymentModeDd'");
    view = finder.findRequiredView(source, R.id.partial_payment_mode_dl_payment_mode_img, "field 'mPaymentModeImg'");
    // Here castView yields a plain ImageView, and for mProductsContainer a LinearLayout, matching
    // the fragment's field types; a layout with a different view type under that id throws.
    target.mPaymentModeImg = finder.castView(view, R.id.partial_payment_mode_dl_payment_mode_img, "field 'mPaymentModeImg'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_three_freight_dt, "field 'mFreightDt'");
    target.mFreightDt = finder.castView(view, R.id.fragment_checkout_step_three_freight_dt, "field 'mFreightDt'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_three_freight_dd, "field 'mFreightDd'");
    target.mFreightDd = finder.castView(view, R.id.fragment_checkout_step_three_freight_dd, "field 'mFreightDd'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_three_freight_obs, "field 'mFreightObs'");
    target.mFreightObs = finder.castView(view, R.id.fragment_checkout_step_three_freight_obs, "field 'mFreightObs'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_three_footer, "field 'mFooter'");
    target.mFooter = finder.castView(view, R.id.fragment_checkout_step_three_footer, "field 'mFooter'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_three_discount_dl, "field 'mDiscountDl'");
    target.mDiscountDl = finder.castView(view, R.id.fragment_checkout_step_three_discount_dl, "field 'mDiscountDl'");
  }

  /**
   * Nulls exactly the eleven fields that bind assigned, so no references into the destroyed view
   * hierarchy remain after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mDeliveryAddressName = null;
    target.mDeliveryAddress = null;
    target.mProductsContainer = null;
    target.mPaymentModeDt = null;
    target.mPaymentModeDd = null;
    target.mPaymentModeImg = null;
    target.mFreightDt = null;
    target.mFreightDd = null;
    target.mFreightObs = null;
    target.mFooter = null;
    target.mDiscountDl = null;
  }
}
