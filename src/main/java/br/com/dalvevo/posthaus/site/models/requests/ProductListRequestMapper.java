/*
 * Builds a ListProductRequest from a Filter, copying category, sorting, store, brand, link, flag,
 * page, colour, size and price settings one by one.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import br.com.dalvevo.posthaus.site.models.commons.Filter;

import java.util.ArrayList;

public class ProductListRequestMapper {

    /**
     * make dereferences this filter, so it must be non-null before make is called.
     */
    Filter filter;

    public ProductListRequestMapper(Filter filter) {
        this.filter = filter;
    }

    public ListProductRequest make() {
        ListProductRequest request = new ListProductRequest();

        request.setCategory(filter.getCategory());
        request.setSubCategory(filter.getSubCategory());
        request.setSubClass(filter.getSubClass());
        request.setAnchor(filter.getAnchor());
        request.setOrderBy(filter.getOrderBy());
        request.setStore(filter.getStore());
        request.setBrands(filter.getBrands());
        request.setLink(filter.getLink());
        request.setNewReleases(filter.isNewReleases());
        request.setPromotion(filter.isPromotion());
        request.setOrderBy(filter.getOrderBy());
        request.setPage(filter.getPage());
        request.setColors(filter.getColors());
        request.setSizes(filter.getSizes());

        // Prices are copied into a new ArrayList so that edits to the request's list leave the
        // filter's list unchanged. Without prices, the request keeps whatever ListProductRequest
        // starts with.
        if (filter.getPrices() != null)
            request.setPrices(new ArrayList<>(filter.getPrices()));

        return request;
    }
}
