/*
 * Copies the five child views of an inflated CustomPlaceholderList layout (image, button, carousel
 * title, product carousel and its container) into the matching fields, and nulls them on unbind.
 * Every lookup is required, so the layout must contain all five ids, each of a type castable to
 * its field.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class CustomPlaceholderList$$ViewBinder<T extends CustomPlaceholderList> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field the view is first located by id, then cast to the field's declared type; the
   * quoted name appears in the error raised when either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.placeholder_list_image, "field 'placeholderListImage'");
    target.placeholderListImage = finder.castView(view, R.id.placeholder_list_image, "field 'placeholderListImage'");
    view = finder.findRequiredView(source, R.id.placeholder_list_button, "field 'placeholderListButton'");
    target.placeholderListButton = finder.castView(view, R.id.placeholder_list_button, "field 'placeholderListButton'");
    view = finder.findRequiredView(source, R.id.placeholder_list_title_product_carousel, "field 'placeholderListTitleProductCarousel'");
    target.placeholderListTitleProductCarousel = finder.castView(view, R.id.placeholder_list_title_product_carousel, "field 'placeholderListTitleProductCarousel'");
    view = finder.findRequiredView(source, R.id.placeholder_list_product_carousel, "field 'placeholderListProductCarousel'");
    target.placeholderListProductCarousel = finder.castView(view, R.id.placeholder_list_product_carousel, "field 'placeholderListProductCarousel'");
    view = finder.findRequiredView(source, R.id.placeholder_list_product_carousel_container, "field 'placeholderListProductCarouselContainer'");
    target.placeholderListProductCarouselContainer = finder.castView(view, R.id.placeholder_list_product_carousel_container, "field 'placeholderListProductCarouselContainer'");
  }

  /**
   * Drops the references so the target no longer holds its child views after unbinding.
   */
  @Override public void unbind(T target) {
    target.placeholderListImage = null;
    target.placeholderListButton = null;
    target.placeholderListTitleProductCarousel = null;
    target.placeholderListProductCarousel = null;
    target.placeholderListProductCarouselContainer = null;
  }
}
