/*
 * Binds the econtext form layout into a caller-supplied parent and exposes eleven required views:
 * a country autocomplete field, four edit texts for email, first name, last name and mobile
 * number, five TextInputLayouts, and a container LinearLayout. inflate merges the layout into
 * parent and binds parent itself, so the parent is the root. bind checks each id in turn and
 * either builds the binding from all eleven or throws on the first id it cannot find. The fields
 * are final and set once in the private constructor, so a binding never changes which views it
 * points to.
 */
package com.adyen.checkout.econtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.econtext.R;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EcontextViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextViewCountry;

  @NonNull
  public final AdyenTextInputEditText editTextEmailAddress;

  @NonNull
  public final AdyenTextInputEditText editTextFirstName;

  @NonNull
  public final AdyenTextInputEditText editTextLastName;

  @NonNull
  public final AdyenTextInputEditText editTextMobileNumber;

  /**
   * A view under this id that is not a LinearLayout fails with ClassCastException at its
   * assignment in bind, because the generic lookup does not check the type.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextInputLayout textInputLayoutCountry;

  @NonNull
  public final TextInputLayout textInputLayoutEmailAddress;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  @NonNull
  public final TextInputLayout textInputLayoutMobileNumber;

  private EcontextViewBinding(@NonNull View rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextViewCountry,
      @NonNull AdyenTextInputEditText editTextEmailAddress,
      @NonNull AdyenTextInputEditText editTextFirstName,
      @NonNull AdyenTextInputEditText editTextLastName,
      @NonNull AdyenTextInputEditText editTextMobileNumber, @NonNull LinearLayout layoutContainer,
      @NonNull TextInputLayout textInputLayoutCountry,
      @NonNull TextInputLayout textInputLayoutEmailAddress,
      @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutLastName,
      @NonNull TextInputLayout textInputLayoutMobileNumber) {
    this.rootView = rootView;
    this.autoCompleteTextViewCountry = autoCompleteTextViewCountry;
    this.editTextEmailAddress = editTextEmailAddress;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextMobileNumber = editTextMobileNumber;
    this.layoutContainer = layoutContainer;
    this.textInputLayoutCountry = textInputLayoutCountry;
    this.textInputLayoutEmailAddress = textInputLayoutEmailAddress;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textInputLayoutMobileNumber = textInputLayoutMobileNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EcontextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at runtime, so this check fails early with
    // the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to its non-null root and returns that root. The returned
    // view is therefore ignored, and parent is bound instead.
    inflater.inflate(R.layout.econtext_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EcontextViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. Only the id of the first missing view is
      // reported, so any other absent views are not listed.
      id = R.id.autoCompleteTextView_country;
      AppCompatAutoCompleteTextView autoCompleteTextViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewCountry == null) {
        break missingId;
      }

      id = R.id.editText_emailAddress;
      AdyenTextInputEditText editTextEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailAddress == null) {
        break missingId;
      }

      id = R.id.editText_firstName;
      AdyenTextInputEditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editText_lastName;
      AdyenTextInputEditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editText_mobileNumber;
      AdyenTextInputEditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.textInputLayout_country;
      TextInputLayout textInputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.textInputLayout_emailAddress;
      TextInputLayout textInputLayoutEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmailAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayout_firstName;
      TextInputLayout textInputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.textInputLayout_lastName;
      TextInputLayout textInputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.textInputLayout_mobileNumber;
      TextInputLayout textInputLayoutMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMobileNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views, which keeps every @NonNull
      // field of the binding filled.
      return new EcontextViewBinding(rootView, autoCompleteTextViewCountry, editTextEmailAddress,
          editTextFirstName, editTextLastName, editTextMobileNumber, layoutContainer,
          textInputLayoutCountry, textInputLayoutEmailAddress, textInputLayoutFirstName,
          textInputLayoutLastName, textInputLayoutMobileNumber);
    }
    // Example: if the form has every view except textInputLayout_mobileNumber, all ten earlier
    // checks pass and id is left at that last id. Its full resource name is then appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
