/*
 * Menu entry with the same fields and getters as the button item, and no setters. Nothing in this
 * class blocks clicks; only its type sets it apart from the button item.
 */
package br.com.dalvevo.posthaus.site.models.view;

import android.graphics.drawable.Drawable;

import br.com.dalvevo.posthaus.site.components.CustomMenu;

public class MenuChildNotClickableItemModel implements CustomMenu.MenuItemModel {

    private String id;
    private Drawable leftDrawable;
    private String title;
    private Drawable rightDrawable;
    private String badgeContent;

    /**
     * Same argument order as the button item: id, left drawable, title, right drawable, badge.
     */
    public MenuChildNotClickableItemModel(String id, Drawable leftDrawable, String title, Drawable rightDrawable, String badgeContent) {
        this.id = id;
        this.leftDrawable = leftDrawable;
        this.title = title;
        this.rightDrawable = rightDrawable;
        this.badgeContent = badgeContent;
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
    public String getBadgeContent() {
        return this.badgeContent;
    }

    @Override
    public Drawable getRightDrawable() {
        return this.rightDrawable;
    }
}
