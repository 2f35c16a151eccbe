/*
 * Fills the order payment confirmation fragment's view fields from its inflated layout and clears
 * them again, so the fragment can reach its bank bill and home button through plain fields.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.view.View;

import butterknife.ButterKnife;

public class BaseOrderChangePaymentConfirmationFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.orders.BaseOrderChangePaymentConfirmationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the source, and
    // castView fails the same way when the view is not the field's declared type.
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.fragment_order_change_confirmation_billet, "field 'bankBill'");
    target.bankBill = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.fragment_order_change_confirmation_billet, "field 'bankBill'");
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.fragment_order_change_confirmation_button, "field 'homeButton'");
    target.homeButton = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.fragment_order_change_confirmation_button, "field 'homeButton'");
  }

  @Override
  public void unbind(T target) {
    target.bankBill = null;
    target.homeButton = null;
  }
}
