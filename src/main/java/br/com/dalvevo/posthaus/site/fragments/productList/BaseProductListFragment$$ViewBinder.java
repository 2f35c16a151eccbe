/*
 * Fills the view fields of a BaseProductListFragment from an inflated layout and clears them
 * again: ButterKnife.bind calls bind after inflation, and ButterKnife.unbind calls unbind when the
 * view is torn down. bind resolves each of the eight ids with findRequiredView. For fields
 * narrower than View, it then narrows the result with castView. unbind sets the same eight fields
 * back to null, so the two methods must keep the same field list.
 */
package br.com.dalvevo.posthaus.site.fragments.productList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomPlaceholderList;
import br.com.dalvevo.posthaus.site.components.OfferBanner;
import br.com.dalvevo.posthaus.site.components.ProductGrid;

import butterknife.ButterKnife;

public class BaseProductListFragment$$ViewBinder<T extends BaseProductListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // findRequiredView fails on a missing id instead of returning null, and its error message
        // names the quoted field description; the three plain View fields need no cast.
        View view = (View) finder.findRequiredView(source, R.id.fragment_product_list_toolbar, "field 'toolbar'");
        target.toolbar = view;

        view = (View) finder.findRequiredView(source, R.id.component_product_grid_header_item_filter_clickable,
                "field 'filterClickable'");
        target.filterClickable = view;

        view = (View) finder.findRequiredView(source, R.id.component_product_grid_header_item_order_clickable,
                "field 'orderClickable'");
        target.orderClickable = view;

        view = (View) finder.findRequiredView(source, R.id.fragment_product_list_product_grid,
                "field 'productGrid'");
        // castView narrows the found view to the field's declared component type, reporting the
        // same id and description if the layout holds a different class.
        target.productGrid = (ProductGrid) finder.castView(view, R.id.fragment_product_list_product_grid,
                "field 'productGrid'");

        view = (View) finder.findRequiredView(source, R.id.fragment_product_list_placeholder_list,
                "field 'customPlaceholderList'");
        target.customPlaceholderList = (CustomPlaceholderList) finder.castView(view,
                R.id.fragment_product_list_placeholder_list, "field 'customPlaceholderList'");

        view = (View) finder.findRequiredView(source, R.id.fragment_product_list_offer_banner,
                "field 'offerBanner'");
        target.offerBanner = (OfferBanner) finder.castView(view,
                R.id.fragment_product_list_offer_banner, "field 'offerBanner'");

        view = (View) finder.findRequiredView(source, R.id.component_product_grid_toolbar_icon,
                "field 'filterToolbarIcon'");
        target.filterToolbarIcon = (ImageView) finder.castView(view,
                R.id.component_product_grid_toolbar_icon, "field 'filterToolbarIcon'");

        view = (View) finder.findRequiredView(source, R.id.component_product_grid_toolbar_label,
                "field 'filterToolbarLabel'");
        target.filterToolbarLabel = (TextView) finder.castView(view,
                R.id.component_product_grid_toolbar_label, "field 'filterToolbarLabel'");

    }

    @Override
    public void unbind(T target) {
        // Dropping every bound reference lets the destroyed view hierarchy be collected while the
        // fragment instance itself lives on.
        target.toolbar = null;
        target.filterClickable = null;
        target.orderClickable = null;
        target.productGrid = null;
        target.customPlaceholderList = null;
        target.offerBanner = null;
        target.filterToolbarIcon = null;
        target.filterToolbarLabel = null;
    }
}
