/*
 * Connects ProductDetailDescriptionView to its inflated layout. bind finds the body text, the
 * see-full-description button and the label text by id, casting them to CustomTextView,
 * CustomButton and CustomTextView, and unbind nulls all three fields. The bind order differs from
 * the field declaration order, but each field is assigned from its own id, so the order has no
 * effect on the result.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class ProductDetailDescriptionView$$ViewBinder<T extends ProductDetailDescriptionView> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		View view = finder.findRequiredView(source, R.id.component_product_detail_description_body_text, "field 'mBodyTextView'");
		target.mBodyTextView = finder.<CustomTextView>castView(view, R.id.component_product_detail_description_body_text, "field 'mBodyTextView'");
		view = finder.findRequiredView(source, R.id.component_product_detail_description_see_full_button, "field 'mSeeFullDescriptionButton'");
		target.mSeeFullDescriptionButton = finder.<CustomButton>castView(view, R.id.component_product_detail_description_see_full_button, "field 'mSeeFullDescriptionButton'");
		view = finder.findRequiredView(source, R.id.component_product_detail_description_label_text, "field 'mLabelTextView'");
		target.mLabelTextView = finder.<CustomTextView>castView(view, R.id.component_product_detail_description_label_text, "field 'mLabelTextView'");
	}

	@Override
	public void unbind(T target)
	{
		target.mBodyTextView = null;
		target.mSeeFullDescriptionButton = null;
		target.mLabelTextView = null;
	}
}
