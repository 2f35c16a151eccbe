/*
 * Fills the fragment's mRecyclerView from the layout when ButterKnife.bind runs and sets it back
 * to null when ButterKnife.unbind runs.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

/**
 * Binds the review list. The id is required.
 */
public class ReviewDetailFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.productdetail.ReviewDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails and names the field in its message, so
    // binding stops at once.
    view = finder.findRequiredView(source, R.id.fragment_review_detail_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.fragment_review_detail_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
