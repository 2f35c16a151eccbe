/*
 * Looks up the title text view and the diagonal view of a SizeSelectorItem by id among source's
 * views, casting each to its field's type, and clears both fields on unbind. A missing id or a
 * view of the wrong type stops the binding with an error naming the field.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class SizeSelectorItem$$ViewBinder<T extends SizeSelectorItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_size_selector_item_text, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.component_size_selector_item_text, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.component_size_selector_item_diagonal, "field 'mDiagonal'");
    target.mDiagonal = finder.castView(view, R.id.component_size_selector_item_diagonal, "field 'mDiagonal'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mDiagonal = null;
  }
}
