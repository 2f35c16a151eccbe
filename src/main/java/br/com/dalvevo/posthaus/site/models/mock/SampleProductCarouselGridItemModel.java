/*
 * A product tile for a carousel grid with every value fixed: image URL, discount label, new badge,
 * name, and former and current prices as display-ready strings.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;

public class SampleProductCarouselGridItemModel implements ProductCarouselGridItemModel {

    @Override
    public String getImageUrl() {
        return "http://img.lojamodelo.example/foto/moda-feminina/calcas/calca-flare-estampa-onca_181204_301_1.jpg";
    }

    @Override
    public String getDiscount() {
        return "-40%";
    }

    @Override
    public String getNew() {
        return "New";
    }

  /**
   * Returns null, so code that looks up a product by this id must handle a null id.
   */
  @Override
  public String getId() {
    return null;
  }

  @Override
  public String getName() {
    return "Malwee - Casaquinho com Renda Bege";
  }

  @Override
    public String getFormerPrice() {
        return "R$ 199,99";
    }

    @Override
    public String getCurrentPrice() {
        return "R$ 144,99 ";
    }
}
