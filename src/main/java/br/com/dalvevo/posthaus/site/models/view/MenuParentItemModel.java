/*
 * Expandable menu entry: besides the id, drawables, title and badge, it holds the list of child
 * menu items and returns that list as its ParentListItem children. It starts collapsed, and only
 * the badge can change after construction.
 */
package br.com.dalvevo.posthaus.site.models.view;

import android.graphics.drawable.Drawable;

import br.com.dalvevo.posthaus.site.components.CustomMenu;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class MenuParentItemModel implements ParentListItem, CustomMenu.MenuItemModel {

    private String id;
    private Drawable leftDrawable;
    private String title;
    private Drawable rightDrawable;
    private ArrayList<CustomMenu.MenuItemModel> items;
    private String badgeContent;

    public MenuParentItemModel(String id, Drawable leftDrawable, String title, Drawable rightDrawable, String badgeContent,
                               ArrayList<CustomMenu.MenuItemModel> items) {

        this.id = id;
        this.leftDrawable = leftDrawable;
        this.title = title;
        this.rightDrawable = rightDrawable;
        this.badgeContent = badgeContent;
        // Keeps the caller's list itself, not a copy, so later changes to that list change the
        // children this item reports.
        this.items = items;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Drawable getLeftDrawable() {
        return this.leftDrawable;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public Drawable getRightDrawable() {
        return this.rightDrawable;
    }

    /**
     * Returns the same items list given to the constructor, typed as List<?>; a null list passed
     * in comes back as null.
     */
    @Override
    public List<?> getChildItemList() {
        return items;
    }

    @Override
    public String getBadgeContent() {
        return this.badgeContent;
    }

    /**
     * Replaces the badge text in place; the child items are not touched.
     */
    public void setBadgeContent(String badgeContent) {
        this.badgeContent = badgeContent;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
