/*
 * Picks the tag text that a Plate supplies, taking only one plate type into account.
 */
package br.com.dalvevo.posthaus.site.models.view;

import br.com.dalvevo.posthaus.site.models.commons.Plate;

public class DiscountTag
        implements Plaque {

    private final String EMPTY_STRING = "";

    @Override
    public String getTag(Plate plate) {
        String plaque = EMPTY_STRING;
        // Only type 19 returns plate.getPlate(); every other type falls through and gives the
        // empty string.
        switch (plate.getType()) {
            case 19:
                plaque = plate.getPlate();
                break;
        }

        return plaque;
    }
}
