/*
 * Builds FeaturedFragment instances with their two required arguments and reads those arguments
 * back. The constructor stores featuredType and title in a Bundle under the keys "featuredType"
 * and "title", and build attaches that Bundle to a fragment. injectArguments copies the values
 * back into the fragment's fields and fails fast when either one is absent.
 */
package br.com.dalvevo.posthaus.site.fragments.store;

import android.os.Bundle;
import android.support.annotation.NonNull;

import br.com.dalvevo.posthaus.site.models.view.FeaturedEnum;

public final class FeaturedFragmentBuilder {
  private final Bundle mArguments;

  public FeaturedFragmentBuilder(@NonNull FeaturedEnum featuredType, int title) {
    mArguments = new Bundle();
    mArguments.putSerializable("featuredType", featuredType);
    mArguments.putInt("title", title);
  }

  @NonNull
  public static FeaturedFragment newFeaturedFragment(@NonNull FeaturedEnum featuredType, int title) {
    return new FeaturedFragmentBuilder(featuredType, title).build();
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or if either key is missing; a
   * present key holding null still assigns null to featuredType.
   */
  public static final void injectArguments(@NonNull FeaturedFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("featuredType")) {
      throw new IllegalStateException("required argument featuredType is not set");
    }
    fragment.featuredType = (FeaturedEnum) args.getSerializable("featuredType");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getInt("title");
  }

  @NonNull
  public FeaturedFragment build() {
    FeaturedFragment fragment = new FeaturedFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches this builder's single Bundle instance to a caller-supplied fragment, including
   * subclasses, so calling build more than once on one builder shares that Bundle between
   * fragments.
   */
  @NonNull
  public <F extends FeaturedFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
