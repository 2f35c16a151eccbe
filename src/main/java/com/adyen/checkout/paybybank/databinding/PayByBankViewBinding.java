/*
 * Binds the pay-by-bank layout's search field, its text input layout, the issuer list and the
 * no-match text to typed fields. inflate places the layout's views under a caller's parent and
 * then calls bind on that same parent. bind resolves each child by id in a fixed order and
 * constructs the binding only when every view is found. Otherwise it throws, naming the first
 * absent view. Fields are final and set once, so a binding never changes after creation.
 */
package com.adyen.checkout.paybybank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.paybybank.R;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PayByBankViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent given by the caller, so getRoot returns that parent rather
   * than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AdyenTextInputEditText editTextSearchQuery;

  @NonNull
  public final RecyclerView recyclerIssuers;

  @NonNull
  public final TextInputLayout textInputLayoutSearchQuery;

  @NonNull
  public final TextView textViewNoMatchingIssuers;

  /**
   * Only bind calls this, and only after all four lookups have returned non-null views.
   */
  private PayByBankViewBinding(@NonNull View rootView,
      @NonNull AdyenTextInputEditText editTextSearchQuery,
      @NonNull RecyclerView recyclerIssuers, @NonNull TextInputLayout textInputLayoutSearchQuery,
      @NonNull TextView textViewNoMatchingIssuers) {
    this.rootView = rootView;
    this.editTextSearchQuery = editTextSearchQuery;
    this.recyclerIssuers = recyclerIssuers;
    this.textInputLayoutSearchQuery = textInputLayoutSearchQuery;
    this.textViewNoMatchingIssuers = textViewNoMatchingIssuers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayByBankViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, and inflating into a null parent
    // would leave nothing for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, because this overload attaches whenever a root is
    // given.
    inflater.inflate(R.layout.pay_by_bank_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PayByBankViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. With the search field and the
      // issuer list both absent, the search field's name appears in the error.
      id = R.id.editText_searchQuery;
      AdyenTextInputEditText editTextSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchQuery == null) {
        break missingId;
      }

      id = R.id.recycler_issuers;
      RecyclerView recyclerIssuers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIssuers == null) {
        break missingId;
      }

      id = R.id.textInputLayout_searchQuery;
      TextInputLayout textInputLayoutSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSearchQuery == null) {
        break missingId;
      }

      id = R.id.textView_noMatchingIssuers;
      TextView textViewNoMatchingIssuers = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoMatchingIssuers == null) {
        break missingId;
      }

      // Reached only when all four views exist under rootView.
      return new PayByBankViewBinding(rootView, editTextSearchQuery, recyclerIssuers,
          textInputLayoutSearchQuery, textViewNoMatchingIssuers);
    }
    // Resolves the recorded id to its resource name for the error message, so the missing view can
    // be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
