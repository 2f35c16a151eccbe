/*
 * Read-only contract for a product detail screen. It combines image and product carousels, price
 * and installment texts, a description, ratings, colour and size selectors, and a price history.
 */
package br.com.dalvevo.posthaus.site.models.view;

import br.com.dalvevo.posthaus.site.models.commons.HistoryPrices;

import java.util.ArrayList;
import java.util.List;

public interface ProductDetailModel {
    ArrayList<CustomCarouselItemModel> getImageCarouselItems();

    ArrayList<ProductCarouselGridItemModel> getTopProductCarouselItems();

    ArrayList<ProductCarouselGridItemModel> getBottomProductCarouselItems();

    String getName();

    String getCurrentPrice();

    String getFormerPrice();

    String getInstallment();

    String getDescription();

    String getLink();

    ArrayList<ProductDetailRatingListViewItemModel> getRatingItems();

    String getRatingText();

    /**
     * This is a numeric average, unlike getRatingText, which gives the rating as a string.
     */
    double getRatingAverage();

    ArrayList<ColorSelectorItemModel> getColors();

    ArrayList<SizeSelectorItemModel> getSizes();

    /**
     * This returns the List interface, while every other collection here is an ArrayList.
     */
    public List<HistoryPrices> getHistoryPrices();
}
