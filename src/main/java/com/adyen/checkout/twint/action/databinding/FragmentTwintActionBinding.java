/*
 * Gives typed access to the one required child of the Twint action fragment layout: a
 * PaymentInProgressView inside a FrameLayout root. Both inflate overloads read the layout and pass
 * the inflated root to bind. bind looks the child up, throws if it is absent, and keeps both views
 * in final fields that getRoot and callers read.
 */
package com.adyen.checkout.twint.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.twint.action.R;
import com.adyen.checkout.ui.core.internal.ui.view.PaymentInProgressView;

public final class FragmentTwintActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentInProgressView paymentInProgressView;

  private FragmentTwintActionBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentInProgressView paymentInProgressView) {
    this.rootView = rootView;
    this.paymentInProgressView = paymentInProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwintActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwintActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, but returns the inflated
    // root instead of parent, and the inflated root is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_twint_action, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwintActionBinding bind(@NonNull View rootView) {
    PaymentInProgressView paymentInProgressView = ViewBindings.findChildViewById(rootView, R.id.paymentInProgressView);
    if (paymentInProgressView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.paymentInProgressView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentTwintActionBinding((FrameLayout) rootView, paymentInProgressView);
  }
}
