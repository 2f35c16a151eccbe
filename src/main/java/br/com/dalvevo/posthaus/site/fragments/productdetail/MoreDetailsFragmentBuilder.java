/*
 * Builds MoreDetailsFragment instances with their required arguments packed into a Bundle, and
 * reads those arguments back into a fragment. The constructor stores the two lists through the
 * shared ParcelerArgsBundler, each with a boolean marker key, and stores the name as a plain
 * string. build attaches that Bundle to a new or a given fragment. injectArguments checks every
 * key in the same order and throws IllegalStateException at the first missing one, so the fields
 * after it are not assigned.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.os.Bundle;

public final class MoreDetailsFragmentBuilder {
  private final android.os.Bundle mArguments;

  /**
   * A single bundler instance is shared by all builders and by injectArguments.
   */
  private static final com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler bundler = new com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler();
  /*
  * Creates a new Builder to build {@link MoreDetailsFragment} instances.
  */
  public MoreDetailsFragmentBuilder(@android.support.annotation.NonNull java.util.List<java.lang.String> detailedDescription, @android.support.annotation.NonNull java.util.List<br.com.dalvevo.posthaus.site.models.commons.HistoryPrices> prices, @android.support.annotation.NonNull java.lang.String productName) {
    mArguments = new Bundle();
    // The marker entry records that the list went through the custom bundler. injectArguments
    // tests for this key, not for the key the bundler itself writes.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.detailedDescription", true);
    bundler.put("detailedDescription", detailedDescription, mArguments); 
    
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.prices", true);
    bundler.put("prices", prices, mArguments); 
    
    mArguments.putString("productName", productName);
  }

  /*
  * This is the static factory method to create a new Builder to build {@link MoreDetailsFragment} instances.
  */
  
  @android.support.annotation.NonNull
  public static MoreDetailsFragment newMoreDetailsFragment(@android.support.annotation.NonNull  java.util.List<java.lang.String> detailedDescription, @android.support.annotation.NonNull  java.util.List<br.com.dalvevo.posthaus.site.models.commons.HistoryPrices> prices, @android.support.annotation.NonNull  java.lang.String productName) {
    return new MoreDetailsFragmentBuilder(detailedDescription, prices, productName).build();
  }

  /*
  * @param fragment The fragment where to inject the arguments (@Arg) into. 
  */
  
  public static final void injectArguments(@android.support.annotation.NonNull  MoreDetailsFragment fragment) {
    android.os.Bundle args = fragment.getArguments();
    // A fragment created without this builder has no arguments and fails here with the message
    // below.
    if (args == null) {
      throw new java.lang.IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");

    }
    if(!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.detailedDescription")) {
      throw new java.lang.IllegalStateException("required argument detailedDescription is not set");

    }
    
    fragment.detailedDescription = (java.util.List<java.lang.String>)bundler.get("detailedDescription", args); 
    
    if(!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.prices")) {
      throw new java.lang.IllegalStateException("required argument prices is not set");

    }
    
    fragment.prices = (java.util.List<br.com.dalvevo.posthaus.site.models.commons.HistoryPrices>)bundler.get("prices", args); 
    
    if(!args.containsKey("productName")) {
      throw new java.lang.IllegalStateException("required argument productName is not set");

    }
    
    // Uses the setter because the field is private in MoreDetailsFragment, while the two lists are
    // package-visible and are assigned directly.
    fragment.setProductName((java.lang.String)args.getString("productName"));
    
  }
  /*
  * Creates a new MoreDetailsFragment
  */
  
  @android.support.annotation.NonNull
  public MoreDetailsFragment build() {
    MoreDetailsFragment fragment = new MoreDetailsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /*
  * This does nearly the same as {@link #build()} other than that it does not create
  * a new instance of Fragment.
  *
  * @throws NullPointerException if fragment instance is null
  */
  @android.support.annotation.NonNull
  public <F extends MoreDetailsFragment> F build(@android.support.annotation.NonNull F fragment) {
    // Lets the caller supply an instance of a MoreDetailsFragment subclass, which receives the
    // same arguments and is returned with its own static type.
    fragment.setArguments(mArguments);
    return fragment;
  }
  
}
