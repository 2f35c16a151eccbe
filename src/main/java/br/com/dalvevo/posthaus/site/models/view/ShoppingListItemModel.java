/*
 * Read-only contract for one shopping list row. The code and the quantity are ints, and
 * getActualPriveValue gives the float beside the text from getActualPriceText.
 */
package br.com.dalvevo.posthaus.site.models.view;

public interface ShoppingListItemModel {
    int getCode();

    String getImg();

    String getName();

    String getDescription();

    int getQty();

    String getPrice();

    String getObservation();

    String getUnitPrice();

    String getTotalPrice();

    String getSize();

    String getActualPriceText();

    float getActualPriveValue();

    String getTxt();
}
