/*
 * Connects the checkout step one layout to the fragment's eleven view fields and later lets them
 * go. bind looks up each view id in the source, casts the view to the field's declared type and
 * stores it on the target, and unbind sets the same eleven fields back to null. ButterKnife.bind
 * in the fragment's onCreateView reaches bind, and ButterKnife.unbind in onDestroyView reaches
 * unbind, so the fields hold views only between those two calls.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CheckoutFooter;
import br.com.dalvevo.posthaus.site.components.CheckoutStep;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomRadioButtonGroup;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class BaseCheckoutStepOneFragment$$ViewBinder<T extends BaseCheckoutStepOneFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids makes binding throw,
   * with the quoted description naming the field in the message. castView also fails if the view
   * found is not the field's type. Fields are assigned in order, so a failure part way through
   * leaves the earlier fields set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The generic target type lets castView infer the field type without an explicit cast, for
    // example CustomTextView here, CustomRadioButtonGroup for mRadio and CheckoutStep for the step
    // views.
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_one_delivery_address_section_title, "field 'mDeliveryAddressSectionTitle'");
    target.mDeliveryAddressSectionTitle = finder.castView(view, R.id.fragment_checkout_step_one_delivery_address_section_title, "field 'mDeliveryAddressSectionTitle'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_one_delivery_address_name, "field 'mDeliveryAddressName'");
    target.mDeliveryAddressName = finder.castView(view, R.id.fragment_checkout_step_one_delivery_address_name, "field 'mDeliveryAddressName'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_one_delivery_address, "field 'mDeliveryAddress'");
    target.mDeliveryAddress = finder.castView(view, R.id.fragment_checkout_step_one_delivery_address, "field 'mDeliveryAddress'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_one_delivery_change_address, "field 'mDeliveryChangeAddress'");
    target.mDeliveryChangeAddress = finder.castView(view, R.id.fragment_checkout_step_one_delivery_change_address, "field 'mDeliveryChangeAddress'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_one_delivery_mode_title, "field 'mDeliveryDeliveryModeTitle'");
    target.mDeliveryDeliveryModeTitle = finder.castView(view, R.id.fragment_checkout_step_one_delivery_mode_title, "field 'mDeliveryDeliveryModeTitle'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_one_radio, "field 'mRadio'");
    target.mRadio = finder.castView(view, R.id.fragment_checkout_step_one_radio, "field 'mRadio'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_one_footer, "field 'mCheckoutFooter'");
    target.mCheckoutFooter = finder.castView(view, R.id.fragment_checkout_step_one_footer, "field 'mCheckoutFooter'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_one_freight_info, "field 'freightInfo'");
    target.freightInfo = finder.castView(view, R.id.fragment_checkout_step_one_freight_info, "field 'freightInfo'");
    // The three step indicators use component_checkout_step_group ids rather than
    // fragment_checkout_step_one ids, so the inflated layout must also contain views with those
    // ids or binding fails.
    view = finder.findRequiredView(source, R.id.component_checkout_step_group_1, "field 'checkoutStep1'");
    target.checkoutStep1 = finder.castView(view, R.id.component_checkout_step_group_1, "field 'checkoutStep1'");
    view = finder.findRequiredView(source, R.id.component_checkout_step_group_2, "field 'checkoutStep2'");
    target.checkoutStep2 = finder.castView(view, R.id.component_checkout_step_group_2, "field 'checkoutStep2'");
    view = finder.findRequiredView(source, R.id.component_checkout_step_group_3, "field 'checkoutStep3'");
    target.checkoutStep3 = finder.castView(view, R.id.component_checkout_step_group_3, "field 'checkoutStep3'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment keeps no references into a destroyed
   * view hierarchy; any of these fields read after this point is null.
   */
  @Override public void unbind(T target) {
    target.mDeliveryAddressSectionTitle = null;
    target.mDeliveryAddressName = null;
    target.mDeliveryAddress = null;
    target.mDeliveryChangeAddress = null;
    target.mDeliveryDeliveryModeTitle = null;
    target.mRadio = null;
    target.mCheckoutFooter = null;
    target.freightInfo = null;
    target.checkoutStep1 = null;
    target.checkoutStep2 = null;
    target.checkoutStep3 = null;
  }
}
