/*
 * Returns one fixed image URL and the name "Ofertas" for an offers tile in a carousel grid, the
 * same for every instance.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.OffersCarouselGridItemModel;

public class SampleOffersCarouselGridItemModel implements OffersCarouselGridItemModel {

    @Override
    public String getImageUrl() {
        return "https://assets.lojamodelo.example/ofertas.png";
    }

    @Override
    public String getName() {
        return "Ofertas";
    }
}
