/*
 * Finds the header's info and results text views in the source view by id and stores them in the
 * holder's fields; findRequiredView fails if an id is absent from the layout, and castView
 * converts each view to the field's type.
 */
package br.com.dalvevo.posthaus.site.adapters.ProductGrid;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class ProductGridHeaderItemViewHolder$$ViewBinder<T extends ProductGridHeaderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_product_grid_header_item_info_text, "field 'infoTextTV'");
    target.infoTextTV = finder.castView(view, R.id.component_product_grid_header_item_info_text, "field 'infoTextTV'");
    view = finder.findRequiredView(source, R.id.component_product_grid_header_item_results, "field 'resultsCountTV'");
    target.resultsCountTV = finder.castView(view, R.id.component_product_grid_header_item_results, "field 'resultsCountTV'");
  }

  /**
   * Clears both fields so the holder stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.infoTextTV = null;
    target.resultsCountTV = null;
  }
}
