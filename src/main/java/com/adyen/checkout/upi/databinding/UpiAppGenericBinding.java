/*
 * Binds one generic UPI app row from the upi_app_generic layout: a ConstraintLayout root holding a
 * divider barrier, divider, rounded logo, radio button and app-name text. Inflation goes through
 * bind, which checks each child in a set order. It either returns a binding holding all of them or
 * throws for the first one not found. layoutUpiApp is filled from the root itself rather than by a
 * lookup, so it is the same object getRoot returns.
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

import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;
import com.adyen.checkout.upi.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class UpiAppGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierDivider;

  @NonNull
  public final View dividerUpiApp;

  @NonNull
  public final RoundCornerImageView imageViewUpiLogo;

  @NonNull
  public final ConstraintLayout layoutUpiApp;

  @NonNull
  public final MaterialRadioButton radioButtonUpiApp;

  @NonNull
  public final AppCompatTextView textViewUpiAppName;

  private UpiAppGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDivider, @NonNull View dividerUpiApp,
      @NonNull RoundCornerImageView imageViewUpiLogo, @NonNull ConstraintLayout layoutUpiApp,
      @NonNull MaterialRadioButton radioButtonUpiApp,
      @NonNull AppCompatTextView textViewUpiAppName) {
    this.rootView = rootView;
    this.barrierDivider = barrierDivider;
    this.dividerUpiApp = dividerUpiApp;
    this.imageViewUpiLogo = imageViewUpiLogo;
    this.layoutUpiApp = layoutUpiApp;
    this.radioButtonUpiApp = radioButtonUpiApp;
    this.textViewUpiAppName = textViewUpiAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiAppGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiAppGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false so the returned view is the row's root, which bind needs; with
    // attachToParent true the row is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.upi_app_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiAppGenericBinding bind(@NonNull View rootView) {
    // Set just before every lookup, so after any break it holds the id that came back null.
    int id;
    missingId: {
      id = R.id.barrier_divider;
      Barrier barrierDivider = ViewBindings.findChildViewById(rootView, id);
      if (barrierDivider == null) {
        break missingId;
      }

      id = R.id.divider_upi_app;
      View dividerUpiApp = ViewBindings.findChildViewById(rootView, id);
      if (dividerUpiApp == null) {
        break missingId;
      }

      id = R.id.imageView_upi_logo;
      RoundCornerImageView imageViewUpiLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpiLogo == null) {
        break missingId;
      }

      // Taken from rootView by cast, not looked up; a root of another type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout layoutUpiApp = (ConstraintLayout) rootView;

      id = R.id.radioButton_upi_app;
      MaterialRadioButton radioButtonUpiApp = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonUpiApp == null) {
        break missingId;
      }

      id = R.id.textView_upi_app_name;
      AppCompatTextView textViewUpiAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpiAppName == null) {
        break missingId;
      }

      return new UpiAppGenericBinding((ConstraintLayout) rootView, barrierDivider, dividerUpiApp,
          imageViewUpiLogo, layoutUpiApp, radioButtonUpiApp, textViewUpiAppName);
    }
    // Only a break reaches here. For instance, if barrier, divider, logo and radio button are
    // found but the name text is not, id is R.id.textView_upi_app_name and the message appends its
    // qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
