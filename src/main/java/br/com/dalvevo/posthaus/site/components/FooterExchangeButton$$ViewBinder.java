/*
 * Binds the button and separator of a FooterExchangeButton to its fields, and nulls them on
 * unbind. The button is cast to its field type with castView, while the separator is stored as the
 * plain View that findRequiredView returns.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class FooterExchangeButton$$ViewBinder<T extends FooterExchangeButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_exchange_button_instruction, "field 'mFooterButton'");
    target.mFooterButton = finder.castView(view, R.id.component_exchange_button_instruction, "field 'mFooterButton'");
    view = finder.findRequiredView(source, R.id.component_footer_exchange_button_separator, "field 'mFooterViewSeparator'");
    target.mFooterViewSeparator = view;
  }

  @Override public void unbind(T target) {
    target.mFooterButton = null;
    target.mFooterViewSeparator = null;
  }
}
