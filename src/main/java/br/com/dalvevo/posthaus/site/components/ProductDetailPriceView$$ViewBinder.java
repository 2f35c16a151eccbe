/*
 * Wires the six child views of a ProductDetailPriceView to its package-visible fields and clears
 * them again. ButterKnife.bind on that view calls bind, which looks each view up by id in the
 * source and casts it to the field's declared type. unbind sets the same fields back to null.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class ProductDetailPriceView$$ViewBinder<T extends br.com.dalvevo.posthaus.site.components.ProductDetailPriceView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not found, so the
    // inflated layout must contain every one of these ids before bind runs.
    view = finder.findRequiredView(source, R.id.component_product_detail_price_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.component_product_detail_price_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.component_product_detail_former_price, "field 'mFormerPriceTextView'");
    target.mFormerPriceTextView = finder.castView(view, R.id.component_product_detail_former_price, "field 'mFormerPriceTextView'");
    view = finder.findRequiredView(source, R.id.component_product_detail_current_price, "field 'mCurrentPriceTextView'");
    target.mCurrentPriceTextView = finder.castView(view, R.id.component_product_detail_current_price, "field 'mCurrentPriceTextView'");
    view = finder.findRequiredView(source, R.id.component_product_detail_installment, "field 'mInstallmentTextView'");
    target.mInstallmentTextView = finder.castView(view, R.id.component_product_detail_installment, "field 'mInstallmentTextView'");
    view = finder.findRequiredView(source, R.id.component_product_detail_price_rating_view, "field 'mRatingView'");
    target.mRatingView = finder.castView(view, R.id.component_product_detail_price_rating_view, "field 'mRatingView'");
    view = finder.findRequiredView(source, R.id.component_product_detail_price_rating_text, "field 'mRatingText'");
    target.mRatingText = finder.castView(view, R.id.component_product_detail_price_rating_text, "field 'mRatingText'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so the view's setup methods, which dereference them, must
    // not run on the target until it is bound again.
    target.mNameTextView = null;
    target.mFormerPriceTextView = null;
    target.mCurrentPriceTextView = null;
    target.mInstallmentTextView = null;
    target.mRatingView = null;
    target.mRatingText = null;
  }
}
