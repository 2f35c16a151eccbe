/*
 * Builds and reads the argument bundle for CheckoutStepTwoFragment. The constructor writes the
 * express flag, the address through a Parceler bundler plus a marker key, and the total value;
 * build attaches that bundle to a fragment. injectArguments reads the bundle back into the
 * fragment and fails with IllegalStateException when the bundle or any required key is missing.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.os.Bundle;
import android.support.annotation.NonNull;

import br.com.dalvevo.posthaus.site.models.commons.Address;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class CheckoutStepTwoFragmentBuilder {
  private final Bundle mArguments;

  /**
   * Shared static bundler, used both to write the address in the constructor and to read it in
   * injectArguments.
   */
  private static final ParcelerArgsBundler selectedAddressBundler = new ParcelerArgsBundler();

  /**
   * Creates CheckoutStepTwoFragmentBuilder with all arguments set
   */
  public CheckoutStepTwoFragmentBuilder(boolean isExpressDelivery, 
      @NonNull br.com.dalvevo.posthaus.site.models.commons.Address selectedAddress,
      @NonNull String totalValue) {
    mArguments = new Bundle();
    mArguments.putBoolean("isExpressDelivery", isExpressDelivery);
    // Marks that 'selectedAddress' is stored through the ParcelerArgsBundler
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.selectedAddress", true);
    // Stored under "selectedAddress", while injectArguments checks the marker key above to decide
    // whether the address is present.
    selectedAddressBundler.put("selectedAddress", selectedAddress, mArguments);
    mArguments.putString("totalValue", totalValue);
  }

  @NonNull
  public static CheckoutStepTwoFragment newCheckoutStepTwoFragment(boolean isExpressDelivery,
      @NonNull br.com.dalvevo.posthaus.site.models.commons.Address selectedAddress,
      @NonNull String totalValue) {
    // Shortcut for constructing a builder and calling build.
    return new CheckoutStepTwoFragmentBuilder(isExpressDelivery, selectedAddress, totalValue).build();
  }

  /**
   * Injects the arguments that are set with this builder into the given target.
   *
   * @param target Target class that has arguments which need to be injected
   */
  public static final void injectArguments(@NonNull CheckoutStepTwoFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Keys are checked in the order total value, address, express flag; the first missing one
    // throws, and no later field is set.
    if (!args.containsKey("totalValue")) {
      throw new IllegalStateException("required argument totalValue is not set");
    }
    target.mTotalValue = args.getString("totalValue");

    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.selectedAddress")) {
      throw new IllegalStateException("required argument selectedAddress is not set");
    }
    br.com.dalvevo.posthaus.site.models.commons.Address selectedAddress = (br.com.dalvevo.posthaus.site.models.commons.Address) 
        selectedAddressBundler.get("selectedAddress", args);
    target.setmSelectedAddress(selectedAddress);

    if (!args.containsKey("isExpressDelivery")) {
      throw new IllegalStateException("required argument isExpressDelivery is not set");
    }
    // The key check first means a false flag always comes from the bundle rather than from
    // getBoolean's default.
    target.setmIsExpressDelivery((boolean) args.getBoolean("isExpressDelivery"));
  }

  @NonNull
  public CheckoutStepTwoFragment build() {
    CheckoutStepTwoFragment fragment = new CheckoutStepTwoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends CheckoutStepTwoFragment> F build(@NonNull F fragment) {
    // Sets this builder's bundle on a fragment supplied by the caller, such as a subclass
    // instance, instead of creating one.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
