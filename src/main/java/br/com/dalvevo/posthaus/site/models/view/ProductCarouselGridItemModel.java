/*
 * Read-only contract for one carousel product card, with its prices and its discount given as
 * strings rather than numbers.
 */
package br.com.dalvevo.posthaus.site.models.view;

public interface ProductCarouselGridItemModel {
    String getId();

    String getImageUrl();

    String getName();

    String getFormerPrice();

    String getCurrentPrice();

    String getDiscount();

    String getNew();
}
