/*
 * Connects ProductCarouselGridWrapper to its inflated layout. bind looks up the carousel and the
 * error placeholder by id, casting them to ProductCarouselGrid and AsyncRequestErrorPlaceholder,
 * and unbind sets both fields back to null. Both views are required, so a layout missing either id
 * makes binding fail.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class ProductCarouselGridWrapper$$ViewBinder<T extends ProductCarouselGridWrapper> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_product_carousel_wrapper_carousel, "field 'mCarousel'");
    target.mCarousel = finder.<ProductCarouselGrid>castView(view, R.id.component_product_carousel_wrapper_carousel, "field 'mCarousel'");
    view = finder.findRequiredView(source, R.id.component_product_carousel_wrapper_error_placeholder, "field 'mErrorPlaceholder'");
    target.mErrorPlaceholder = finder.<AsyncRequestErrorPlaceholder>castView(view, R.id.component_product_carousel_wrapper_error_placeholder, "field 'mErrorPlaceholder'");
  }

  @Override
  public void unbind(T target) {
    target.mCarousel = null;
    target.mErrorPlaceholder = null;
  }
}
