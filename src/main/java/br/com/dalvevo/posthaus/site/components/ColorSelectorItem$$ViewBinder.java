/*
 * Connects a ColorSelectorItem to its swatch image and selection marker. bind finds both by
 * resource id in the source, casting the image to ImageView and keeping the marker as a plain
 * view, and unbind nulls both fields.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class ColorSelectorItem$$ViewBinder<T extends ColorSelectorItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_color_selector_item_img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.component_color_selector_item_img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.component_color_selector_item_selected, "field 'mSelected'");
    target.mSelected = view;
  }

  @Override public void unbind(T target) {
    target.mImg = null;
    target.mSelected = null;
  }
}
