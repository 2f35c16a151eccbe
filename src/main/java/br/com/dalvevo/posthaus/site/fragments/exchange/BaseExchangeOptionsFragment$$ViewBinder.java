package br.com.dalvevo.posthaus.site.fragments.exchange;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CheckoutFooter;

import butterknife.ButterKnife;

public class BaseExchangeOptionsFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.exchange.BaseExchangeOptionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fragment_exchange_options_recycler, "field 'mRecycler'");
    target.mRecycler = (RecyclerView) finder.castView(view, R.id.fragment_exchange_options_recycler, "field 'mRecycler'");
    view = (View) finder.findRequiredView(source, R.id.fragment_exchange_options_footer_button, "field 'mButton'");
    target.mButton = (CheckoutFooter) finder.castView(view, R.id.fragment_exchange_options_footer_button, "field 'mButton'");
  }

  @Override public void unbind(T target) {
    target.mRecycler = null;
    target.mButton = null;
  }
}
