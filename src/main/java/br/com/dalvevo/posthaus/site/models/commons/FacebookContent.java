package br.com.dalvevo.posthaus.site.models.commons;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the Facebook App Events "fb_content" list, serialised with Gson.
 */
public class FacebookContent {
    private String id;
    private int quantity;
    @SerializedName("item_price")
    private double itemPrice;

    public FacebookContent(String id, int quantity, double itemPrice) {
        this.id = id;
        this.quantity = quantity;
        this.itemPrice = itemPrice;
    }
}
