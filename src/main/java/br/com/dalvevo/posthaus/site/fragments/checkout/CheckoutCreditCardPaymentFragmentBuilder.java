package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.view.TypePaymentModel;

import java.util.ArrayList;

/**
 * Builds the argument Bundle of CheckoutCreditCardPaymentFragment. isExpressDelivery and
 * selectedAddress are required keys (the address may be null when an order's payment is changed);
 * paymentList is optional, and without it the fragment loads the payment options itself.
 */
public final class CheckoutCreditCardPaymentFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CheckoutCreditCardPaymentFragmentBuilder(boolean isExpressDelivery, @Nullable Address selectedAddress) {
    mArguments.putBoolean("isExpressDelivery", isExpressDelivery);
    // Address is Serializable, like the address argument of step one.
    mArguments.putSerializable("selectedAddress", selectedAddress);
  }

  @NonNull
  public static CheckoutCreditCardPaymentFragment newCheckoutCreditCardPaymentFragment(boolean isExpressDelivery,
      @Nullable Address selectedAddress) {
    return new CheckoutCreditCardPaymentFragmentBuilder(isExpressDelivery, selectedAddress).build();
  }

  /**
   * The list's items must be Serializable (TypePaymentPresenter is).
   */
  public CheckoutCreditCardPaymentFragmentBuilder paymentList(@NonNull ArrayList<TypePaymentModel> paymentList) {
    mArguments.putSerializable("paymentList", paymentList);
    return this;
  }

  @SuppressWarnings("unchecked")
  public static final void injectArguments(@NonNull CheckoutCreditCardPaymentFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("isExpressDelivery")) {
      throw new IllegalStateException("required argument isExpressDelivery is not set");
    }
    fragment.isExpressDelivery = args.getBoolean("isExpressDelivery");
    if (!args.containsKey("selectedAddress")) {
      throw new IllegalStateException("required argument selectedAddress is not set");
    }
    fragment.selectedAddress = (Address) args.getSerializable("selectedAddress");
    if (args.containsKey("paymentList")) {
      fragment.paymentList = (ArrayList<TypePaymentModel>) args.getSerializable("paymentList");
    }
  }

  @NonNull
  public CheckoutCreditCardPaymentFragment build() {
    CheckoutCreditCardPaymentFragment fragment = new CheckoutCreditCardPaymentFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends CheckoutCreditCardPaymentFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
