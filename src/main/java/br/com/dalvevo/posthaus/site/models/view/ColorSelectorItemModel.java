package br.com.dalvevo.posthaus.site.models.view;

/**
 * One color choice: a title, a hex value and a product code.
 */
public interface ColorSelectorItemModel {

    String getTitle();

    String getHex();

    String getProductCode();

}
