/*
 * Takes the description text and price history from a ProductDetailModel once, at construction,
 * and exposes them as body and prices. The model must be non-null, and later changes to its
 * description are not seen here.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.commons.HistoryPrices;
import br.com.dalvevo.posthaus.site.models.view.ProductDetailModel;

import java.util.List;

public class ProductDescriptionPresenter {
    private String body;
    private List<HistoryPrices> prices;

    public ProductDescriptionPresenter(ProductDetailModel productDetailModel) {
        body = productDetailModel.getDescription();
        prices = productDetailModel.getHistoryPrices();
    }

    public String getBody() {
        return body;
    }

    public List<HistoryPrices> getPrices() {
        return prices;
    }
}
