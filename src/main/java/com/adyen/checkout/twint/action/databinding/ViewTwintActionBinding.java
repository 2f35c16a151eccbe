/*
 * Gives typed access to the FragmentContainerView of the Twint action view. inflate adds the
 * layout's content directly into the caller's parent and binds against that parent, so getRoot
 * returns the parent ViewGroup rather than a separately inflated view.
 */
package com.adyen.checkout.twint.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.twint.action.R;

public final class ViewTwintActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ViewTwintActionBinding(@NonNull View rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwintActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front, naming the argument, since both inflating and binding need a real
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the content to parent and returns parent,
    // so bind is handed parent itself.
    inflater.inflate(R.layout.view_twint_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTwintActionBinding bind(@NonNull View rootView) {
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
    if (fragmentContainer == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.fragmentContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewTwintActionBinding(rootView, fragmentContainer);
  }
}
