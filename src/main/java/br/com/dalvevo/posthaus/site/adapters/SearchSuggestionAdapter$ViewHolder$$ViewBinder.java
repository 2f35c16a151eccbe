/*
 * Finds a search suggestion row's text view and close icon and assigns them to
 * SearchSuggestionAdapter.ViewHolder's mText and mClose when ButterKnife binds the holder, then
 * nulls both fields on unbind. Each lookup requires the view to be present and casts it to the
 * field's declared type.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class SearchSuggestionAdapter$ViewHolder$$ViewBinder<T extends SearchSuggestionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.suggestion_cell_text, "field 'mText'");
    target.mText = (CustomTextView) finder.castView(view, R.id.suggestion_cell_text, "field 'mText'");
    view = (View) finder.findRequiredView(source, R.id.suggestion_cell_close, "field 'mClose'");
    target.mClose = (ImageView) finder.castView(view, R.id.suggestion_cell_close, "field 'mClose'");
  }

  @Override public void unbind(T target) {
    target.mText = null;
    target.mClose = null;
  }
}
