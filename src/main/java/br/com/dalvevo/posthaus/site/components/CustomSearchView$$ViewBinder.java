/*
 * Looks up the search view's text field, microphone button and clear button by id and stores them
 * in the target's fields; unbind sets them back to null. findRequiredView fails with the quoted
 * field description if an id is missing from the inflated layout, and castView turns each found
 * View into the field's declared type.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class CustomSearchView$$ViewBinder<T extends br.com.dalvevo.posthaus.site.components.CustomSearchView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_view_edit_text, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.search_view_edit_text, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.search_view_mic_button, "field 'mMicButton'");
    target.mMicButton = finder.castView(view, R.id.search_view_mic_button, "field 'mMicButton'");
    view = finder.findRequiredView(source, R.id.search_view_clear_button, "field 'mClearButton'");
    target.mClearButton = finder.castView(view, R.id.search_view_clear_button, "field 'mClearButton'");
  }

  @Override public void unbind(T target) {
    target.mEditText = null;
    target.mMicButton = null;
    target.mClearButton = null;
  }
}
