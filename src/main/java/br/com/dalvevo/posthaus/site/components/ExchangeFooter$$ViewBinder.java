/*
 * Binds the single footer button of an ExchangeFooter to its field and clears it on unbind.
 * Binding fails if the layout lacks that id.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class ExchangeFooter$$ViewBinder<T extends ExchangeFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_exchange_footer_button_instruction, "field 'mFooterExchangeButton'");
    target.mFooterExchangeButton = finder.castView(view, R.id.component_exchange_footer_button_instruction, "field 'mFooterExchangeButton'");
  }

  /**
   * After unbind, calling setOnClickListener on the footer would throw, since the button field is
   * null.
   */
  @Override public void unbind(T target) {
    target.mFooterExchangeButton = null;
  }
}
