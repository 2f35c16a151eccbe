/*
 * Wires the four radio buttons of the exchange-option row to their views by id when
 * ExchangeOptionAdapter's holder calls ButterKnife.bind, and clears them on unbind.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;
import android.widget.RadioButton;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class ExchangeOptionAdapter$ViewHolder$$ViewBinder<T extends ExchangeOptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description if the id is missing from source; castView
   * then converts the found view to RadioButton.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_exchange_option_radio1, "field 'mOption1'");
    target.mOption1 = finder.castView(view, R.id.component_exchange_option_radio1, "field 'mOption1'");
    view = finder.findRequiredView(source, R.id.component_exchange_option_radio2, "field 'mOption2'");
    target.mOption2 = finder.castView(view, R.id.component_exchange_option_radio2, "field 'mOption2'");
    view = finder.findRequiredView(source, R.id.component_exchange_option_radio3, "field 'mOption3'");
    target.mOption3 = finder.castView(view, R.id.component_exchange_option_radio3, "field 'mOption3'");
    view = finder.findRequiredView(source, R.id.component_exchange_option_radio4, "field 'mOption4'");
    target.mOption4 = finder.castView(view, R.id.component_exchange_option_radio4, "field 'mOption4'");
  }

  /**
   * Sets all four button fields back to null so the holder releases its views.
   */
  @Override public void unbind(T target) {
    target.mOption1 = null;
    target.mOption2 = null;
    target.mOption3 = null;
    target.mOption4 = null;
  }
}
