/*
 * Finds the image view of an AvailableColor by id, casts it into the mColor field, and clears that
 * field on unbind. The field description appears in ButterKnife's error if the view is missing.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class AvailableColor$$ViewBinder<T extends br.com.dalvevo.posthaus.site.components.AvailableColor> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_color_selector_item_img, "field 'mColor'");
    target.mColor = finder.castView(view, R.id.component_color_selector_item_img, "field 'mColor'");
  }

  @Override public void unbind(T target) {
    target.mColor = null;
  }
}
