/*
 * Gives typed access to the store-payment-method SwitchCompat of the Twint view. The layout is
 * inflated into the caller's parent, and that parent becomes the binding's root, so getRoot
 * returns the ViewGroup the caller passed in.
 */
package com.adyen.checkout.twint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.twint.R;

public final class TwintViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat switchStorePaymentMethod;

  private TwintViewBinding(@NonNull View rootView,
      @NonNull SwitchCompat switchStorePaymentMethod) {
    this.rootView = rootView;
    this.switchStorePaymentMethod = switchStorePaymentMethod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwintViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected here, naming the argument, because the content must be attached somewhere
    // for bind to find the switch.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.twint_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TwintViewBinding bind(@NonNull View rootView) {
    // Searches below parent, so the switch is found among the content just attached; a failure
    // reports the id's qualified resource name.
    SwitchCompat switchStorePaymentMethod = ViewBindings.findChildViewById(rootView, R.id.switch_storePaymentMethod);
    if (switchStorePaymentMethod == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.switch_storePaymentMethod);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TwintViewBinding(rootView, switchStorePaymentMethod);
  }
}
