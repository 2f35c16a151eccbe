/*
 * Connects the checkout payment-step fragment's view fields to the views in its layout, and
 * releases them again. When the fragment calls ButterKnife.bind with its inflated root view, bind
 * runs with that root as the source. For each field it looks up the view by resource id and casts
 * it to the field's declared type. unbind later sets the same fields back to null, so the fragment
 * no longer holds views after its own view hierarchy is gone.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BaseCheckoutStepTwoFragment$$ViewBinder<T extends BaseCheckoutStepTwoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses the required form, so an id that is absent from the source makes binding
   * fail at that point, with the quoted field description in the error. Fields after it stay
   * unset. castView converts the found View to whatever type the target field declares, so a
   * layout element of a different type fails here as well.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_two_payment_type, "field 'mPaymentType'");
    target.mPaymentType = finder.castView(view, R.id.fragment_checkout_step_two_payment_type, "field 'mPaymentType'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_two_transfer, "field 'mTransfer'");
    target.mTransfer = finder.castView(view, R.id.fragment_checkout_step_two_transfer, "field 'mTransfer'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_three_discount_dl, "field 'mDiscountDl'");
    target.mDiscountDl = finder.castView(view, R.id.fragment_checkout_step_three_discount_dl, "field 'mDiscountDl'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_two_payment_container, "field 'mPaymentContainer'");
    target.mPaymentContainer = finder.castView(view, R.id.fragment_checkout_step_two_payment_container, "field 'mPaymentContainer'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_two_credit_card_container, "field 'mCreditCardContainer'");
    target.mCreditCardContainer = finder.castView(view, R.id.fragment_checkout_step_two_credit_card_container, "field 'mCreditCardContainer'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_two_transfer_container, "field 'mTransferContainer'");
    target.mTransferContainer = finder.castView(view, R.id.fragment_checkout_step_two_transfer_container, "field 'mTransferContainer'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_two_footer, "field 'mCheckoutFooter'");
    target.mCheckoutFooter = finder.castView(view, R.id.fragment_checkout_step_two_footer, "field 'mCheckoutFooter'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_two_payment_radio, "field 'radioPaymentType'");
    target.radioPaymentType = finder.castView(view, R.id.fragment_checkout_step_two_payment_radio, "field 'radioPaymentType'");
    // The three step headers use one component type and are told apart only by their ids, so
    // swapping two ids would silently relabel the wrong header.
    view = finder.findRequiredView(source, R.id.component_checkout_step_group_1, "field 'checkoutStep1'");
    target.checkoutStep1 = finder.castView(view, R.id.component_checkout_step_group_1, "field 'checkoutStep1'");
    view = finder.findRequiredView(source, R.id.component_checkout_step_group_2, "field 'checkoutStep2'");
    target.checkoutStep2 = finder.castView(view, R.id.component_checkout_step_group_2, "field 'checkoutStep2'");
    view = finder.findRequiredView(source, R.id.component_checkout_step_group_3, "field 'checkoutStep3'");
    target.checkoutStep3 = finder.castView(view, R.id.component_checkout_step_group_3, "field 'checkoutStep3'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_step_two_bank_bill_disclaimer, "field 'bankBillDisclaimer'");
    target.bankBillDisclaimer = finder.castView(view, R.id.fragment_checkout_step_two_bank_bill_disclaimer, "field 'bankBillDisclaimer'");
  }

  /**
   * Clears exactly the twelve fields set in bind. Any field added to bind must also be added here,
   * or the target keeps a reference to a destroyed view.
   */
  @Override public void unbind(T target) {
    target.mPaymentType = null;
    target.mTransfer = null;
    target.mDiscountDl = null;
    target.mPaymentContainer = null;
    target.mCreditCardContainer = null;
    target.mTransferContainer = null;
    target.mCheckoutFooter = null;
    target.radioPaymentType = null;
    target.checkoutStep1 = null;
    target.checkoutStep2 = null;
    target.checkoutStep3 = null;
    target.bankBillDisclaimer = null;
  }
}
