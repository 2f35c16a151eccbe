/*
 * Binds the UPI row for typing an address by hand: a ConstraintLayout root with a barrier,
 * divider, logo, radio button, app-name text, and a TextInputLayout plus an
 * AdyenTextInputEditText. inflate reads the layout and passes the root to bind, which fetches
 * seven children in a fixed order. It stops at the first one absent and throws with that child's
 * resource name. layoutUpiManualAddress is the root itself, so it and getRoot are one view, and
 * every field is final once bound.
 */
package com.adyen.checkout.upi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;
import com.adyen.checkout.upi.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;

public final class UpiAppManualAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierManualAddress;

  @NonNull
  public final View dividerUpiManualAddress;

  @NonNull
  public final AdyenTextInputEditText editTextManualAddress;

  @NonNull
  public final RoundCornerImageView imageViewUpiLogo;

  @NonNull
  public final ConstraintLayout layoutUpiManualAddress;

  @NonNull
  public final MaterialRadioButton radioButtonUpiManualAddress;

  @NonNull
  public final TextInputLayout textInputLayoutManualAddress;

  @NonNull
  public final AppCompatTextView textViewUpiAppName;

  private UpiAppManualAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierManualAddress, @NonNull View dividerUpiManualAddress,
      @NonNull AdyenTextInputEditText editTextManualAddress,
      @NonNull RoundCornerImageView imageViewUpiLogo,
      @NonNull ConstraintLayout layoutUpiManualAddress,
      @NonNull MaterialRadioButton radioButtonUpiManualAddress,
      @NonNull TextInputLayout textInputLayoutManualAddress,
      @NonNull AppCompatTextView textViewUpiAppName) {
    this.rootView = rootView;
    this.barrierManualAddress = barrierManualAddress;
    this.dividerUpiManualAddress = dividerUpiManualAddress;
    this.editTextManualAddress = editTextManualAddress;
    this.imageViewUpiLogo = imageViewUpiLogo;
    this.layoutUpiManualAddress = layoutUpiManualAddress;
    this.radioButtonUpiManualAddress = radioButtonUpiManualAddress;
    this.textInputLayoutManualAddress = textInputLayoutManualAddress;
    this.textViewUpiAppName = textViewUpiAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiAppManualAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiAppManualAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns this row's root, not parent; a parent still
    // lends layout params when given.
    View root = inflater.inflate(R.layout.upi_app_manual_address, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiAppManualAddressBinding bind(@NonNull View rootView) {
    // Updated right before each lookup so that a break leaves it holding the id of the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in the order shown, so when several views are absent the exception names the
      // earliest one in this sequence, not the earliest in the layout.
      id = R.id.barrier_manual_address;
      Barrier barrierManualAddress = ViewBindings.findChildViewById(rootView, id);
      if (barrierManualAddress == null) {
        break missingId;
      }

      id = R.id.divider_upi_manual_address;
      View dividerUpiManualAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerUpiManualAddress == null) {
        break missingId;
      }

      id = R.id.editText_manual_address;
      AdyenTextInputEditText editTextManualAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextManualAddress == null) {
        break missingId;
      }

      id = R.id.imageView_upi_logo;
      RoundCornerImageView imageViewUpiLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpiLogo == null) {
        break missingId;
      }

      // No lookup: the root doubles as this field, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout layoutUpiManualAddress = (ConstraintLayout) rootView;

      id = R.id.radioButton_upi_manual_address;
      MaterialRadioButton radioButtonUpiManualAddress = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonUpiManualAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayout_manual_address;
      TextInputLayout textInputLayoutManualAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutManualAddress == null) {
        break missingId;
      }

      id = R.id.textView_upi_app_name;
      AppCompatTextView textViewUpiAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpiAppName == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is passed twice, once as the root and once as
      // layoutUpiManualAddress.
      return new UpiAppManualAddressBinding((ConstraintLayout) rootView, barrierManualAddress,
          dividerUpiManualAddress, editTextManualAddress, imageViewUpiLogo, layoutUpiManualAddress,
          radioButtonUpiManualAddress, textInputLayoutManualAddress, textViewUpiAppName);
    }
    // Example: with barrier, divider and edit text found but the logo absent, id is
    // R.id.imageView_upi_logo. The radio button, input layout and name are never searched, and the
    // thrown message ends with that id's qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
