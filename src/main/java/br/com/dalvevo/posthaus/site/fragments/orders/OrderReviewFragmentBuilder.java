package br.com.dalvevo.posthaus.site.fragments.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * The builder for the {@link OrderReviewFragment} using com.hannesdorfmann.fragmentargs.
 */
public final class OrderReviewFragmentBuilder {

  private final Bundle mArguments;

  /**
   * Creates the builder for the {@link OrderReviewFragment}.
   */
  public  OrderReviewFragmentBuilder(int lotNumber, long orderNumber, int sequentialOrderNumber) {
    mArguments = new Bundle();
    // Keys are the field names that injectArguments reads back; renaming one on only one side
    // breaks injection.
    mArguments.putInt("lotNumber", lotNumber);
    mArguments.putLong("orderNumber", orderNumber);
    mArguments.putInt("sequentialOrderNumber", sequentialOrderNumber);
  }

  /**
   * Creates a new instance of {@link OrderReviewFragment} with the given arguments.
   */
  @NonNull
  public static OrderReviewFragment newOrderReviewFragment(int lotNumber, long orderNumber, int sequentialOrderNumber) {
      return new OrderReviewFragmentBuilder(lotNumber, orderNumber, sequentialOrderNumber).build();
  }

  /**
   * Injects the arguments from {@link OrderReviewFragmentBuilder#OrderReviewFragmentBuilder(int, long, int)} into the fragment.
   *
   * @param fragment The fragment in which the arguments should be injected in.
   */
  public static final void injectArguments(@NonNull OrderReviewFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // Each argument is required; a missing key throws rather than leaving a zero default.
    if(!args.containsKey("orderNumber")) {
      throw new IllegalStateException("required argument orderNumber is not set");
    }
    fragment.orderNumber = args.getLong("orderNumber");
    if(!args.containsKey("sequentialOrderNumber")) {
      throw new IllegalStateException("required argument sequentialOrderNumber is not set");
    }
    fragment.sequentialOrderNumber = args.getInt("sequentialOrderNumber");
    if(!args.containsKey("lotNumber")) {
      throw new IllegalStateException("required argument lotNumber is not set");
    }
    fragment.lotNumber = args.getInt("lotNumber");
  }

    /**
     * Creates a new instance of {@link OrderReviewFragment} with the arguments of this builder.
     */
    @NonNull
    public  OrderReviewFragment build() {
      OrderReviewFragment fragment = new OrderReviewFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

  /**
     * Sets all set fields in this builder to the given {@link OrderReviewFragment}
     * @param fragment The existing fragment to which all fields that are set in this builder should be set
     */
    @NonNull
    public <F extends OrderReviewFragment> F build(@NonNull F fragment) {
      // Overwrites the fragment's existing arguments with this builder's bundle.
      fragment.setArguments(mArguments);
      return fragment;
    }

}
