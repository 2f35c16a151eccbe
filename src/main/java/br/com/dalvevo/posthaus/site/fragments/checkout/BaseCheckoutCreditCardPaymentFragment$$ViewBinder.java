/*
 * Connects the twelve view fields of BaseCheckoutCreditCardPaymentFragment to the views of its
 * inflated layout, and clears them again. ButterKnife.bind in the fragment's onCreateView leads to
 * bind, which looks each id up in source and casts the result to the field's type.
 * ButterKnife.unbind in onDestroyView leads to unbind. Every lookup is required, so the layout
 * must contain all twelve ids with compatible view types. The target's fields are package-private,
 * and this class shares their package so it can assign them.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

/**
 * The type parameter is bounded by the fragment, so the same binder serves its concrete
 * subclasses.
 */
public class BaseCheckoutCreditCardPaymentFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.checkout.BaseCheckoutCreditCardPaymentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps first finds the view, failing with an error that names the field if the id
   * is absent. It then casts the view, failing the same way if the view's type does not match the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup.
    View view;
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_we_accept, "field 'mWeAccept'");
    target.mWeAccept = finder.castView(view, R.id.fragment_checkout_credit_card_payment_we_accept, "field 'mWeAccept'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_cards_container, "field 'mCardsContainer'");
    target.mCardsContainer = finder.castView(view, R.id.fragment_checkout_credit_card_payment_cards_container, "field 'mCardsContainer'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_credit_card, "field 'mCreditCard'");
    target.mCreditCard = finder.castView(view, R.id.fragment_checkout_credit_card_payment_credit_card, "field 'mCreditCard'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_full_name, "field 'mFullName'");
    target.mFullName = finder.castView(view, R.id.fragment_checkout_credit_card_payment_full_name, "field 'mFullName'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_credit_card_expiration_date, "field 'mCreditCardExpirationDate'");
    target.mCreditCardExpirationDate = finder.castView(view, R.id.fragment_checkout_credit_card_payment_credit_card_expiration_date, "field 'mCreditCardExpirationDate'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_credit_card_code, "field 'mCreditCardCode'");
    target.mCreditCardCode = finder.castView(view, R.id.fragment_checkout_credit_card_payment_credit_card_code, "field 'mCreditCardCode'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_picker, "field 'mPicker'");
    target.mPicker = finder.castView(view, R.id.fragment_checkout_credit_card_payment_picker, "field 'mPicker'");
    // This id must be a ScrollView in the layout, because the fragment scrolls it to bring invalid
    // fields into view.
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_body_container, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.fragment_checkout_credit_card_payment_body_container, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_fragment_save_button, "field 'mFragmentSaveButton'");
    target.mFragmentSaveButton = finder.castView(view, R.id.fragment_checkout_credit_card_payment_fragment_save_button, "field 'mFragmentSaveButton'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_code_help, "field 'mCodeHelp'");
    target.mCodeHelp = finder.castView(view, R.id.fragment_checkout_credit_card_payment_code_help, "field 'mCodeHelp'");
    // Unlike the other ids, this one has no payment segment in its name; it still has to match the
    // layout.
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_flag_placeholder, "field 'mFlagCardPlaceholder'");
    target.mFlagCardPlaceholder = finder.castView(view, R.id.fragment_checkout_credit_card_flag_placeholder, "field 'mFlagCardPlaceholder'");
    view = finder.findRequiredView(source, R.id.fragment_checkout_credit_card_payment_scan, "field 'mCardScan'");
    target.mCardScan = finder.castView(view, R.id.fragment_checkout_credit_card_payment_scan, "field 'mCardScan'");
  }

  /**
   * Nulls every bound field so the fragment holds no destroyed views. The fields stay null until
   * the next bind, so code that runs after onDestroyView finds them null.
   */
  @Override public void unbind(T target) {
    target.mWeAccept = null;
    target.mCardsContainer = null;
    target.mCreditCard = null;
    target.mFullName = null;
    target.mCreditCardExpirationDate = null;
    target.mCreditCardCode = null;
    target.mPicker = null;
    target.mScrollView = null;
    target.mFragmentSaveButton = null;
    target.mCodeHelp = null;
    target.mFlagCardPlaceholder = null;
    target.mCardScan = null;
  }
}
