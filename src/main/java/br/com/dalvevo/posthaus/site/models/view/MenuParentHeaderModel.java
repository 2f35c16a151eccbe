/*
 * Header row of the menu, holding the user's name and a logged-in flag, both changeable through
 * setters. As a ParentListItem it has no children and starts collapsed.
 */
package br.com.dalvevo.posthaus.site.models.view;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.components.CustomMenu;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class MenuParentHeaderModel implements ParentListItem, CustomMenu.MenuHeaderModel {

    private String userName;
    private boolean isUserLogged;

    public MenuParentHeaderModel(String userName, boolean isUserLogged) {
        this.isUserLogged = isUserLogged;
        this.userName = userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserLogged(boolean userLogged) {
        isUserLogged = userLogged;
    }

    /**
     * Reads the menu_id_user string from the application context on every call, rather than
     * storing it.
     */
    @Override
    public String getId() {
        return PosthausApplication.getContext().getString(R.string.menu_id_user);
    }

    @Override
    public boolean getUserLogged() {
        return isUserLogged;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    /**
     * Returns null rather than an empty list, so callers must handle a header that has no
     * children.
     */
    @Override
    public List<?> getChildItemList() {
        return null;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
