/*
 * Contract that returns a tag string for a given Plate.
 */
package br.com.dalvevo.posthaus.site.models.view;

import br.com.dalvevo.posthaus.site.models.commons.Plate;

public interface Plaque {
    String getTag(Plate plaque);
}
