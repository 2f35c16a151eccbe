/*
 * Packs a toolbar title and a url into SimpleWebViewFragment arguments and copies them back into
 * the fragment's fields. injectArguments throws IllegalStateException when the Bundle or either
 * key is missing.
 */
package br.com.dalvevo.posthaus.site.fragments.chat;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SimpleWebViewFragmentBuilder  {
  private final Bundle mArguments;

  public SimpleWebViewFragmentBuilder(@NonNull String toolbar, @NonNull String url) {
    mArguments = new Bundle();
    mArguments.putString("toolbar", toolbar);
    mArguments.putString("url", url);
  }

  @NonNull
  public static SimpleWebViewFragment newSimpleWebViewFragment(@NonNull String toolbar, @NonNull String url) {
    return new SimpleWebViewFragmentBuilder(toolbar, url).build();
  }

  public static final void injectArguments(@NonNull SimpleWebViewFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
      );
    }

    if (!args.containsKey("toolbar")) {
      throw new IllegalStateException("required argument toolbar is not set");
    }
    // toolbar is assigned before url is checked, so a missing url throws after toolbar has already
    // been set.
    fragment.toolbar = args.getString("toolbar");

    if (!args.containsKey("url")) {
      throw new IllegalStateException("required argument url is not set");
    }
    fragment.url = args.getString("url");

  }

  @NonNull
  public SimpleWebViewFragment build() {
    SimpleWebViewFragment fragment = new SimpleWebViewFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches this builder's Bundle to a fragment the caller supplies, such as a subclass instance.
   */
  @NonNull
  public <F extends SimpleWebViewFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

}
