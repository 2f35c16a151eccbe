/*
 * Binds a category list header holder to its layout. The arrow, the title text and the icon image
 * are each found by id, cast to the field's type and stored, and unbind clears all three. Every
 * view is required, so a layout without one of these ids fails at bind with that field's name in
 * the message.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class CategoryListAdapter$HeaderViewHolder$$ViewBinder<T extends CategoryListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_category_list_section_header_arrow, "field 'mArrow'");
    target.mArrow = finder.castView(view, R.id.component_category_list_section_header_arrow, "field 'mArrow'");
    view = finder.findRequiredView(source, R.id.component_category_list_section_header_text, "field 'mHeaderText'");
    target.mHeaderText = finder.castView(view, R.id.component_category_list_section_header_text, "field 'mHeaderText'");
    view = finder.findRequiredView(source, R.id.component_category_list_section_header_image, "field 'headerImage'");
    target.headerImage = finder.castView(view, R.id.component_category_list_section_header_image, "field 'headerImage'");
  }

  @Override public void unbind(T target) {
    target.mArrow = null;
    target.mHeaderText = null;
    target.headerImage = null;
  }
}
