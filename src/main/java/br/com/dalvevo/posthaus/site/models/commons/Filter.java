/*
 * Holds the values that Filter$$Parcelable writes and reads field by field. The fields are
 * package-private with no setters, so code in this package fills them. The list getters hand back
 * the stored lists themselves rather than copies.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Filter
{
    boolean promotion;
    boolean newReleases;
    int category;
    int subCategory;
    int subClass;
    int anchor;
    int orderBy;
    int store;
    int page;
    long link;
    /**
     * Each list may be null, and the parcel wrapper keeps null distinct from an empty list.
     */
    List<Brand> brands;
    List<String> sizes;
    List<String> colors;
    List<String> prices;
    String searchWords;

    public int getStore()
    {
        return store;
    }

    public int getAnchor()
    {
        return anchor;
    }

    public int getCategory()
    {
        return category;
    }

    public int getSubCategory()
    {
        return subCategory;
    }

    public int getSubClass()
    {
        return subClass;
    }

    public long getLink() { return link; }

    public List<Brand> getBrands()
    {
        return brands;
    }

    public List<String> getSizes()
    {
        return sizes;
    }

    public List<String> getColors()
    {
        return colors;
    }

    public List<String> getPrices()
    {
        return prices;
    }

    public int getOrderBy()
    {
        return orderBy;
    }

    public int getPage()
    {
        return page;
    }

    public boolean isNewReleases()
    {
        return newReleases;
    }

    public boolean isPromotion()
    {
        return promotion;
    }

    public String getSearchWords() { return searchWords; }
}
