/*
 * Connects and releases the progress bar field of a loading row holder using ButterKnife's finder.
 */
package br.com.dalvevo.posthaus.site.adapters.viewHolders;

import android.view.View;
import android.widget.ProgressBar;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class LoadingViewHolder$$ViewBinder<T extends LoadingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, so after bind the field is
    // set.
    view = finder.findRequiredView(source, R.id.loading_cell_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.loading_cell_progress_bar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar = null;
  }
}
