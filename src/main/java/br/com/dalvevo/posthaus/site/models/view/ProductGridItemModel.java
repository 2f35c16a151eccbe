/*
 * Has the same getters as the carousel card contract, plus a list of colour strings, for one
 * product in a grid.
 */
package br.com.dalvevo.posthaus.site.models.view;

import java.util.ArrayList;

public interface ProductGridItemModel {
    String getId();

    String getImageUrl();

    String getName();

    String getFormerPrice();

    String getCurrentPrice();

    String getDiscount();

    String getNew();

    ArrayList<String> getColors();
}
