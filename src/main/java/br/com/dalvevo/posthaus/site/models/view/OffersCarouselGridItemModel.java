package br.com.dalvevo.posthaus.site.models.view;

/**
 * A grid cell in an offers carousel: a name and an image URL.
 */
public interface OffersCarouselGridItemModel {

    String getName();

    String getImageUrl();

}
