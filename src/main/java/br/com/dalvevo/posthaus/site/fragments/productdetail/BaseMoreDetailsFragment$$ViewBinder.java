/*
 * Looks up the four layout views a BaseMoreDetailsFragment reads and assigns them to its fields,
 * then clears them again in unbind. bind runs once per inflated view hierarchy and must come
 * before any use of those fields, and unbind drops the references so the fragment keeps nothing
 * from a destroyed view tree.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class BaseMoreDetailsFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.productdetail.BaseMoreDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // a layout missing any of these ids fails at bind time instead of leaving a null field to
    // surface later.
    view = finder.findRequiredView(source, R.id.fragment_more_details_product_name, "field 'productName'");
    target.productName = finder.<CustomTextView>castView(view, R.id.fragment_more_details_product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.fragment_more_details_detailed_description, "field 'detailedDescription'");
    target.detailedDescription = finder.<LinearLayout>castView(view, R.id.fragment_more_details_detailed_description, "field 'detailedDescription'");
    view = finder.findRequiredView(source, R.id.fragment_more_details_detailed_price_list, "field 'pricesListDescription'");
    target.pricesListDescription = finder.<LinearLayout>castView(view, R.id.fragment_more_details_detailed_price_list, "field 'pricesListDescription'");
    view = finder.findRequiredView(source, R.id.fragment_more_details_prices_container, "field 'fragmentMoreDetailsPricesContainer'");
    target.fragmentMoreDetailsPricesContainer = finder.<LinearLayout>castView(view, R.id.fragment_more_details_prices_container, "field 'fragmentMoreDetailsPricesContainer'");
  }

  @Override public void unbind(T target) {
    target.productName = null;
    target.detailedDescription = null;
    target.pricesListDescription = null;
    target.fragmentMoreDetailsPricesContainer = null;
  }
}
