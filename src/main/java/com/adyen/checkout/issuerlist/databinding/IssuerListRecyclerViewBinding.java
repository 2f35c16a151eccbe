/*
 * Binds the issuer list recycler layout to a typed holder. inflate attaches the layout's views
 * under a caller-supplied parent and hands that parent to bind, which finds the one required
 * RecyclerView by ID. A missing child fails fast with an exception naming its resource.
 */
package com.adyen.checkout.issuerlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.issuerlist.R;

public final class IssuerListRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerIssuers;

  private IssuerListRecyclerViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerIssuers) {
    this.rootView = rootView;
    this.recyclerIssuers = recyclerIssuers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuerListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here by
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflated views attach to parent, so parent becomes the binding
    // root.
    inflater.inflate(R.layout.issuer_list_recycler_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IssuerListRecyclerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    missingId: {
      id = R.id.recycler_issuers;
      RecyclerView recyclerIssuers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIssuers == null) {
        // Leaving the labeled block skips the constructor and reaches the error path with id still
        // set.
        break missingId;
      }

      return new IssuerListRecyclerViewBinding(rootView, recyclerIssuers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
