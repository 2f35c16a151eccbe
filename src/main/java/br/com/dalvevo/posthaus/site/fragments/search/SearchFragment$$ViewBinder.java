/*
 * Fills the search screen's three view fields from its layout on bind and clears them on unbind.
 * Each lookup is required, so a missing id stops binding with the field's name in the message.
 * castView checks that the found view fits the field's type.
 */
package br.com.dalvevo.posthaus.site.fragments.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomSearchView;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are looked up in order, so with several ids missing the first one missing is the
   * one reported.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_search_search_view, "field 'mSearchView'");
    target.mSearchView = (CustomSearchView) finder.castView(view, R.id.fragment_search_search_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.fragment_search_list_title, "field 'mListTitle'");
    target.mListTitle = (CustomTextView) finder.castView(view, R.id.fragment_search_list_title, "field 'mListTitle'");
    view = finder.findRequiredView(source, R.id.fragment_search_suggestion_list, "field 'mSuggestionList'");
    target.mSuggestionList = (RecyclerView) finder.castView(view, R.id.fragment_search_suggestion_list, "field 'mSuggestionList'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets SearchFragment's late callbacks see that the view is gone, as its
    // mSearchView check does.
    target.mSearchView = null;
    target.mListTitle = null;
    target.mSuggestionList = null;
  }
}
