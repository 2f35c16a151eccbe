/*
 * Holds the three footer strings given to the constructor and returns them unchanged. There are no
 * setters, so the values are fixed once the object is built.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.ShoppingListFooterModel;

public class SampleShoppingListFooterModel implements ShoppingListFooterModel {

    private String mDeliveryInfo;
    private String mCep;
    private String mPrice;

    public SampleShoppingListFooterModel(String deliveryInfo, String cep, String price) {
        mDeliveryInfo = deliveryInfo;
        mCep = cep;
        mPrice = price;
    }

    @Override
    public String getCEP() {
        return mCep;
    }

    @Override
    public String getDeliveryInfo() {
        return mDeliveryInfo;
    }

    @Override
    public String getPrice() {
        return mPrice;
    }
}
