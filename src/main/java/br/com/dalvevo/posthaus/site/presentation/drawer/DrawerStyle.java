/*
 * Builds the navigation drawer's top-level entries in a fixed order. A greeting header comes
 * first, then a Category entry with one child per product category, then wishlist, orders, news,
 * promotions, company info, customer service and FAQ. Each entry's id, label and icon come from
 * resources, and the info section takes its children from DrawerCommonCreator. The list is rebuilt
 * on each call from the current user state.
 */
package br.com.dalvevo.posthaus.site.presentation.drawer;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomMenu;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.models.view.MenuChildItemModel;
import br.com.dalvevo.posthaus.site.models.view.MenuParentHeaderModel;
import br.com.dalvevo.posthaus.site.models.view.MenuParentItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.DrawerCommonCreator;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class DrawerStyle implements MenuItems {

    /**
     * Used for resources and UserHelper lookups on each getMenuItems call.
     */
    Context context;

    public DrawerStyle(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<ParentListItem> getMenuItems(List<ProductCategoriesMenuItem> productCategoriesMenuItem, boolean categoryErrorPlaceholder) {

        ArrayList<CustomMenu.MenuItemModel> categories = new ArrayList<>();

        if (productCategoriesMenuItem != null) {
            // Each child id is the category menu id, a colon and the numeric id; for example,
            // category 15 gives the menu id string followed by ":15".
            categories.addAll(StreamSupport.stream(productCategoriesMenuItem)
                    .map(productCategoriesItem -> new MenuChildItemModel(context.getString(R.string.menu_id_category) + ":" + productCategoriesItem.getCategoryId(), null, productCategoriesItem.getName(), null, "", productCategoriesItem.getPathIcon()))
                    .collect(Collectors.toList()));
        }

        boolean isUserLogged = UserHelper.getInstance(context).isLogged();
        // Visitors, and users without a stored name, get the visitor placeholder in the greeting.
        String userName = context.getString(R.string.menu_header_text_visitor_name);
        UserResponse userData = UserHelper.getInstance(context).getUserData();
        if (userData!=null && userData.getName() != null) {
            // Only the first space-separated token of the name is shown, so a name that starts
            // with a space yields an empty string.
            userName = UserHelper.getInstance(context).getUserData().getName().split(" ")[0];
        }


        ParentListItem[] array = {
                new MenuParentHeaderModel(context.getString(R.string.menu_header_text_user_name, userName), isUserLogged),
                new MenuParentItemModel(context.getString(R.string.menu_id_category), ContextCompat.getDrawable(context, R.drawable.ic_menu_categories), context.getString(R.string.menu_category), null, "", categories),
                new MenuParentItemModel(context.getString(R.string.menu_id_wishlist), ContextCompat.getDrawable(context, R.drawable.ic_menu_heart), context.getString(R.string.menu_wishlist), null, "", null),
                new MenuParentItemModel(context.getString(R.string.menu_id_my_orders), ContextCompat.getDrawable(context, R.drawable.ic_menu_shipping), context.getString(R.string.menu_my_orders), null, "", null),
                new MenuParentItemModel(context.getString(R.string.menu_id_news), ContextCompat.getDrawable(context, R.drawable.ic_news), context.getString(R.string.menu_news), null, "", null),
                new MenuParentItemModel(context.getString(R.string.menu_id_promo), ContextCompat.getDrawable(context, R.drawable.ic_promo), context.getString(R.string.menu_promo), null, "", null),
                new MenuParentItemModel(context.getString(R.string.menu_id_info), ContextCompat.getDrawable(context, R.drawable.ic_menu_info), context.getString(R.string.menu_info), ContextCompat.getDrawable(context, R.drawable.ic_filters_arrow_down), "", new DrawerCommonCreator(context).getInfoCompanyDrawer()),
                new MenuParentItemModel(context.getString(R.string.menu_id_customer_service), ContextCompat.getDrawable(context, R.drawable.ic_menu_phone), context.getString(R.string.menu_customer_service), null, "", null),
                new MenuParentItemModel(context.getString(R.string.menu_id_faq), ContextCompat.getDrawable(context, R.drawable.ic_menu_questions), context.getString(R.string.menu_faq), null, "", null),
        };
        return new ArrayList<>(Arrays.asList(array));
    }
}
