/*
 * Copies the four child views of an inflated CustomPlaceholder layout into its mImage, mTitle,
 * mMessage and mButton fields, and clears them again on unbind. Each lookup is required, so a
 * layout missing any of these ids fails binding rather than leaving a field null.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class CustomPlaceholder$$ViewBinder<T extends CustomPlaceholder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a find-then-cast pair, and the quoted field name labels the error if the id
   * is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.placeholder_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.placeholder_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.placeholder_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.placeholder_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.placeholder_message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.placeholder_message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.placeholder_button, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.placeholder_button, "field 'mButton'");
  }

  @Override public void unbind(T target) {
    target.mImage = null;
    target.mTitle = null;
    target.mMessage = null;
    target.mButton = null;
  }
}
