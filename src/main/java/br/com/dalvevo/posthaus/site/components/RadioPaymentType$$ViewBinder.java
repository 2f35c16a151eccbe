/*
 * Wires the four view fields of RadioPaymentType to the views carrying the matching ids inside the
 * given source, and clears them again on unbind. Each lookup goes through findRequiredView and
 * castView, and the quoted field description names the field in the error ButterKnife raises when
 * the view is missing or has another type.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class RadioPaymentType$$ViewBinder<T extends RadioPaymentType> implements ButterKnife.ViewBinder<T> {
  /**
   * The group is bound before its three buttons, but each lookup is independent, so the order
   * matters only for which missing view is reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_radio_payment_type_radio, "field 'paymentRadioGroup'");
    target.paymentRadioGroup = finder.castView(view, R.id.component_radio_payment_type_radio, "field 'paymentRadioGroup'");
    view = finder.findRequiredView(source, R.id.component_radio_payment_type_credit_card, "field 'creditCardRadio'");
    target.creditCardRadio = finder.castView(view, R.id.component_radio_payment_type_credit_card, "field 'creditCardRadio'");
    view = finder.findRequiredView(source, R.id.component_radio_payment_type_bill, "field 'bankBillRadio'");
    target.bankBillRadio = finder.castView(view, R.id.component_radio_payment_type_bill, "field 'bankBillRadio'");
    view = finder.findRequiredView(source, R.id.component_radio_payment_type_spay, "field 'spayRadio'");
    target.spayRadio = finder.castView(view, R.id.component_radio_payment_type_spay, "field 'spayRadio'");
  }

  /**
   * Nulling the same four fields that bind set lets the target drop its view references; any later
   * use of them on the target would hit null.
   */
  @Override public void unbind(T target) {
    target.paymentRadioGroup = null;
    target.creditCardRadio = null;
    target.bankBillRadio = null;
    target.spayRadio = null;
  }
}
