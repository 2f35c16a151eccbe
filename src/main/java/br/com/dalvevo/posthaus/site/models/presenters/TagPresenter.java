/*
 * Works out a discount label and a "new" label from a product's plates once, inside the
 * constructor. Each label takes the first non-empty tag any plate yields, in list order; a null or
 * empty plate list leaves both as "".
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import android.text.TextUtils;

import br.com.dalvevo.posthaus.site.models.commons.Plate;
import br.com.dalvevo.posthaus.site.models.view.DiscountTag;
import br.com.dalvevo.posthaus.site.models.view.NewTag;

import java.util.List;

public class TagPresenter {
    private static final String EMPTY_STRING = "";
    private NewTag newTag;
    private String newLabel;
    private DiscountTag discountTag;
    private String discount;
    private List<Plate> plates;

    public TagPresenter(List<Plate> plates) {
        this.plates = plates;
        // init must run here because the getters only return fields that init fills in.
        init();
    }

    private void init() {
        newTag = new NewTag();
        discount = EMPTY_STRING;
        newLabel = EMPTY_STRING;
        discountTag = new DiscountTag();
        initPlaques();
    }

    private void initPlaques() {
        if (plates != null) {
            // A single pass tries both labels on every plate, so one plate can supply both of
            // them.
            for (Plate plate : plates) {
                setNewLabel(plate);
                setDiscount(plate);
            }
        }
    }

    private void setDiscount(Plate plate) {
        // TextUtils.isEmpty treats null as empty too, so a plate that yields null or "" lets later
        // plates still be tried.
        if (TextUtils.isEmpty(discount)) {
            discount = discountTag.getTag(plate);
        }
    }

    private void setNewLabel(Plate plate) {
        if (TextUtils.isEmpty(newLabel)) {
            newLabel = newTag.getTag(plate);
        }
    }

    public String getDiscount() {
        return discount;
    }

    public String getNewLabel() {
        return newLabel;
    }
}
