/*
 * Binds the SEPA layout's holder name field, IBAN input and their two text input layouts to typed
 * fields. inflate adds the layout's views to a caller's parent and passes that parent to bind.
 * bind finds each required child by id in a fixed order and builds the binding only once all four
 * are present. If any is absent, it throws with the first missing view's resource name. All fields
 * are final and set once in the constructor.
 */
package com.adyen.checkout.sepa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.sepa.R;
import com.adyen.checkout.sepa.internal.ui.view.IbanInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SepaViewBinding implements ViewBinding {
  /**
   * Holds bind's argument, which after inflate is the parent supplied by the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AdyenTextInputEditText editTextHolderName;

  @NonNull
  public final IbanInput editTextIbanNumber;

  @NonNull
  public final TextInputLayout textInputLayoutHolderName;

  @NonNull
  public final TextInputLayout textInputLayoutIbanNumber;

  /**
   * Private, so the only way to obtain a binding is through bind after all four views are known to
   * exist.
   */
  private SepaViewBinding(@NonNull View rootView,
      @NonNull AdyenTextInputEditText editTextHolderName, @NonNull IbanInput editTextIbanNumber,
      @NonNull TextInputLayout textInputLayoutHolderName,
      @NonNull TextInputLayout textInputLayoutIbanNumber) {
    this.rootView = rootView;
    this.editTextHolderName = editTextHolderName;
    this.editTextIbanNumber = editTextIbanNumber;
    this.textInputLayoutHolderName = textInputLayoutHolderName;
    this.textInputLayoutIbanNumber = textInputLayoutIbanNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SepaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check because the annotation is not enforced; without a parent, inflate would have
    // nowhere to attach the views for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root, this overload attaches the inflated views to parent, so bind can find
    // them there.
    inflater.inflate(R.layout.sepa_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SepaViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.editText_holderName;
      AdyenTextInputEditText editTextHolderName = ViewBindings.findChildViewById(rootView, id);
      if (editTextHolderName == null) {
        break missingId;
      }

      id = R.id.editText_ibanNumber;
      // The generic lookup casts the found view to IbanInput. A view with this id but of another
      // type therefore fails with a ClassCastException, not with the missing-view error below.
      IbanInput editTextIbanNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextIbanNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayout_holderName;
      TextInputLayout textInputLayoutHolderName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutHolderName == null) {
        break missingId;
      }

      id = R.id.textInputLayout_ibanNumber;
      TextInputLayout textInputLayoutIbanNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutIbanNumber == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view.
      return new SepaViewBinding(rootView, editTextHolderName, editTextIbanNumber,
          textInputLayoutHolderName, textInputLayoutIbanNumber);
    }
    // The id of the first failed lookup is turned into its resource name, so the error says which
    // of the four views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
