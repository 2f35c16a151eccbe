/*
 * Menu entry holding an id, left and right drawables, a title and badge text. Every value is fixed
 * in the constructor, and this class has no setters.
 */
package br.com.dalvevo.posthaus.site.models.view;

import android.graphics.drawable.Drawable;

import br.com.dalvevo.posthaus.site.components.CustomMenu;

public class MenuChildButtonItemModel implements CustomMenu.MenuItemModel {

    private String id;
    private String title;
    private Drawable rightDrawable;
    private Drawable leftDrawable;
    private String badgeContent;

    /**
     * Note the parameter order: the left drawable comes before the title, and the badge is last;
     * swapping them still compiles when types line up.
     */
    public MenuChildButtonItemModel(String id, Drawable leftDrawable, String title, Drawable rightDrawable, String badgeContent) {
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
        return badgeContent;
    }

    @Override
    public Drawable getRightDrawable() {
        return this.rightDrawable;
    }
}
