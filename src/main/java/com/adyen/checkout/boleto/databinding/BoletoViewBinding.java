/*
 * Ties the Boleto form's eleven required child views to typed public fields. The usual path is
 * inflate: it adds the boleto_view layout to a parent group, then bind searches that parent for
 * each view id in turn. A view is only constructed once every lookup is non-null. The first null
 * lookup ends the search and throws a NullPointerException carrying the resource name of that id.
 * All fields are final and set once in the private constructor, so the views stay fixed for the
 * binding's lifetime.
 */
package com.adyen.checkout.boleto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.boleto.R;
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.ui.core.internal.ui.view.SocialSecurityNumberInput;
import com.google.android.material.textfield.TextInputLayout;

public final class BoletoViewBinding implements ViewBinding {
  /**
   * The view given to bind. For the inflate path this is the parent group, so getRoot gives back
   * the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AddressFormInput addressFormInput;

  @NonNull
  public final AdyenTextInputEditText editTextFirstName;

  @NonNull
  public final AdyenTextInputEditText editTextLastName;

  @NonNull
  public final AdyenTextInputEditText editTextShopperEmail;

  /**
   * Typed as SocialSecurityNumberInput rather than AdyenTextInputEditText. The view with this id
   * must therefore be that type, or the typed assignment in bind throws a cast error.
   */
  @NonNull
  public final SocialSecurityNumberInput editTextSocialSecurityNumber;

  /**
   * Found by its own id, like each other field. Renaming or removing this id in the layout makes
   * bind throw for it.
   */
  @NonNull
  public final SwitchCompat switchSendEmailCopy;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  @NonNull
  public final TextInputLayout textInputLayoutShopperEmail;

  @NonNull
  public final TextInputLayout textInputLayoutSocialSecurityNumber;

  @NonNull
  public final TextView textViewPersonalInformationHeader;

  /**
   * Callable only from bind, which passes arguments it has already checked for null one by one.
   */
  private BoletoViewBinding(@NonNull View rootView, @NonNull AddressFormInput addressFormInput,
      @NonNull AdyenTextInputEditText editTextFirstName,
      @NonNull AdyenTextInputEditText editTextLastName,
      @NonNull AdyenTextInputEditText editTextShopperEmail,
      @NonNull SocialSecurityNumberInput editTextSocialSecurityNumber,
      @NonNull SwitchCompat switchSendEmailCopy, @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutLastName,
      @NonNull TextInputLayout textInputLayoutShopperEmail,
      @NonNull TextInputLayout textInputLayoutSocialSecurityNumber,
      @NonNull TextView textViewPersonalInformationHeader) {
    this.rootView = rootView;
    this.addressFormInput = addressFormInput;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextShopperEmail = editTextShopperEmail;
    this.editTextSocialSecurityNumber = editTextSocialSecurityNumber;
    this.switchSendEmailCopy = switchSendEmailCopy;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textInputLayoutShopperEmail = textInputLayoutShopperEmail;
    this.textInputLayoutSocialSecurityNumber = textInputLayoutSocialSecurityNumber;
    this.textViewPersonalInformationHeader = textViewPersonalInformationHeader;
  }

  /**
   * Returns the view given to bind, which after inflate is the parent, not a freshly inflated
   * child.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks parent for null at runtime because the NonNull annotation does not stop Java callers. A
   * null parent throws with the message "parent" before inflation.
   */
  @NonNull
  public static BoletoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the layout's views to parent. That is why
    // bind receives parent rather than a new view.
    inflater.inflate(R.layout.boleto_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BoletoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup sequence runs in a fixed order: address, the four inputs, the switch, the four
    // layouts, then the header. id is written before each lookup, so after a break it holds the
    // first failing id. For example, if only the email field is missing, the fourth step breaks
    // and the remaining seven views are never searched.
    missingId: {
      id = R.id.addressFormInput;
      AddressFormInput addressFormInput = ViewBindings.findChildViewById(rootView, id);
      if (addressFormInput == null) {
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

      id = R.id.editText_shopperEmail;
      AdyenTextInputEditText editTextShopperEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextShopperEmail == null) {
        break missingId;
      }

      id = R.id.editText_socialSecurityNumber;
      SocialSecurityNumberInput editTextSocialSecurityNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextSocialSecurityNumber == null) {
        break missingId;
      }

      id = R.id.switch_sendEmailCopy;
      SwitchCompat switchSendEmailCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchSendEmailCopy == null) {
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

      id = R.id.textInputLayout_shopperEmail;
      TextInputLayout textInputLayoutShopperEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutShopperEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayout_socialSecurityNumber;
      TextInputLayout textInputLayoutSocialSecurityNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSocialSecurityNumber == null) {
        break missingId;
      }

      id = R.id.textView_personal_information_header;
      TextView textViewPersonalInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonalInformationHeader == null) {
        break missingId;
      }

      // Only reached after all eleven views were found non-null.
      return new BoletoViewBinding(rootView, addressFormInput, editTextFirstName, editTextLastName,
          editTextShopperEmail, editTextSocialSecurityNumber, switchSendEmailCopy,
          textInputLayoutFirstName, textInputLayoutLastName, textInputLayoutShopperEmail,
          textInputLayoutSocialSecurityNumber, textViewPersonalInformationHeader);
    }
    // Runs only after a break. It converts the stored numeric id to its package:type/name resource
    // name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
