/*
 * Binds the layout for a generic action screen: a LinearLayout root holding a drop-in bottom sheet
 * toolbar, a finish button and a component view. The inflate overloads create a new tree from the
 * layout, attach it to parent only when asked, and hand the new root to bind. bind resolves the
 * three children in order, so the exception message always names the earliest absent one.
 */
package com.adyen.checkout.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.dropin.R;
import com.adyen.checkout.dropin.internal.ui.DropInBottomSheetToolbar;
import com.adyen.checkout.ui.core.AdyenComponentView;
import com.google.android.material.button.MaterialButton;

public final class FragmentGenericActionComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropInBottomSheetToolbar bottomSheetToolbar;

  @NonNull
  public final MaterialButton buttonFinish;

  @NonNull
  public final AdyenComponentView componentView;

  private FragmentGenericActionComponentBinding(@NonNull LinearLayout rootView,
      @NonNull DropInBottomSheetToolbar bottomSheetToolbar, @NonNull MaterialButton buttonFinish,
      @NonNull AdyenComponentView componentView) {
    this.rootView = rootView;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.buttonFinish = buttonFinish;
    this.componentView = componentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericActionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument inflate with no parent and attachToParent false, so the
    // returned root is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericActionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generic_action_component, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore needs a non-null parent. The
      // root is added after inflation, not by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericActionComponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.bottom_sheet_toolbar;
      DropInBottomSheetToolbar bottomSheetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      id = R.id.button_finish;
      MaterialButton buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      // Example: if the toolbar and button are found but componentView is not, id holds
      // R.id.componentView when the break fires, and that resource name goes into the message.
      id = R.id.componentView;
      AdyenComponentView componentView = ViewBindings.findChildViewById(rootView, id);
      if (componentView == null) {
        break missingId;
      }

      return new FragmentGenericActionComponentBinding((LinearLayout) rootView, bottomSheetToolbar,
          buttonFinish, componentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
