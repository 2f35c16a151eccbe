/*
 * Returns fixed values for one product grid tile: image, discount badge, name, old and current
 * prices, a "New" label and two colour swatches.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.ProductGridItemModel;

import java.util.ArrayList;
import java.util.Arrays;

public class SampleProductGridItemModel implements ProductGridItemModel {
    @Override
    public String getId() {
        // The id is null, so callers that look products up by id get nothing usable from this
        // sample.
        return null;
    }

    @Override
    public String getImageUrl() {
        return "http://img.lojamodelo.example/Web/lojamodelo/foto/moda-feminina/calcas/calca-flare-estampa-onca_181204_301_1.jpg";
    }

    @Override
    public String getDiscount() {
        return "-40%";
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
        // The trailing space is part of the returned string.
        return "R$ 144,99 ";
    }

    @Override
    public String getNew() {
        return "New";
    }

    @Override
    public ArrayList<String> getColors() {

        String[] colors = {
                "#4A90E2",
                "#F5A623"
        };

        // The array is copied into a new ArrayList so the caller gets a list it can change.
        return new ArrayList<>(Arrays.asList(colors));
    }
}
