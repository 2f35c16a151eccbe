/*
 * Converts one page of a product-list response into grid items and merges them into a list held by
 * the caller, for paged loading. converterToProductGrid returns the given list untouched when its
 * size already equals the expected count. It starts a fresh list for page one or a null list, and
 * otherwise appends this page's items to the list passed in. Each product's plates, price texts,
 * first image and color hexes become one grid item.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.commons.ColorProduct;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductListResponse;
import br.com.dalvevo.posthaus.site.models.view.ProductGridItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.CurrencyHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;

import java.util.ArrayList;

public class ProductListPresenter {

    public ProductListPresenter() {

    }

    public ArrayList<ProductGridItemModel> converterToProductGrid(ArrayList<ProductGridItemModel> productGridItemModels, ProductListResponse productListResponse) {
        // The page number drives both the expected-count check and the decision to reset the list.
        int page = productListResponse.getPagination().getCurrentPage();

        // The size of this page times the current page gives how many items the list should hold;
        // on the last page it is the product total, e.g. 41 products by 20 per page expects 41 on page 3.
        int productsPerRequest = productListResponse.getProducts().size();
        int numProds = page >= productListResponse.getPagination().getTotalPages()
                ? productListResponse.getPagination().getTotalProducts()
                : productsPerRequest * page;
        // The list already holds every product up to this page
        if (productGridItemModels != null && numProds == productGridItemModels.size()) {
            return productGridItemModels;
        }

        // Page one always starts over, so reloading the first page does not append to stale items;
        // later pages mutate and return the caller's list.
        if (productGridItemModels == null || page == 1) {
            productGridItemModels = new ArrayList<>();
        }
        for (ProductListResponse.Product product : productListResponse.getProducts()) {
            ArrayList<String> colorList = new ArrayList<>();
            // Swatch colors are collected as hex strings, in the product's own color order.
            for (ColorProduct colorProduct : product.getColorProducts()) {
                colorList.add(colorProduct.getHex());
            }
            TagPresenter tagPresenter = new TagPresenter(product.getPlates());
            String oldPrice = "";
            // The old price stays "" when the product has no old-price text.
            if (product.getOldPriceText() != null) {
                oldPrice = product.getOldPriceText().getText();
            }
            String price = "";
            // The server's price text is preferred; without it, the sale price is formatted by
            // CurrencyHelper.
            if (product.getCurrentPriceText() != null) {
                price = product.getCurrentPriceText().getText();
            } else {
                price = CurrencyHelper.getCurrencyString(product.getSalePrice());
            }
            String name = product.getDescription();
            // Only the first image name is used, joined straight to the image path with no
            // separator, so each product needs at least one image name.
            String img = ImageHelper.getInstance().getImageRightSize(product.getImgPath() + product.getImgName().get(0), 2);

            // The product code becomes a decimal string; each tag label is "" when no plate
            // produced one.
            ProductCarouselGridItemPresenter productGridItemPresenter = new ProductCarouselGridItemPresenter(Integer.toString(product.getCode()), img, tagPresenter.getDiscount(), tagPresenter.getNewLabel(), name, oldPrice, price, colorList);
            productGridItemModels.add(productGridItemPresenter);
        }
        return productGridItemModels;
    }
}
