/*
 * Returns the same fixed image URL and title for every grid tile, ignoring any category, so every
 * instance looks identical.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.CategoryGridItemModel;

public class SampleCategoryGridItemModel implements CategoryGridItemModel {
  @Override
  public String getImageUrl() {
    return "https://assets.lojamodelo.example/categoria.png";
  }

  @Override
  public String getTitle() {
    return "Categoria X";
  }
}
