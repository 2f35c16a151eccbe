/*
 * Read-only view of a bag: its product items, its freight options, a total given both as a number
 * and as display text, and installment text, all on top of DeepLinkModel. The class has only
 * getters and no constructor that assigns fields, so every value must be set from outside the
 * class.
 */
package br.com.dalvevo.posthaus.site.models.responses.purchaseBag;

import br.com.dalvevo.posthaus.site.models.commons.CommonProductItem;
import br.com.dalvevo.posthaus.site.models.commons.Freight;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;

import java.util.ArrayList;

public class ShowBagResponse extends DeepLinkModel {
    private ArrayList<CommonProductItem> products;
    private ArrayList<Freight> freights;
    /**
     * The numeric total and totalPriceText are stored separately; nothing here derives one from
     * the other or keeps them in step.
     */
    private float totalPrice;
    private String totalPriceText;
    private String installmentText;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in later
     * calls.
     */
    public ArrayList<CommonProductItem> getProducts() {
        return products;
    }

    public ArrayList<Freight> getFreights() {
        return freights;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public String getTotalPriceText() {
        return totalPriceText;
    }

    public String getInstallmentText() {
        return installmentText;
    }
}
