/*
 * Binds the payment type fragment's radio group, next button and bank bill disclaimer from its
 * layout, and sets them back to null on unbind. After unbind, any code that touches those fields
 * must check for null.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.view.View;

import butterknife.ButterKnife;

public class BaseOrderChangePaymentTypeFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.orders.BaseOrderChangePaymentTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with its quoted field name when the id is missing or the view has another
    // type. A layout that lacks any one of these three ids therefore fails at bind time rather
    // than later.
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.fragment_order_change_payment_type_radio, "field 'radioPaymentType'");
    target.radioPaymentType = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.fragment_order_change_payment_type_radio, "field 'radioPaymentType'");
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.fragment_order_change_payment_type_button, "field 'nextButton'");
    target.nextButton = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.fragment_order_change_payment_type_button, "field 'nextButton'");
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.fragment_order_change_bank_bill_disclaimer, "field 'bankBillDisclaimer'");
    target.bankBillDisclaimer = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.fragment_order_change_bank_bill_disclaimer, "field 'bankBillDisclaimer'");
  }

  @Override
  public void unbind(T target) {
    target.radioPaymentType = null;
    target.nextButton = null;
    target.bankBillDisclaimer = null;
  }
}
