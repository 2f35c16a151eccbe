/*
 * Adapts a ProductCategoriesResponse to ProductCategoriesMenuItem so DrawerStyle can list it. Each
 * getter reads the wrapped response on every call.
 */
package br.com.dalvevo.posthaus.site.presentation.drawer;

import br.com.dalvevo.posthaus.site.models.responses.product.ProductCategoriesResponse;

public class ProductMenuItems implements ProductCategoriesMenuItem {

    private ProductCategoriesResponse productCategories;

    public ProductMenuItems(ProductCategoriesResponse productCategories) {
        this.productCategories = productCategories;
    }

    @Override
    public Integer getCategoryId() {
        // The id comes from the response's filter, so a null filter throws NullPointerException
        // here.
        return productCategories.getFilter().getCategory();
    }

    @Override
    public String getPathIcon() {
        return productCategories.getImageCategory();
    }

    @Override
    public String getName() {
        return productCategories.getName();
    }
}
