/*
 * Connects each view field of a ReviewListItem to the child with the matching id under the given
 * source, and later clears those fields. bind looks up each of the nine ids with findRequiredView,
 * which fails with the quoted field description when the id is absent, and then converts the view
 * to the field's declared type with castView. unbind sets the same nine fields back to null, so
 * the item stops holding references to its views.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class ReviewListItem$$ViewBinder<T extends ReviewListItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast reuses the local view variable, so a pair only depends on its own id. The
   * first missing or wrongly typed view stops binding, and the fields after it stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error raised when the id cannot be found or cast.
    view = finder.findRequiredView(source, R.id.component_review_list_item_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.component_review_list_item_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.component_review_list_item_info_container, "field 'mInfoContainer'");
    target.mInfoContainer = finder.castView(view, R.id.component_review_list_item_info_container, "field 'mInfoContainer'");
    view = finder.findRequiredView(source, R.id.component_review_list_item_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.component_review_list_item_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.component_review_list_item_size, "field 'mSize'");
    target.mSize = finder.castView(view, R.id.component_review_list_item_size, "field 'mSize'");
    view = finder.findRequiredView(source, R.id.component_review_list_item_cod, "field 'mCod'");
    target.mCod = finder.castView(view, R.id.component_review_list_item_cod, "field 'mCod'");
    view = finder.findRequiredView(source, R.id.component_review_list_item_product_review, "field 'mProductReview'");
    target.mProductReview = finder.castView(view, R.id.component_review_list_item_product_review, "field 'mProductReview'");
    view = finder.findRequiredView(source, R.id.component_review_list_item_opinion, "field 'mOpinion'");
    target.mOpinion = finder.castView(view, R.id.component_review_list_item_opinion, "field 'mOpinion'");
    view = finder.findRequiredView(source, R.id.component_review_list_item_width, "field 'mWidth'");
    target.mWidth = finder.castView(view, R.id.component_review_list_item_width, "field 'mWidth'");
    view = finder.findRequiredView(source, R.id.component_review_list_item_length, "field 'mLength'");
    target.mLength = finder.castView(view, R.id.component_review_list_item_length, "field 'mLength'");
  }

  /**
   * Only the field references are cleared, and the views themselves are left as they are; after
   * this, any use of a field throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mImage = null;
    target.mInfoContainer = null;
    target.mName = null;
    target.mSize = null;
    target.mCod = null;
    target.mProductReview = null;
    target.mOpinion = null;
    target.mWidth = null;
    target.mLength = null;
  }
}
