/*
 * Binds the link button: on bind it looks up the button's id in the source view, casts the view
 * and stores it in the fragment's link field, and on unbind it clears that field so the fragment
 * no longer holds the view.
 */
package br.com.dalvevo.posthaus.site.fragments.info;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomLinkButton;

import butterknife.ButterKnife;

public class ConsumerDefenceCodeFragment$$ViewBinder<T extends ConsumerDefenceCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_consumer_defence_code_link, "field 'mConsumerDefenceCodeLink'");
    target.mConsumerDefenceCodeLink = finder.castView(view, R.id.fragment_consumer_defence_code_link, "field 'mConsumerDefenceCodeLink'");
  }

  @Override public void unbind(T target) {
    target.mConsumerDefenceCodeLink = null;
  }
}
