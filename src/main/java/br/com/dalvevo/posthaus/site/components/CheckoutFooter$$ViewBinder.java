/*
 * Finds the label text, the price text and the primary button of a CheckoutFooter by id, casts
 * each one into its field, and clears all three on unbind. Each lookup carries a description of
 * its field, which ButterKnife uses in its error when the view is missing or has another type.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class CheckoutFooter$$ViewBinder<T extends br.com.dalvevo.posthaus.site.components.CheckoutFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_checkout_footer_label, "field 'mFooterLabelText'");
    target.mFooterLabelText = finder.castView(view, R.id.component_checkout_footer_label, "field 'mFooterLabelText'");
    view = finder.findRequiredView(source, R.id.component_checkout_footer_price, "field 'mFooterText'");
    target.mFooterText = finder.castView(view, R.id.component_checkout_footer_price, "field 'mFooterText'");
    view = finder.findRequiredView(source, R.id.component_checkout_footer_button, "field 'mFooterPrimaryButton'");
    target.mFooterPrimaryButton = finder.castView(view, R.id.component_checkout_footer_button, "field 'mFooterPrimaryButton'");
  }

  @Override public void unbind(T target) {
    target.mFooterLabelText = null;
    target.mFooterText = null;
    target.mFooterPrimaryButton = null;
  }
}
