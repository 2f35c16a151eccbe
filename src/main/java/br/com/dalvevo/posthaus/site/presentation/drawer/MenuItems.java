/*
 * Contract for building drawer entries from product categories plus a category-error flag.
 */
package br.com.dalvevo.posthaus.site.presentation.drawer;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public interface MenuItems {
    ArrayList<ParentListItem> getMenuItems(List<ProductCategoriesMenuItem> productCategories, boolean categoryError);
}
