/*
 * Binds the US pay-by-bank layout's logo, brand list, title and disclaimer texts to typed fields
 * for the component's view code. inflate adds the layout's views to a caller's parent and hands
 * that parent to bind. bind searches it for five required children in a fixed order and returns a
 * binding only when all are found. The first missing one causes an exception that carries its
 * resource name. The binding keeps the bound root and the five views, all final, with no other
 * state.
 */
package com.adyen.checkout.paybybankus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.paybybankus.R;

public final class PayByBankUsViewBinding implements ViewBinding {
  /**
   * Set from bind's argument; when created through inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final RecyclerView recyclerViewBrandList;

  @NonNull
  public final TextView textViewDisclaimerBody;

  @NonNull
  public final TextView textViewDisclaimerHeader;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bindings exist only through bind, which guarantees every argument is non-null.
   */
  private PayByBankUsViewBinding(@NonNull View rootView, @NonNull ImageView imageViewLogo,
      @NonNull RecyclerView recyclerViewBrandList, @NonNull TextView textViewDisclaimerBody,
      @NonNull TextView textViewDisclaimerHeader, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.recyclerViewBrandList = recyclerViewBrandList;
    this.textViewDisclaimerBody = textViewDisclaimerBody;
    this.textViewDisclaimerHeader = textViewDisclaimerHeader;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayByBankUsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time; a null parent would leave
    // bind nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root makes this overload attach the inflated views to it before bind looks
    // for them.
    inflater.inflate(R.layout.pay_by_bank_us_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PayByBankUsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step overwrites id before its lookup. When a lookup fails, id therefore holds exactly
      // the view that was not found, e.g. the title if the first four were present.
      id = R.id.imageView_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.recyclerView_brandList;
      RecyclerView recyclerViewBrandList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrandList == null) {
        break missingId;
      }

      id = R.id.textView_disclaimerBody;
      TextView textViewDisclaimerBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimerBody == null) {
        break missingId;
      }

      id = R.id.textView_disclaimerHeader;
      TextView textViewDisclaimerHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimerHeader == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed.
      return new PayByBankUsViewBinding(rootView, imageViewLogo, recyclerViewBrandList,
          textViewDisclaimerBody, textViewDisclaimerHeader, textViewTitle);
    }
    // Converts the id to its resource name so the message names the missing view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
