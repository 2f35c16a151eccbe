/*
 * Gives typed access to the issuer list spinner layout. inflate attaches the layout under the
 * given parent and then binds that parent, and bind looks up the single AppCompatSpinner by ID. A
 * missing spinner is reported as a NullPointerException carrying the resource name.
 */
package com.adyen.checkout.issuerlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.issuerlist.R;

public final class IssuerListSpinnerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatSpinner spinnerIssuers;

  private IssuerListSpinnerViewBinding(@NonNull View rootView,
      @NonNull AppCompatSpinner spinnerIssuers) {
    this.rootView = rootView;
    this.spinnerIssuers = spinnerIssuers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuerListSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at runtime, so this check reports the bad argument before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means bind must search parent's children, not a freshly returned view.
    inflater.inflate(R.layout.issuer_list_spinner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IssuerListSpinnerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    missingId: {
      id = R.id.spinner_issuers;
      AppCompatSpinner spinnerIssuers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIssuers == null) {
        // The break keeps id pointing at the spinner ID so the message below names it.
        break missingId;
      }

      return new IssuerListSpinnerViewBinding(rootView, spinnerIssuers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
