/*
 * Binds the Cash App Pay button layout into a caller-supplied parent and exposes the button inside
 * it. inflate adds the layout's views directly to the parent and passes that same parent to bind,
 * so the parent becomes the binding's root. bind looks up the one required child and either wraps
 * it or throws an exception that names the absent id.
 */
package com.adyen.checkout.cashapppay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cash.paykit.core.ui.CashAppPayButton;

import com.adyen.checkout.cashapppay.R;

public final class CashAppPayButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CashAppPayButton payButton;

  private CashAppPayButtonViewBinding(@NonNull View rootView, @NonNull CashAppPayButton payButton) {
    this.rootView = rootView;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashAppPayButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here before
    // the inflater can attach anything.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cash_app_pay_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CashAppPayButtonViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.payButton;
      CashAppPayButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      return new CashAppPayButtonViewBinding(rootView, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
