/*
 * Binds the two link buttons of a ProductDetailRatingListView by id in bind and nulls them in
 * unbind. That view calls bind in init and again when it is attached, and it calls unbind when it
 * is detached, so the fields are null while it is detached from a window.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class ProductDetailRatingListView$$ViewBinder<T extends br.com.dalvevo.posthaus.site.components.ProductDetailRatingListView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_product_detail_rating_list_view_link_button, "field 'mSeeMoreButton'");
    target.mSeeMoreButton = finder.castView(view, R.id.component_product_detail_rating_list_view_link_button, "field 'mSeeMoreButton'");
    view = finder.findRequiredView(source, R.id.component_product_detail_rating_list_view_no_review_link_button, "field 'mNoReviewLinkButton'");
    target.mNoReviewLinkButton = finder.castView(view, R.id.component_product_detail_rating_list_view_no_review_link_button, "field 'mNoReviewLinkButton'");
  }

  @Override
  public void unbind(T target) {
    target.mSeeMoreButton = null;
    target.mNoReviewLinkButton = null;
  }
}
