/*
 * Wraps a single title string for one entry under a category list section; the getter returns it
 * exactly as passed to the constructor.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionItemModel;

public class SampleCategoryListSectionItemModel implements CategoryListSectionItemModel {

  String title;

  public SampleCategoryListSectionItemModel(String title) {
    this.title = title;
  }

  @Override
  public String getTitle() {
    return title;
  }
}
