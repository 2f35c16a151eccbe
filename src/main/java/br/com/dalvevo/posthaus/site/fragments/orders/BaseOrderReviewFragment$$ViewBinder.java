/*
 * Binds the five views of the order review layout to the review fragment's fields on bind and sets
 * every one of them back to null on unbind.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.view.View;

import butterknife.ButterKnife;

public class BaseOrderReviewFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.orders.BaseOrderReviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run in declaration order, and each throws with its quoted field name if the id
    // is missing or the view has the wrong type. A single absent id therefore stops the whole
    // bind.
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.fragment_order_review_product_container, "field 'mProductContainer'");
    target.mProductContainer = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.fragment_order_review_product_container, "field 'mProductContainer'");
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.fragment_order_review_send_review, "field 'mSendReviewButton'");
    target.mSendReviewButton = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.fragment_order_review_send_review, "field 'mSendReviewButton'");
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.fragment_order_review_posthaus, "field 'mRecommendPosthaus'");
    target.mRecommendPosthaus = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.fragment_order_review_posthaus, "field 'mRecommendPosthaus'");
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.fragment_order_review_posthaus_comment, "field 'mPosthausComment'");
    target.mPosthausComment = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.fragment_order_review_posthaus_comment, "field 'mPosthausComment'");
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.fragment_order_review_required_field, "field 'mRequiredField'");
    target.mRequiredField = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.fragment_order_review_required_field, "field 'mRequiredField'");
  }

  @Override
  public void unbind(T target) {
    target.mProductContainer = null;
    target.mSendReviewButton = null;
    target.mRecommendPosthaus = null;
    target.mPosthausComment = null;
    target.mRequiredField = null;
  }
}
