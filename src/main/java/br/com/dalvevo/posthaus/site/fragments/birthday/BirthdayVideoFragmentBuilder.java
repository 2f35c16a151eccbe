/*
 * Carries the video id to BirthdayVideoFragment in an argument bundle under the key "videoId". The
 * constructor or newBirthdayVideoFragment stores the id, and build attaches the bundle to a new or
 * given fragment. injectArguments reads the id back into the field, failing when the bundle or the
 * key is absent.
 */
package br.com.dalvevo.posthaus.site.fragments.birthday;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BirthdayVideoFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public BirthdayVideoFragmentBuilder(@NonNull String videoId) {
    mArguments.putString("videoId", videoId);
  }

  @NonNull
  public static BirthdayVideoFragment newBirthdayVideoFragment(@NonNull String videoId) {
    return new BirthdayVideoFragmentBuilder(videoId).build();
  }

  public static final void injectArguments(@NonNull BirthdayVideoFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("videoId")) {
      throw new IllegalStateException("required argument videoId is not set");
    }
    fragment.videoId = args.getString("videoId");
  }

  @NonNull
  public BirthdayVideoFragment build() {
    BirthdayVideoFragment fragment = new BirthdayVideoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends BirthdayVideoFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
