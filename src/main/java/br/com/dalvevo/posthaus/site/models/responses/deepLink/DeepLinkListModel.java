package br.com.dalvevo.posthaus.site.models.responses.deepLink;

import java.util.ArrayList;

/**
 * Deep link payload that is a list (addresses, orders, wishlist items, featured entries).
 */
public class DeepLinkListModel<T> extends DeepLinkModel {
    private ArrayList<T> objects;

    public DeepLinkListModel(ArrayList<T> objects) {
        this.objects = objects;
    }

    public ArrayList<T> getObjects() {
        return objects;
    }
}
