package br.com.dalvevo.posthaus.site.models.view;

/**
 * Data for one category grid cell: an image URL and a title.
 */
public interface CategoryGridItemModel {

    String getImageUrl();

    String getTitle();

}
