/*
 * Read-only contract for a shopping list footer, made of three strings: price, CEP and delivery
 * info.
 */
package br.com.dalvevo.posthaus.site.models.view;

public interface ShoppingListFooterModel {
    String getPrice();

    String getCEP();

    String getDeliveryInfo();
}
