/*
 * Wires the confirmation fragment's views and review-button clicks to a fragment instance when
 * binding, and clears the view fields when unbinding. bind looks up each required view by id in
 * the source, casts it to the field's declared type and stores it on the target. It then attaches
 * listeners that forward taps on the two review buttons to the target's handler methods. unbind is
 * the counterpart called when the view is torn down: it clears only the eight view fields, so the
 * target must not read them afterwards.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BaseCheckoutCreditCardPurchaseConfirmationFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.checkout.BaseCheckoutCreditCardPurchaseConfirmationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView. If the layout lacks any of these ids, binding stops
   * with an error quoting the field or method description instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_purchase_confirmation_hello, "field 'mHello'");
    target.mHello = finder.castView(view, R.id.fragment_checkout_credit_card_purchase_confirmation_hello, "field 'mHello'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_purchase_confirmation_order_number, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.fragment_checkout_credit_card_purchase_confirmation_order_number, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_purchase_confirmation_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.fragment_checkout_credit_card_purchase_confirmation_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_purchase_confirmation_return_btn, "field 'mReturnBtn'");
    target.mReturnBtn = finder.castView(view, R.id.fragment_checkout_credit_card_purchase_confirmation_return_btn, "field 'mReturnBtn'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_purchase_confirmation_bank_bill, "field 'mBankBill'");
    target.mBankBill = finder.castView(view, R.id.fragment_checkout_credit_card_purchase_confirmation_bank_bill, "field 'mBankBill'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_purchase_confirmation_bank_bill_layout, "field 'mBankBillLayout'");
    target.mBankBillLayout = finder.castView(view, R.id.fragment_checkout_credit_card_purchase_confirmation_bank_bill_layout, "field 'mBankBillLayout'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_purchase_confirmation_tip, "field 'mTip'");
    target.mTip = finder.castView(view, R.id.fragment_checkout_credit_card_purchase_confirmation_tip, "field 'mTip'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_purchase_confirmation_freight, "field 'mFreightObs'");
    target.mFreightObs = finder.castView(view, R.id.fragment_checkout_credit_card_purchase_confirmation_freight, "field 'mFreightObs'");
    // The review buttons are never stored on the target; only their clicks are bound. The
    // debouncing listener drops a second click that arrives right after the first, so a double tap
    // triggers the review callback once.
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_review_positive_button, "method 'onReviewPositiveClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onReviewPositiveClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_review_negative_button, "method 'onReviewNegativeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onReviewNegativeClick(p0);
        }
      });
  }

  /**
   * Nulls every field assigned in bind, in the same order. The click listeners set on the review
   * buttons stay on those views.
   */
  @Override public void unbind(T target) {
    target.mHello = null;
    target.mOrderNumber = null;
    target.mEmail = null;
    target.mReturnBtn = null;
    target.mBankBill = null;
    target.mBankBillLayout = null;
    target.mTip = null;
    target.mFreightObs = null;
  }
}
