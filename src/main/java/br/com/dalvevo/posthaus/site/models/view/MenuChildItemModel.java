/*
 * Menu entry that also supplies an icon path through MenuDrawableItemModel; the icon path is fixed
 * at construction. The badge text is the only value that can change after construction.
 */
package br.com.dalvevo.posthaus.site.models.view;

import android.graphics.drawable.Drawable;

import br.com.dalvevo.posthaus.site.components.CustomMenu;

public class MenuChildItemModel implements CustomMenu.MenuItemModel, CustomMenu.MenuDrawableItemModel {

    private String id;
    private Drawable leftDrawable;
    private String title;
    private Drawable rightDrawable;
    private String badgeContent;
    private String pathIcon;

    /**
     * Takes the same arguments as the button item, plus the icon path last.
     */
    public MenuChildItemModel(String id, Drawable leftDrawable, String title, Drawable rightDrawable, String badgeContent, String pathIcon) {
        this.id = id;
        this.leftDrawable = leftDrawable;
        this.title = title;
        this.rightDrawable = rightDrawable;
        this.badgeContent = badgeContent;
        this.pathIcon = pathIcon;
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

    /**
     * Replaces the badge text in place, so the next getBadgeContent call shows the new value; null
     * is stored as given.
     */
    public void setBadgeContent(String badgeContent) {
        this.badgeContent = badgeContent;
    }

    @Override
    public Drawable getRightDrawable() {
        return this.rightDrawable;
    }

    @Override
    public String getPathIcon() {
        return pathIcon;
    }
}
