/*
 * Copies the list view with id fragment_featured_recycler_view into BaseFeaturedFragment's
 * mRecyclerView when onCreateView calls ButterKnife.bind, and clears it when onDestroyView calls
 * ButterKnife.unbind.
 */
package br.com.dalvevo.posthaus.site.fragments.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BaseFeaturedFragment$$ViewBinder<T extends BaseFeaturedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_featured_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.fragment_featured_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference keeps the fragment from holding a destroyed view between
    // onDestroyView and the next onCreateView.
    target.mRecyclerView = null;
  }
}
