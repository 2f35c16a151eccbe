/*
 * Shows the navigation drawer's menu as a RecyclerView whose rows come from an expandable
 * MenuAdapter. On construction it builds a default list with the category entry in its loading
 * state, and callers can rebuild the list through getMenuItems and updateMenuItems. Clicks
 * reported by the adapter come back through the CustomMenuListener callbacks. Most of them close
 * the drawer, if one was set, and then forward to the MenuListener. The nested interfaces describe
 * the header and item models the adapter renders.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.MenuAdapter;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.models.view.MenuChildButtonItemModel;
import br.com.dalvevo.posthaus.site.models.view.MenuChildNotClickableItemModel;
import br.com.dalvevo.posthaus.site.models.view.MenuParentHeaderModel;
import br.com.dalvevo.posthaus.site.models.view.MenuParentItemModel;
import br.com.dalvevo.posthaus.site.presentation.drawer.ProductCategoriesMenuItem;
import br.com.dalvevo.posthaus.site.utils.Helpers.DrawerCommonCreator;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Custom component, that holds the items of the menu drawer
 */
public class CustomMenu extends RecyclerView implements MenuAdapter.CustomMenuListener {
    /**
     * Optional; when null, closeDrawer does nothing.
     */
    private DrawerLayout mDrawerLayout;
    private MenuAdapter mMenuAdapter;
    /**
     * Must be set through setListener before any menu click arrives, because every callback
     * forwards to it.
     */
    private MenuListener mListener;

    public CustomMenu(Context context) {
        super(context);
        init();
    }

    public CustomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Every constructor runs this, so mMenuAdapter is never null afterwards; updateMenuItems
        // and selecMenuItemId depend on that.
        setLayoutManager(new LinearLayoutManager(getContext()));

        // The initial list has the loading placeholder under the category entry, since no error is
        // flagged yet.
        ArrayList<ParentListItem> menuData = getMenuItems(false, null);

