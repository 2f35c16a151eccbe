/*
 * Gives typed access to the title of a simple text item: a LinearLayout root with one
 * AppCompatTextView. Each inflate overload reads the layout and hands its root to bind, which
 * finds the title, throws with its id if it is absent, and wraps both views.
 */
package com.adyen.checkout.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.R;

public final class SimpleTextItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private SimpleTextItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflated LinearLayout is returned rather than parent; if
    // attaching is requested, it is done by hand below.
    View root = inflater.inflate(R.layout.simple_text_item_view, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers must
    // pair the two.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextItemViewBinding bind(@NonNull View rootView) {
    AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textView_title);
    if (textViewTitle == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.textView_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
    // here.
    return new SimpleTextItemViewBinding((LinearLayout) rootView, textViewTitle);
  }
}
