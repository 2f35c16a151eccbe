package br.com.dalvevo.posthaus.site.models.view;

/**
 * One checkout line item; prices come as strings while the quantity is an int.
 */
public interface CheckoutShoppingListItemModel {

    String getName();
    String getObservation();
    String getSize();
    String getColorHex();
    String getColorName();
    String getUnitPrice();
    int getQty();
    String getTotalPrice();
    String getImg();

}
