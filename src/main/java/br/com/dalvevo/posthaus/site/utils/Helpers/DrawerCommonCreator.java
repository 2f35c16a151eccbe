/*
 * Builds the fixed list of company-information entries for the navigation drawer. Each entry is a
 * MenuChildItemModel whose id and title come from string resources, with an empty string in both
 * drawable slots.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomMenu;
import br.com.dalvevo.posthaus.site.models.view.MenuChildItemModel;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Helper para centralizar a List do Drawer em comum
 */

public class DrawerCommonCreator {
    /**
     * Used only to resolve string resources when the list is built.
     */
    Context context;
    /**
     * An empty string passed as the last two constructor arguments of every entry.
     */
    private static final String NO_DRAWABLE = "";
    public DrawerCommonCreator(Context context){this.context = context;}

    /**
     * Returns a new list on each call, so a caller can change its copy without affecting later
     * calls. The eight entries keep the order written here, and the strings are read from the
     * context at call time.
     */
    public ArrayList<CustomMenu.MenuItemModel> getInfoCompanyDrawer(){
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to make the
        // result resizable.
        return new ArrayList<>(Arrays.asList(
                new MenuChildItemModel(
                        context.getString(R.string.menu_id_company),
                        null, context.getString(R.string.menu_company),
                        null, NO_DRAWABLE, NO_DRAWABLE),
                new MenuChildItemModel(
                        context.getString(R.string.menu_id_delivery_policy),
                        null, context.getString(R.string.menu_delivery_policy),
                        null, NO_DRAWABLE, NO_DRAWABLE),
                new MenuChildItemModel(
                        context.getString(R.string.menu_id_selling_policy),
                        null, context.getString(R.string.menu_selling_policy),
                        null, NO_DRAWABLE, NO_DRAWABLE),
                new MenuChildItemModel(
                        context.getString(R.string.menu_id_payment_options),
                        null, context.getString(R.string.menu_payment_options),
                        null, NO_DRAWABLE, NO_DRAWABLE),
                new MenuChildItemModel(
                        context.getString(R.string.menu_id_security_privacy),
                        null, context.getString(R.string.menu_security_privacy),
                        null, NO_DRAWABLE, NO_DRAWABLE),
                new MenuChildItemModel(
                        context.getString(R.string.menu_id_exchange_policy),
                        null, context.getString(R.string.menu_exchange_policy),
                        null, NO_DRAWABLE, NO_DRAWABLE),
                new MenuChildItemModel(
                        context.getString(R.string.menu_id_consumer_code),
                        null, context.getString(R.string.menu_consumer_code),
                        null, NO_DRAWABLE, NO_DRAWABLE),
                new MenuChildItemModel(
                        context.getString(R.string.menu_id_sell_contract),
                        null, context.getString(R.string.menu_buy_sell_contract),
                        null, NO_DRAWABLE, NO_DRAWABLE)
        ));
    }
}
