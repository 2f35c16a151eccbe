/*
 * Binds the title, body, image and button fields of the image-title-text featured holder to views
 * found by id in the given source, and clears all four on unbind. Each view is fetched as required
 * and cast to the field's declared type.
 */
package br.com.dalvevo.posthaus.site.adapters.viewHolders.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class FeaturedImageTitleTextViewHolderFeatured$$ViewBinder<T extends FeaturedImageTitleTextViewHolderFeatured> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted label names the field in the error raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.component_featured_image_title_text_item_title, "field 'title'");
    target.title = (CustomTextView) finder.castView(view, R.id.component_featured_image_title_text_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.component_featured_image_title_text_item_body, "field 'body'");
    target.body = (CustomTextView) finder.castView(view, R.id.component_featured_image_title_text_item_body, "field 'body'");
    view = finder.findRequiredView(source, R.id.component_featured_image_title_text_item_image, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.component_featured_image_title_text_item_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.component_featured_image_title_text_item_button, "field 'button'");
    target.button = (Button) finder.castView(view, R.id.component_featured_image_title_text_item_button, "field 'button'");
  }

  /**
   * Nulling the fields drops the holder's references to the views of a discarded layout.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.body = null;
    target.imageView = null;
    target.button = null;
  }
}
