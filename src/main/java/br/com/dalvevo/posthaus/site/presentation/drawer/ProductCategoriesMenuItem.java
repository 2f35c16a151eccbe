/*
 * A category as the drawer shows it: name, id and icon path.
 */
package br.com.dalvevo.posthaus.site.presentation.drawer;

public interface ProductCategoriesMenuItem {
    String getName();
    Integer getCategoryId();
    String getPathIcon();
}
