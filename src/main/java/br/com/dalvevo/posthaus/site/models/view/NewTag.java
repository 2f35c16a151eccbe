package br.com.dalvevo.posthaus.site.models.view;

import br.com.dalvevo.posthaus.site.models.commons.Plate;

/**
 * Plaque that shows a plate's text only for the "new" plate type.
 */
public class NewTag implements Plaque {

    private final String EMPTY_STRING = "";

    @Override
    public String getTag(Plate plate) {
        String plaque = EMPTY_STRING;
        if (plate.getType() == Plate.PLATE_TYPE_NEW) {
            plaque = plate.getPlate();
        }

        return plaque;
    }
}
