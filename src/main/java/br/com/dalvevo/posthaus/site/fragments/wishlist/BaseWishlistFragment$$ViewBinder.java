/*
 * Binds and releases the wishlist recycler view for BaseWishlistFragment and its subclasses. bind
 * looks up fragment_wishlist_recycler in the source and stores it in mRecycler, and unbind nulls
 * the field so the fragment keeps no view reference after teardown.
 */
package br.com.dalvevo.posthaus.site.fragments.wishlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BaseWishlistFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.wishlist.BaseWishlistFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the field name
    // appears in its message.
    view = (View) finder.findRequiredView(source, R.id.fragment_wishlist_recycler, "field 'mRecycler'");
    target.mRecycler = (RecyclerView) finder.castView(view, R.id.fragment_wishlist_recycler, "field 'mRecycler'");
  }

  @Override public void unbind(T target) {
    target.mRecycler = null;
  }
}
