/*
 * Binds the button and separator of a FooterPrimaryButton to its fields, and nulls both on unbind.
 * The button is cast to its field type, while the separator keeps the plain View returned by
 * findRequiredView.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class FooterPrimaryButton$$ViewBinder<T extends FooterPrimaryButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_footer_button, "field 'mFooterButton'");
    target.mFooterButton = finder.castView(view, R.id.component_footer_button, "field 'mFooterButton'");
    view = finder.findRequiredView(source, R.id.component_footer_button_separator, "field 'mFooterViewSeparator'");
    target.mFooterViewSeparator = view;
  }

  @Override public void unbind(T target) {
    target.mFooterButton = null;
    target.mFooterViewSeparator = null;
  }
}
