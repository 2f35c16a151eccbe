package br.com.dalvevo.posthaus.site.fragments.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;

import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

/**
 * The builder for the {@link OrderDetailsFragment} using com.hannesdorfmann.fragmentargs.
 */
public final class OrderDetailsFragmentBuilder {

  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  /**
   * Creates the builder for the {@link OrderDetailsFragment}.
   */
  public  OrderDetailsFragmentBuilder(@NonNull UserOrderResponse userOrderResponse) {
    mArguments = new Bundle();
    // The boolean marker key is what injectArguments checks for presence, since the bundler stores
    // the value under its own key.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.userOrderResponse", true);
    // The response goes through the Parceler bundler rather than a plain Bundle put, so it must be
    // readable by the same bundler in injectArguments.
    bundler.put("userOrderResponse", userOrderResponse, mArguments);
  }

  /**
   * Creates a new instance of {@link OrderDetailsFragment} with the given arguments.
   */
  @NonNull
  public static OrderDetailsFragment newOrderDetailsFragment(@NonNull UserOrderResponse userOrderResponse) {
      return new OrderDetailsFragmentBuilder(userOrderResponse).build();
  }

  /**
   * Injects the arguments from {@link OrderDetailsFragmentBuilder#OrderDetailsFragmentBuilder(UserOrderResponse)} into the fragment.
   *
   * @param fragment The fragment in which the arguments should be injected in.
   */
  public static final void injectArguments(@NonNull OrderDetailsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // Fails fast when the fragment was created without this builder, instead of leaving
      // userOrderResponse null.
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // Presence is tested on the marker key, not on "userOrderResponse", so both keys must stay in
    // step with the constructor.
    if(!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.userOrderResponse")) {
      throw new IllegalStateException("required argument userOrderResponse is not set");
    }
    fragment.userOrderResponse = (UserOrderResponse) bundler.get("userOrderResponse", args);
  }

    /**
     * Creates a new instance of {@link OrderDetailsFragment} with the arguments of this builder.
     */
    @NonNull
    public  OrderDetailsFragment build() {
      OrderDetailsFragment fragment = new OrderDetailsFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

  /**
     * Sets all set fields in this builder to the given {@link OrderDetailsFragment}
     * @param fragment The existing fragment to which all fields that are set in this builder should be set
     */
    @NonNull
    public <F extends OrderDetailsFragment> F build(@NonNull F fragment) {
      // Replaces any arguments already on the fragment with this builder's bundle; it must be
      // called before the fragment is attached.
      fragment.setArguments(mArguments);
      return fragment;
    }

}
