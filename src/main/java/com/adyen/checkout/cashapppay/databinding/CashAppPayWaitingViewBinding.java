/*
 * Attaches the payment-in-progress layout, a progress bar and a description text, to a given
 * parent and binds both views. inflate merges the layout into the parent and passes the parent
 * itself to bind, so getRoot returns that parent rather than a new view. bind fetches the two
 * children in a fixed order and throws on the first one that is absent.
 */
package com.adyen.checkout.cashapppay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.cashapppay.R;

public final class CashAppPayWaitingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBarPaymentInProgress;

  @NonNull
  public final TextView textViewPaymentInProgressDescription;

  private CashAppPayWaitingViewBinding(@NonNull View rootView,
      @NonNull ProgressBar progressBarPaymentInProgress,
      @NonNull TextView textViewPaymentInProgressDescription) {
    this.rootView = rootView;
    this.progressBarPaymentInProgress = progressBarPaymentInProgress;
    this.textViewPaymentInProgressDescription = textViewPaymentInProgressDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CashAppPayWaitingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the inflated views to
    // parent. That is why the parent, not the inflate result, is bound next.
    inflater.inflate(R.layout.cash_app_pay_waiting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CashAppPayWaitingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.progressBar_paymentInProgress;
      ProgressBar progressBarPaymentInProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPaymentInProgress == null) {
        break missingId;
      }

      // Reached only once the progress bar was found. If both views are absent, the error names
      // the progress bar id, because it is checked first.
      id = R.id.textView_paymentInProgress_description;
      TextView textViewPaymentInProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentInProgressDescription == null) {
        break missingId;
      }

      return new CashAppPayWaitingViewBinding(rootView, progressBarPaymentInProgress,
          textViewPaymentInProgressDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
