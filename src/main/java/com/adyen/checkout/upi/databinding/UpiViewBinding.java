/*
 * Binds the UPI view layout to typed fields, one per required child view. `inflate` adds the
 * `upi_view` layout into a caller-supplied parent and then hands that parent to `bind`. `bind`
 * searches under its root for ten children by id, in a fixed order, and stops at the first one
 * that is absent. The resulting holder never changes after construction. `getRoot` returns
 * whatever view `bind` searched, which after `inflate` is the parent itself, not a separate
 * inflated view.
 */
package com.adyen.checkout.upi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.upi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class UpiViewBinding implements ViewBinding {
  /**
   * The view the lookups were run against; when created through `inflate` this is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonIntent;

  @NonNull
  public final MaterialButton buttonQrCode;

  @NonNull
  public final MaterialButton buttonVpa;

  @NonNull
  public final AdyenTextInputEditText editTextVpa;

  @NonNull
  public final RecyclerView recyclerViewUpiIntent;

  @NonNull
  public final TextInputLayout textInputLayoutVpa;

  @NonNull
  public final TextView textViewModeSelection;

  @NonNull
  public final TextView textViewNoAppSelected;

  @NonNull
  public final TextView textViewQrCodeDescription;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonChoice;

  /**
   * Private, so `bind` is the only way to build an instance, and every field passed to it has
   * already been checked for null.
   */
  private UpiViewBinding(@NonNull View rootView, @NonNull MaterialButton buttonIntent,
      @NonNull MaterialButton buttonQrCode, @NonNull MaterialButton buttonVpa,
      @NonNull AdyenTextInputEditText editTextVpa, @NonNull RecyclerView recyclerViewUpiIntent,
      @NonNull TextInputLayout textInputLayoutVpa, @NonNull TextView textViewModeSelection,
      @NonNull TextView textViewNoAppSelected, @NonNull TextView textViewQrCodeDescription,
      @NonNull MaterialButtonToggleGroup toggleButtonChoice) {
    this.rootView = rootView;
    this.buttonIntent = buttonIntent;
    this.buttonQrCode = buttonQrCode;
    this.buttonVpa = buttonVpa;
    this.editTextVpa = editTextVpa;
    this.recyclerViewUpiIntent = recyclerViewUpiIntent;
    this.textInputLayoutVpa = textInputLayoutVpa;
    this.textViewModeSelection = textViewModeSelection;
    this.textViewNoAppSelected = textViewNoAppSelected;
    this.textViewQrCodeDescription = textViewQrCodeDescription;
    this.toggleButtonChoice = toggleButtonChoice;
  }

  /**
   * @return The root view.
   */
  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root unchanged, so callers that came through `inflate` get their own
    // parent back.
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static UpiViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the layout is attached into it and then searched; a
    // null parent fails with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument `inflate` attaches the new views to the parent, so
    // the returned view is not needed and the children become reachable from `parent`.
    inflater.inflate(R.layout.upi_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UpiViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step assigns `id` before its lookup, so when a lookup returns null and breaks out, `id`
    // still holds that failing id. For example, if `button_vpa` is absent, the first two lookups
    // succeed, `id` becomes `R.id.button_vpa`, and the exception names that entry.
    missingId: {
      id = R.id.button_intent;
      MaterialButton buttonIntent = ViewBindings.findChildViewById(rootView, id);
      if (buttonIntent == null) {
        break missingId;
      }

      id = R.id.button_qrCode;
      MaterialButton buttonQrCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonQrCode == null) {
        break missingId;
      }

      id = R.id.button_vpa;
      MaterialButton buttonVpa = ViewBindings.findChildViewById(rootView, id);
      if (buttonVpa == null) {
        break missingId;
      }

      id = R.id.editText_vpa;
      AdyenTextInputEditText editTextVpa = ViewBindings.findChildViewById(rootView, id);
      if (editTextVpa == null) {
        break missingId;
      }

      id = R.id.recyclerView_upiIntent;
      RecyclerView recyclerViewUpiIntent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUpiIntent == null) {
        break missingId;
      }

      id = R.id.textInputLayout_vpa;
      TextInputLayout textInputLayoutVpa = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVpa == null) {
        break missingId;
      }

      id = R.id.textView_modeSelection;
      TextView textViewModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (textViewModeSelection == null) {
        break missingId;
      }

      id = R.id.textView_noAppSelected;
      TextView textViewNoAppSelected = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoAppSelected == null) {
        break missingId;
      }

      id = R.id.textView_qrCodeDescription;
      TextView textViewQrCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewQrCodeDescription == null) {
        break missingId;
      }

      id = R.id.toggleButton_choice;
      MaterialButtonToggleGroup toggleButtonChoice = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonChoice == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new UpiViewBinding(rootView, buttonIntent, buttonQrCode, buttonVpa, editTextVpa,
          recyclerViewUpiIntent, textInputLayoutVpa, textViewModeSelection, textViewNoAppSelected,
          textViewQrCodeDescription, toggleButtonChoice);
    }
    // Converts the numeric id into its full resource name so the message identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
