/*
 * Connects BirthdayVideoFragment to its web view. bind finds the required view by id and casts it
 * into mWebView, and unbind sets the field back to null.
 */
package br.com.dalvevo.posthaus.site.fragments.birthday;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BirthdayVideoFragment$$ViewBinder<T extends BirthdayVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id. The text names the field in that error.
    view = finder.findRequiredView(source, R.id.fragment_birthday_video_web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.fragment_birthday_video_web_view, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
