package br.com.dalvevo.posthaus.site.fragments.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BaseMyOrdersFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.orders.BaseMyOrdersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fragment_my_orders_recycler, "field 'mRecycler'");
    target.mRecycler = (RecyclerView) finder.castView(view, R.id.fragment_my_orders_recycler, "field 'mRecycler'");
  }

  @Override public void unbind(T target) {
    target.mRecycler = null;
  }
}
