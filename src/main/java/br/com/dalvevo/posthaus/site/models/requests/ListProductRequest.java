/*
 * Holds the filter, sort and paging state for a product listing: a three-level category (category,
 * subCategory, subClass), brand, color, size and price lists, flags for new releases and
 * promotions, and anchor, store, orderBy, page and link. The copy constructor snapshots another
 * request into fresh list instances, so changes to one request's lists do not reach the other's.
 * clearFilters resets categories and page and empties the lists. cleanLists only empties the
 * lists. cleanEmptyLists swaps empty size, price and color lists for null.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import br.com.dalvevo.posthaus.site.models.commons.Brand;

import java.util.ArrayList;
import java.util.List;

public class ListProductRequest {

    private int anchor, store;
    private long category, subCategory, subClass, orderBy, page, link;
    private boolean newReleases, promotion;
    private List<Brand> brands;
    private List<String> colors, sizes, prices;

    public ListProductRequest() {
    }

    /**
     * Each list is copied into a new ArrayList, so entries added to or removed from the copy leave
     * the original's lists untouched, but the Brand objects themselves are shared. A null list in
     * the original becomes an empty list here, so a copy never starts with a null list.
     */
    public ListProductRequest(final ListProductRequest originalState) {
        this.colors = createNewArray(originalState.colors);
        this.sizes = createNewArray(originalState.sizes);
        this.category = originalState.category;
        this.prices = createNewArray(originalState.prices);
        this.brands = createNewArray(originalState.brands);
        this.anchor = originalState.anchor;
        this.store = originalState.store;
        this.category = originalState.category;
        this.subCategory = originalState.subCategory;
        this.subClass = originalState.subClass;
        this.orderBy = originalState.orderBy;
        this.page = originalState.page;
        this.link = originalState.link;
        this.newReleases = originalState.newReleases;
        this.promotion = originalState.promotion;
    }

    /**
     * This is a null-safe shallow copy: a null input gives a new empty list instead of null.
     */
    private <T> List<T> createNewArray(List<T> list) {
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    /**
     * The three category levels go to 0 but page goes to 1, and anchor, store, orderBy, link and
     * both flags are kept. Lists are emptied in place, so any other holder of the same instance,
     * such as the list passed to setSizes, sees it emptied too.
     */
    public void clearFilters(){
        category = 0;
        subCategory = 0;
        subClass = 0;
        page = 1;
        if(sizes != null){
            sizes.clear();
        }
        if(prices != null){
            prices.clear();
        }
        if(colors != null){
            colors.clear();
        }
        if(brands != null){
            brands.clear();
        }
    }

    /**
     * Empties the same four lists as clearFilters but leaves every scalar, including page and the
     * category levels, unchanged.
     */
    public void cleanLists() {
        clearList(sizes);
        clearList(prices);
        clearList(colors);
        clearList(brands);
    }

    private <T> void clearList(List<T> list) {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Only empty lists become null; non-empty lists stay, and brands is never touched. Once prices
     * is null, addPrice drops prices until setPrices supplies a new list.
     */
    public void cleanEmptyLists() {
        if (sizes != null && sizes.isEmpty())
            sizes = null;
        if (prices != null && prices.isEmpty())
            prices = null;
        if (colors != null && colors.isEmpty())
            colors = null;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setSizes(List<String> sizes) {
        this.sizes = sizes;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public void setSubCategory(long subCategory) {
        this.subCategory = subCategory;
    }

    public long getSubCategory() {
        return subCategory;
    }

    public void setSubClass(final long subClass) {
        this.subClass = subClass;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public void setPrices(ArrayList<String> prices) {
        this.prices = prices;
    }

    public void setOrderBy(long orderBy) {
        this.orderBy = orderBy;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public void setLink(long link) {
        this.link = link;
    }

    public void setNewReleases(boolean newReleases) {
        this.newReleases = newReleases;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public List<String> getColors() {
        return colors;
    }

    public List<String> getSizes() {
        return sizes;
    }

    public List<String> getPrices() {
        return prices;
    }

    /**
     * The price is appended only when a prices list exists. With prices null it is silently
     * dropped, so a list must be set first.
     */
    public void addPrice(String price) {
        if (prices != null) {
            prices.add(price);
        }
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public long getCategory() {
        return category;
    }

    public long getSubClass() {
        return subClass;
    }

}
