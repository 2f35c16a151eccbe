/*
 * Connects a MenuItem's view fields to the children of its inflated layout. bind looks up each
 * child by id in source and assigns it to the matching field on target, casting it to the field's
 * type where the field is typed. unbind sets the same thirteen fields back to null so the views
 * are no longer referenced.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class MenuItem$$ViewBinder<T extends br.com.dalvevo.posthaus.site.components.MenuItem> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description in its message when an id is absent from
   * source, so every one of these ids must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_item_separator, "field 'separator'");
    // The separator field is declared as a plain View, so no cast is needed here.
    target.separator = view;
    view = finder.findRequiredView(source, R.id.menu_item_image, "field 'icon'");
    target.icon = finder.castView(view, R.id.menu_item_image, "field 'icon'");
    view = finder.findRequiredView(source, R.id.menu_item_image_child, "field 'iconChild'");
    target.iconChild = finder.castView(view, R.id.menu_item_image_child, "field 'iconChild'");
    view = finder.findRequiredView(source, R.id.menu_item_text_child, "field 'textChild'");
    target.textChild = finder.castView(view, R.id.menu_item_text_child, "field 'textChild'");
    view = finder.findRequiredView(source, R.id.menu_item_text, "field 'text'");
    target.text = finder.castView(view, R.id.menu_item_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.menu_item_accessory, "field 'accessory'");
    target.accessory = finder.castView(view, R.id.menu_item_accessory, "field 'accessory'");
    view = finder.findRequiredView(source, R.id.menu_item_clickable, "field 'clickable'");
    target.clickable = finder.castView(view, R.id.menu_item_clickable, "field 'clickable'");
    view = finder.findRequiredView(source, R.id.menu_item_badge, "field 'badge'");
    target.badge = finder.castView(view, R.id.menu_item_badge, "field 'badge'");
    view = finder.findRequiredView(source, R.id.menu_item_header_text, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.menu_item_header_text, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.menu_item_header_home_button, "field 'headerHomeButton'");
    target.headerHomeButton = finder.castView(view, R.id.menu_item_header_home_button, "field 'headerHomeButton'");
    view = finder.findRequiredView(source, R.id.menu_item_header_session_button, "field 'headerSessionButton'");
    target.headerSessionButton = finder.castView(view, R.id.menu_item_header_session_button, "field 'headerSessionButton'");
    view = finder.findRequiredView(source, R.id.menu_item_header, "field 'header'");
    target.header = finder.castView(view, R.id.menu_item_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.menu_item, "field 'item'");
    target.item = finder.castView(view, R.id.menu_item, "field 'item'");
  }

  /**
   * Only the field references are cleared; the views themselves and any listeners set on them are
   * left as they are.
   */
  @Override public void unbind(T target) {
    target.separator = null;
    target.icon = null;
    target.iconChild = null;
    target.textChild = null;
    target.text = null;
    target.accessory = null;
    target.clickable = null;
    target.badge = null;
    target.headerText = null;
    target.headerHomeButton = null;
    target.headerSessionButton = null;
    target.header = null;
    target.item = null;
  }
}
