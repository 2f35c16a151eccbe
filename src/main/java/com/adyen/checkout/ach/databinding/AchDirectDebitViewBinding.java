/*
 * Binds the ACH direct debit form to typed fields. inflate attaches the ach_direct_debit_view
 * layout to a given parent and passes that parent to bind. bind looks up each of the nine required
 * child views by id and builds the holder only when all of them are found. If any lookup returns
 * null, bind throws a NullPointerException that names that id, so a caller gets either a fully
 * filled binding or an exception, never a partial one.
 */
package com.adyen.checkout.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ach.R;
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AchDirectDebitViewBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind. When the binding comes from inflate, this is the caller's
   * parent group, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AddressFormInput addressFormInput;

  /**
   * The input fields and their TextInputLayouts are found by separate ids, so a layout change must
   * keep both ids of each pair, or bind fails.
   */
  @NonNull
  public final AdyenTextInputEditText editTextAbaRoutingNumber;

  @NonNull
  public final AdyenTextInputEditText editTextAccountHolderName;

  @NonNull
  public final AdyenTextInputEditText editTextAccountNumber;

  /**
   * A SwitchCompat, so the layout has to declare this id on a view of that type; the typed
   * assignment in bind fails with a cast error otherwise.
   */
  @NonNull
  public final SwitchCompat switchStorePaymentMethod;

  @NonNull
  public final TextInputLayout textInputLayoutAbaRoutingNumber;

  @NonNull
  public final TextInputLayout textInputLayoutAccountHolderName;

  @NonNull
  public final TextInputLayout textInputLayoutAccountNumber;

  @NonNull
  public final TextView textviewAchHeader;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument.
   */
  private AchDirectDebitViewBinding(@NonNull View rootView,
      @NonNull AddressFormInput addressFormInput,
      @NonNull AdyenTextInputEditText editTextAbaRoutingNumber,
      @NonNull AdyenTextInputEditText editTextAccountHolderName,
      @NonNull AdyenTextInputEditText editTextAccountNumber,
      @NonNull SwitchCompat switchStorePaymentMethod,
      @NonNull TextInputLayout textInputLayoutAbaRoutingNumber,
      @NonNull TextInputLayout textInputLayoutAccountHolderName,
      @NonNull TextInputLayout textInputLayoutAccountNumber, @NonNull TextView textviewAchHeader) {
    this.rootView = rootView;
    this.addressFormInput = addressFormInput;
    this.editTextAbaRoutingNumber = editTextAbaRoutingNumber;
    this.editTextAccountHolderName = editTextAccountHolderName;
    this.editTextAccountNumber = editTextAccountNumber;
    this.switchStorePaymentMethod = switchStorePaymentMethod;
    this.textInputLayoutAbaRoutingNumber = textInputLayoutAbaRoutingNumber;
    this.textInputLayoutAccountHolderName = textInputLayoutAccountHolderName;
    this.textInputLayoutAccountNumber = textInputLayoutAccountNumber;
    this.textviewAchHeader = textviewAchHeader;
  }

  /**
   * After inflate this returns the parent that was passed in, since that parent is what reaches
   * bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The runtime null check stands because the annotation does not stop a Java caller from passing
   * null. It fails with the message "parent" before any inflation happens.
   */
  @NonNull
  public static AchDirectDebitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so bind
    // can then find them among parent's children.
    inflater.inflate(R.layout.ach_direct_debit_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AchDirectDebitViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break fires, id still holds the view that
    // failed. For example, if the routing-number field is absent, the search stops at the second
    // step and no later views are looked up. The step order decides which id is reported when
    // several views are missing.
    missingId: {
      id = R.id.addressFormInput;
      AddressFormInput addressFormInput = ViewBindings.findChildViewById(rootView, id);
      if (addressFormInput == null) {
        break missingId;
      }

      id = R.id.editText_aba_routing_number;
      AdyenTextInputEditText editTextAbaRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextAbaRoutingNumber == null) {
        break missingId;
      }

      id = R.id.editText_account_holder_name;
      AdyenTextInputEditText editTextAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccountHolderName == null) {
        break missingId;
      }

      id = R.id.editText_account_number;
      AdyenTextInputEditText editTextAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccountNumber == null) {
        break missingId;
      }

      id = R.id.switch_storePaymentMethod;
      SwitchCompat switchStorePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (switchStorePaymentMethod == null) {
        break missingId;
      }

      id = R.id.textInputLayout_aba_routing_number;
      TextInputLayout textInputLayoutAbaRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAbaRoutingNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayout_account_holder_name;
      TextInputLayout textInputLayoutAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAccountHolderName == null) {
        break missingId;
      }

      id = R.id.textInputLayout_account_number;
      TextInputLayout textInputLayoutAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.textview_achHeader;
      TextView textviewAchHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewAchHeader == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new AchDirectDebitViewBinding(rootView, addressFormInput, editTextAbaRoutingNumber,
          editTextAccountHolderName, editTextAccountNumber, switchStorePaymentMethod,
          textInputLayoutAbaRoutingNumber, textInputLayoutAccountHolderName,
          textInputLayoutAccountNumber, textviewAchHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
