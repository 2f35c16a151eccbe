/*
 * Binds the French meal voucher form: a card number input, an expiry date input and a security
 * code field, each with its TextInputLayout wrapper. inflate attaches the layout under the
 * caller's parent and passes that parent to bind. bind looks up all six views by ID in a fixed
 * order and stops at the first one missing. Only when all six are found does it build the holder,
 * so callers get either every field or an exception.
 */
package com.adyen.checkout.mealvoucherfr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.giftcard.internal.ui.view.GiftCardNumberInput;
import com.adyen.checkout.mealvoucherfr.R;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.ui.core.internal.ui.view.ExpiryDateInput;
import com.google.android.material.textfield.TextInputLayout;

public final class MealVoucherFrViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GiftCardNumberInput editTextMealVoucherFRCardNumber;

  @NonNull
  public final ExpiryDateInput editTextMealVoucherFRExpiryDate;

  @NonNull
  public final AdyenTextInputEditText editTextMealVoucherFRSecurityCode;

  @NonNull
  public final TextInputLayout textInputLayoutMealVoucherFRCardNumber;

  @NonNull
  public final TextInputLayout textInputLayoutMealVoucherFRExpiryDate;

  @NonNull
  public final TextInputLayout textInputLayoutMealVoucherFRSecurityCode;

  /**
   * Private, so every instance comes from bind after all six lookups succeeded; no field can be
   * null.
   */
  private MealVoucherFrViewBinding(@NonNull View rootView,
      @NonNull GiftCardNumberInput editTextMealVoucherFRCardNumber,
      @NonNull ExpiryDateInput editTextMealVoucherFRExpiryDate,
      @NonNull AdyenTextInputEditText editTextMealVoucherFRSecurityCode,
      @NonNull TextInputLayout textInputLayoutMealVoucherFRCardNumber,
      @NonNull TextInputLayout textInputLayoutMealVoucherFRExpiryDate,
      @NonNull TextInputLayout textInputLayoutMealVoucherFRSecurityCode) {
    this.rootView = rootView;
    this.editTextMealVoucherFRCardNumber = editTextMealVoucherFRCardNumber;
    this.editTextMealVoucherFRExpiryDate = editTextMealVoucherFRExpiryDate;
    this.editTextMealVoucherFRSecurityCode = editTextMealVoucherFRSecurityCode;
    this.textInputLayoutMealVoucherFRCardNumber = textInputLayoutMealVoucherFRCardNumber;
    this.textInputLayoutMealVoucherFRExpiryDate = textInputLayoutMealVoucherFRExpiryDate;
    this.textInputLayoutMealVoucherFRSecurityCode = textInputLayoutMealVoucherFRSecurityCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the parent given to inflate, or whatever view the caller passed to bind directly.
    return rootView;
  }

  @NonNull
  public static MealVoucherFrViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull mark is not checked at runtime, so a null parent fails here with the argument's
    // name instead of deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null the layout's views are attached to it, which is why bind receives
    // parent itself as the root.
    inflater.inflate(R.layout.meal_voucher_fr_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MealVoucherFrViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    missingId: {
      id = R.id.editText_mealVoucherFRCardNumber;
      // The lookup result is generic, so a view found under this ID with a different class fails
      // with a ClassCastException on assignment rather than the missing-view error.
      GiftCardNumberInput editTextMealVoucherFRCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMealVoucherFRCardNumber == null) {
        // Breaking out of the labeled block skips the remaining lookups and the constructor; id
        // still holds this lookup's ID.
        break missingId;
      }

      // Lookups run in the constructor's argument order, so only the first missing view is
      // reported and later ones are never checked.
      id = R.id.editText_mealVoucherFRExpiryDate;
      ExpiryDateInput editTextMealVoucherFRExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextMealVoucherFRExpiryDate == null) {
        break missingId;
      }

      id = R.id.editText_mealVoucherFRSecurityCode;
      AdyenTextInputEditText editTextMealVoucherFRSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextMealVoucherFRSecurityCode == null) {
        break missingId;
      }

      id = R.id.textInputLayout_mealVoucherFRCardNumber;
      TextInputLayout textInputLayoutMealVoucherFRCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMealVoucherFRCardNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayout_mealVoucherFRExpiryDate;
      TextInputLayout textInputLayoutMealVoucherFRExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMealVoucherFRExpiryDate == null) {
        break missingId;
      }

      id = R.id.textInputLayout_mealVoucherFRSecurityCode;
      TextInputLayout textInputLayoutMealVoucherFRSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMealVoucherFRSecurityCode == null) {
        break missingId;
      }

      return new MealVoucherFrViewBinding(rootView, editTextMealVoucherFRCardNumber,
          editTextMealVoucherFRExpiryDate, editTextMealVoucherFRSecurityCode,
          textInputLayoutMealVoucherFRCardNumber, textInputLayoutMealVoucherFRExpiryDate,
          textInputLayoutMealVoucherFRSecurityCode);
    }
    // Example: if only the expiry date input is absent, id is
    // R.id.editText_mealVoucherFRExpiryDate here, and the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
