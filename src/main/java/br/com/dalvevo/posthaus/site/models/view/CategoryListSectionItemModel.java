package br.com.dalvevo.posthaus.site.models.view;

/**
 * One entry inside a category list section, exposing only a title.
 */
public interface CategoryListSectionItemModel {

    String getTitle();

}
