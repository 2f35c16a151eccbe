/*
 * Builds CheckoutStepThreeFragment instances with their two required arguments and restores those
 * arguments later. The constructor writes each value into one Bundle through the Parceler bundler,
 * next to a boolean marker key, and build attaches that Bundle as the fragment's arguments.
 * injectArguments reads the arguments back and passes each value to the fragment's setter. It
 * throws IllegalStateException when the Bundle or either marker is missing.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.os.Bundle;
import android.support.annotation.NonNull;

import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class CheckoutStepThreeFragmentBuilder {
  /**
   * One bundler is shared by every builder and wraps and unwraps the Parceler values.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  /**
   * Both build methods attach this same Bundle, so building twice from one builder gives fragments
   * that share one arguments object.
   */
  private final Bundle mArguments = new Bundle();

  public CheckoutStepThreeFragmentBuilder(
      @NonNull OrderDecryptedFinishRequest orderFinishRequest,
      @NonNull Address selectedAddress) {
    // injectArguments checks this marker key to tell a stored argument from a missing one; the
    // value itself sits under the plain name.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.orderFinishRequest", true);
    bundler.put("orderFinishRequest", orderFinishRequest, mArguments);
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.selectedAddress", true);
    bundler.put("selectedAddress", selectedAddress, mArguments);
  }

  @NonNull
  public static CheckoutStepThreeFragment newCheckoutStepThreeFragment(
      @NonNull OrderDecryptedFinishRequest orderFinishRequest,
      @NonNull Address selectedAddress) {
    return new CheckoutStepThreeFragmentBuilder(orderFinishRequest, selectedAddress).build();
  }

  public static final void injectArguments(@NonNull CheckoutStepThreeFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment created without a builder has no arguments and fails here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.selectedAddress")) {
      throw new IllegalStateException("required argument selectedAddress is not set");
    }
    // The address is read and set before the request's marker is checked, so a missing request
    // fails after the address is already on the fragment.
    Address selectedAddressValue = (Address) bundler.get("selectedAddress", args);
    fragment.setSelectedAddress(selectedAddressValue);
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.orderFinishRequest")) {
      throw new IllegalStateException("required argument orderFinishRequest is not set");
    }
    OrderDecryptedFinishRequest orderFinishRequestValue = (OrderDecryptedFinishRequest) bundler.get("orderFinishRequest", args);
    fragment.setOrderFinishRequest(orderFinishRequestValue);
  }

  @NonNull
  public CheckoutStepThreeFragment build() {
    CheckoutStepThreeFragment fragment = new CheckoutStepThreeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends CheckoutStepThreeFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
