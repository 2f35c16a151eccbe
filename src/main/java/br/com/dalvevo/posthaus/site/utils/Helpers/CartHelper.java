/*
 * Keeps the shopping bag's item count in memory and in shared preferences, and builds the bag
 * service with the auth method that fits the user's login state. One static instance holds the
 * count. The count is loaded once when that instance is made, updated by either saveBagCount
 * overload, and shown on a badge by updateBagCount.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;

import br.com.dalvevo.posthaus.site.components.CustomShoppingListBadge;
import br.com.dalvevo.posthaus.site.models.commons.CommonProductItem;
import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.ShowBagResponse;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.PurchaseBagService;

public class CartHelper {
    public static final String BAG_COUNT_KEY = "bagCountKey";
    private static CartHelper mInstance = null;
    private Context mContext;
    private Integer mBagCount;

    /**
     * The context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static CartHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CartHelper(context);
        }
        return mInstance;
    }

    protected CartHelper(Context context) {
        mContext = context;
        // Null when no count was ever saved, a case the getters below handle.
        mBagCount = (Integer) SharedPreferencesHelper.getInstance(mContext).
                loadObj(BAG_COUNT_KEY,
                        Integer.class);
    }

    public PurchaseBagService setupBagService() {
        PurchaseBagService service;

        // There are three cases, all using the same base URL. A logged-in user gets USER_TOKEN, a
        // guest with an anonymous token gets ANONYMOUS, and a guest without one gets AUTO.
        if (!UserHelper.getInstance(mContext).isLogged()) {
            if (UserHelper.getInstance(mContext).getAnonymousToken().isEmpty()) {
                service = ServiceGenerator.createService(
                        PurchaseBagService.class,
                        "https://ws.store-api.example",
                        ServiceGenerator.AuthorizationMethod.AUTO);
            } else {
                service = ServiceGenerator.createService(
                        PurchaseBagService.class,
                        "https://ws.store-api.example",
                        ServiceGenerator.AuthorizationMethod.ANONYMOUS);
            }
        } else {
            service = ServiceGenerator.createService(
                    PurchaseBagService.class,
                    "https://ws.store-api.example",
                    ServiceGenerator.AuthorizationMethod.USER_TOKEN);
        }

        return service;
    }

    /**
     * Stores the sum of product quantities, not the number of lines: two products with quantities
     * 2 and 3 give 5. A null response or product list stores 0.
     */
    public void saveBagCount(ShowBagResponse response) {
        mBagCount = getProductsNumber(response);
        SharedPreferencesHelper.getInstance(mContext).saveObj(BAG_COUNT_KEY, mBagCount);
    }

    /**
     * Stores the given quantity as the bag count.
     *
     * @param itemQuantity An integer with the quantity of itens in the bag
     */
    public void saveBagCount(int itemQuantity) {
        mBagCount = itemQuantity;
        SharedPreferencesHelper.getInstance(mContext).saveObj(BAG_COUNT_KEY, mBagCount);
    }

    public void updateBagCount(CustomShoppingListBadge mShoppingListBadge) {
        if (mShoppingListBadge != null) {
            // Leaves the badge untouched while no count is known.
            if (mBagCount != null) mShoppingListBadge.setLabel(mBagCount);
        }
    }

    private int getProductsNumber(ShowBagResponse response) {
        int number = 0;

        if (response != null) {
            if (response.getProducts() != null) {
                for (CommonProductItem item : response.getProducts()) {
                    number += item.getQty();
                }
            }
        }

        return number;
    }

    public int getBagCount() {
        int bagCount = 0;
        if (mBagCount != null) bagCount = mBagCount.intValue();

        return bagCount;
    }
}
