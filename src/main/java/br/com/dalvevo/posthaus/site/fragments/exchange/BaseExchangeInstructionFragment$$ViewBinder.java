/*
 * Binds the instruction screen's main container and footer to fields of
 * BaseExchangeInstructionFragment, and nulls both on unbind. Missing ids or views of the wrong
 * type throw at bind time.
 */
package br.com.dalvevo.posthaus.site.fragments.exchange;

import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.ExchangeFooter;

import butterknife.ButterKnife;

public class BaseExchangeInstructionFragment$$ViewBinder<T extends BaseExchangeInstructionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_exchange_information_main_layout, "field 'mMainLayout'");
    target.mMainLayout = (LinearLayout) finder.castView(view, R.id.fragment_exchange_information_main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.component_exchange_instruction_footer_button, "field 'mButton'");
    target.mButton = (ExchangeFooter) finder.castView(view, R.id.component_exchange_instruction_footer_button, "field 'mButton'");
  }

  /**
   * Clearing the fields leaves the fragment with no references to destroyed views.
   */
  @Override public void unbind(T target) {
    target.mMainLayout = null;
    target.mButton = null;
  }
}
