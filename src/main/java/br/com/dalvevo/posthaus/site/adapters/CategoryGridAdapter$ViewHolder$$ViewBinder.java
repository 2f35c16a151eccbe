/*
 * Binds a category grid holder to its item layout. Each of the four views is found by id, cast to
 * its field's type and stored, and unbind sets all four back to null. Every view is required, so
 * binding fails with the quoted field name if the layout lacks one of them.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class CategoryGridAdapter$ViewHolder$$ViewBinder<T extends CategoryGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_category_grid_item_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.component_category_grid_item_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.component_category_grid_item_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.component_category_grid_item_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.component_category_grid_item_text, "field 'mText'");
    target.mText = finder.castView(view, R.id.component_category_grid_item_text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.component_category_grid_item_clickable, "field 'mClickableView'");
    // The clickable field is declared as a plain View, so the found view is stored without a cast.
    target.mClickableView = view;
  }

  @Override public void unbind(T target) {
    target.mContainer = null;
    target.mImage = null;
    target.mText = null;
    target.mClickableView = null;
  }
}
