/*
 * Holds one expandable group of filter options for the expandable-list library: a description, a
 * mode number, a selection flag and the child list the library reads through getChildItemList.
 * Groups always start collapsed.
 */
package br.com.dalvevo.posthaus.site.adapters.objects;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class FilterParentObject implements ParentListItem {
    private boolean isSelected;
    private String mDescription;
    private List<?> mFilterOptionsList;
    /**
     * Stored and returned unchanged; nothing here interprets the value.
     */
    private int mMode;

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        this.mMode = mode;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getDescription() {
        return this.mDescription;
    }

    /**
     * Flips the flag, so calling it twice restores the starting state.
     */
    public void toggle() {
        this.isSelected = !this.isSelected;
    }

    public void setSelected(boolean state) {
        this.isSelected = state;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setChildItemList(List<?> childList) {
        this.mFilterOptionsList = childList;
    }

    @Override
    public List<?> getChildItemList() {
        return mFilterOptionsList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
