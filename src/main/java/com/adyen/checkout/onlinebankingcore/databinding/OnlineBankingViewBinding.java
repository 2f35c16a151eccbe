/*
 * Binds the online banking layout's auto-complete field, its text input layout and the terms text
 * to typed fields, so callers need no id lookups of their own. inflate adds the layout's views to
 * a caller's parent and passes that parent to bind. bind then finds each required child by id and
 * builds the binding only once all are present. The binding holds nothing but the view it was
 * bound to and the views it found, all fixed at construction.
 */
package com.adyen.checkout.onlinebankingcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.onlinebankingcore.R;
import com.google.android.material.textfield.TextInputLayout;

public final class OnlineBankingViewBinding implements ViewBinding {
  /**
   * The view handed to bind. After inflate this is the caller's parent, not a view made from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextViewOnlineBanking;

  @NonNull
  public final TextInputLayout textInputLayoutOnlineBanking;

  @NonNull
  public final TextView textviewTermsAndConditions;

  /**
   * Private, so every instance comes from bind after each view has been checked non-null.
   */
  private OnlineBankingViewBinding(@NonNull View rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextViewOnlineBanking,
      @NonNull TextInputLayout textInputLayoutOnlineBanking,
      @NonNull TextView textviewTermsAndConditions) {
    this.rootView = rootView;
    this.autoCompleteTextViewOnlineBanking = autoCompleteTextViewOnlineBanking;
    this.textInputLayoutOnlineBanking = textInputLayoutOnlineBanking;
    this.textviewTermsAndConditions = textviewTermsAndConditions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineBankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails fast with a named message before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views to parent, which is why
    // bind can then find them under it.
    inflater.inflate(R.layout.online_banking_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineBankingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several views are missing, only the first in this
      // order is reported.
      id = R.id.autoCompleteTextView_onlineBanking;
      AppCompatAutoCompleteTextView autoCompleteTextViewOnlineBanking = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewOnlineBanking == null) {
        break missingId;
      }

      id = R.id.textInputLayout_onlineBanking;
      TextInputLayout textInputLayoutOnlineBanking = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOnlineBanking == null) {
        break missingId;
      }

      id = R.id.textview_termsAndConditions;
      TextView textviewTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (textviewTermsAndConditions == null) {
        break missingId;
      }

      return new OnlineBankingViewBinding(rootView, autoCompleteTextViewOnlineBanking,
          textInputLayoutOnlineBanking, textviewTermsAndConditions);
    }
    // Turns the missing view's numeric id into its resource name, so a layout lacking the terms
    // text view fails with that view's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
