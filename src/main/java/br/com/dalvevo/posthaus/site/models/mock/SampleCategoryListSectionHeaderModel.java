/*
 * Describes one expandable section in a category list: a title, its child items and whether it
 * starts open, all supplied at construction and returned unchanged.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionHeaderModel;
import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionItemModel;

import java.util.List;

public class SampleCategoryListSectionHeaderModel implements CategoryListSectionHeaderModel {

  String title;
  List<CategoryListSectionItemModel> items;
  boolean isInitiallyExpanded;

  public SampleCategoryListSectionHeaderModel(
      String title,
      List<CategoryListSectionItemModel> items,
      boolean isInitiallyExpanded) {
    this.title = title;
    this.items = items;
    this.isInitiallyExpanded = isInitiallyExpanded;
  }

  @Override
  public String getIconPath() {
    return "";
  }

  @Override
  public String getTitle() {
    return title;
  }

  /**
   * Returns the same list instance passed to the constructor, widened to List<?>, so changes its
   * owner makes to that list show up here.
   */
  @Override
  public List<?> getChildItemList() {
    return items;
  }

  @Override
  public boolean isInitiallyExpanded() {
    return isInitiallyExpanded;
  }
}
