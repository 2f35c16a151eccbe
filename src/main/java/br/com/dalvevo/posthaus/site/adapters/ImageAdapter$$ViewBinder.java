/*
 * Binds an image view and a text view from an order summary cell into the ImageAdapter's fields by
 * resource id, casting each one to its type. unbind nulls both fields. A missing id makes binding
 * fail with a message naming the field.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.RatioImageView;

import butterknife.ButterKnife;

public class ImageAdapter$$ViewBinder<T extends ImageAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_item_order_summary_view_image, "field 'mImageView'");
    target.mImageView = (RatioImageView) finder.castView(view, R.id.component_item_order_summary_view_image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.component_item_order_summary_view_text, "field 'mTextView'");
    target.mTextView = (CustomTextView) finder.castView(view, R.id.component_item_order_summary_view_text, "field 'mTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mTextView = null;
  }
}