        mMenuAdapter = new MenuAdapter(getContext(), menuData, this);
        setAdapter(mMenuAdapter);
    }

    public void updateMenuItems(ArrayList<ParentListItem> data) {
        // A new adapter replaces the old one, but it is given the old adapter's selected id, so
        // the highlighted item survives the refresh.
        mMenuAdapter = new MenuAdapter(getContext(), data, this, mMenuAdapter.getSelectedId());

        setAdapter(mMenuAdapter);
        mMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the menu items. The category entry holds a loading placeholder,
     * or a reload button when categoryErrorPlaceholder is set.
     */
    @NonNull
    public ArrayList<ParentListItem> getMenuItems(final boolean categoryErrorPlaceholder, final ProductCategoriesMenuItem categoriesMenuItem) {
        String userName = "";
        UserResponse userResponse = UserHelper.getInstance(getContext()).getUserData();
        if (userResponse != null) {
            userName = userResponse.getName();
            // Keeps only the first word of the name, so a stored name of two words shows as just
            // the first one.
            userName = userName.split(" ")[0];
        }

        boolean isLogged = true;

        // No stored user, or an empty first word, falls back to the visitor greeting and marks the
        // header as logged out.
        if (userName == null || userName.isEmpty()) {
            userName = "Visitante";
            isLogged = false;
        }

        // By default the category entry has a single child, a non-clickable loading row.
        ArrayList<MenuItemModel> categoryList = new ArrayList<>(Arrays.asList(
                new MenuChildNotClickableItemModel(
                        getContext().getString(R.string.menu_id_category_loading),
                        null,
                        getContext().getString(R.string.menu_loading),
                        null,
                        "")));

        // When the category load failed, that single child becomes a clickable reload button that
        // uses the reload id.
        if (categoryErrorPlaceholder) {
            categoryList = new ArrayList<>(Arrays.asList(
                    new MenuChildButtonItemModel(
                            getContext().getString(R.string.menu_id_category_reload),
                            null,
                            getContext().getString(R.string.menu_request_reload),
                            null,
                            "")));
        }

        ParentListItem category = new MenuParentItemModel(
                getContext().getString(R.string.menu_id_category),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_categories),
                getContext().getString(R.string.menu_category),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_filters_arrow_down),
                "",
                categoryList
        );

        // Order here is the adapter order: the header sits at index 0, categories at 1, and the
        // remaining entries follow as listed.
        ParentListItem[] array = {
                new MenuParentHeaderModel(
                        "Olá, " + userName,
                        isLogged),
                category,
                getSimpleMenuItem(R.string.menu_id_wishlist, R.drawable.ic_menu_heart, R.string.menu_wishlist),
                getSimpleMenuItem(R.string.menu_id_my_orders, R.drawable.ic_menu_shipping, R.string.menu_my_orders),
                getSimpleMenuItem(R.string.menu_id_news, R.drawable.ic_news, R.string.menu_news),
                getSimpleMenuItem(R.string.menu_id_promo, R.drawable.ic_promo, R.string.menu_promo),
                getMenuItem(R.string.menu_id_info, R.drawable.ic_menu_info, R.string.menu_info, ContextCompat.getDrawable(getContext(), R.drawable.ic_filters_arrow_down), "", new DrawerCommonCreator(getContext()).getInfoCompanyDrawer()),
                getSimpleMenuItem(R.string.menu_id_customer_service, R.drawable.ic_menu_phone, R.string.menu_customer_service),
                getSimpleMenuItem(R.string.menu_id_faq, R.drawable.ic_menu_questions, R.string.menu_faq)
        };

        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Builds a parent entry with no right drawable, an empty badge and no children.
     */
    private MenuParentItemModel getSimpleMenuItem(int id, int icon, int name) {
        return getMenuItem(id, icon, name, null, "", null);
    }

    /**
     * Resolves the menu_id and name string resources and the id drawable into a parent model.
     */
    private MenuParentItemModel getMenuItem(int menu_id, int id, int name, Drawable rigthDrawable, String badgeContent, ArrayList<MenuItemModel> subItems) {
        return new MenuParentItemModel(
                getContext().getString(menu_id),
                ContextCompat.getDrawable(getContext(), id),
                getContext().getString(name),
                rigthDrawable,
                badgeContent,
                subItems);
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        mDrawerLayout = drawerLayout;
    }

    public void setListener(MenuListener listener) {
        mListener = listener;
    }

    public void selecMenuItemId(String id) {
        mMenuAdapter.setSelectedId(id);
    }

    /**
     * Simulates a tap on the row at this adapter position; the row must currently have a view
     * holder, meaning it is laid out.
     */
    public void selectMenuItem(int position) {
        View headerView = findViewHolderForAdapterPosition(position).itemView;
        headerView.performClick();
    }

    @Override
    public void onMenuItemClicked(int parentIndex, MenuItemModel model) {
        String loadingId = getContext().getString(R.string.menu_id_category_loading);
        String reloadId = getContext().getString(R.string.menu_id_category_reload);

        // Taps on the category loading or reload row leave the drawer open, so the user stays on
        // the menu while categories load or reload; any other item closes it first.
        if (!(model.getId().equals(loadingId) || model.getId().equals(reloadId))) {
            closeDrawer();
        }

        mListener.onMenuIemSelection(parentIndex, model);
    }

    @Override
    public void onHomeButtonClicked() {
        closeDrawer();
        mListener.onHomeSelection();
    }

    @Override
    public void onSessionButtonClicked() {
        closeDrawer();
        mListener.onSessionSelection();
    }

    private void closeDrawer() {
        if (mDrawerLayout != null) {
            // The drawer is assumed to open from the left edge.
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    public interface MenuListener {
        void onMenuIemSelection(int parentIndex, MenuItemModel model);

        void onHomeSelection();

        void onSessionSelection();
    }

    public interface MenuHeaderModel {
        String getUserName();

        String getId();

        boolean getUserLogged();
    }

    /**
     * Shape the adapter reads for each parent or child row; getId is compared with the string
     * resource ids, for example in onMenuItemClicked.
     */
    public interface MenuItemModel {
        String getId();

        Drawable getLeftDrawable();

        String getTitle();

        Drawable getRightDrawable();

        String getBadgeContent();
    }

    public interface MenuDrawableItemModel {
        String getPathIcon();
    }
}
