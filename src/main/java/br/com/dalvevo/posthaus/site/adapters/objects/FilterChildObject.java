/*
 * Wraps a filter option model for display as a child row, passing its id, description and
 * selection state straight through to that model while keeping only the last-child flag itself.
 */
package br.com.dalvevo.posthaus.site.adapters.objects;

import br.com.dalvevo.posthaus.site.models.view.FilterOptionsModel;

public class FilterChildObject {
    private FilterOptionsModel mFilterOptionsModel;
    private boolean mIsLastChild;

    public void setFilterOptionsModel(FilterOptionsModel filterOptionsModel) {
        this.mFilterOptionsModel = filterOptionsModel;
    }

    public FilterOptionsModel getFilterOptionsModel() {
        return mFilterOptionsModel;
    }

    /**
     * Each pass-through method reads the wrapped model, so setFilterOptionsModel must be called
     * first or these calls throw NullPointerException.
     */
    public String getId() {
        return mFilterOptionsModel.get_id();
    }

    public String getDescription() {
        return mFilterOptionsModel.getPrettyValue();
    }

    public void setIsSelected(boolean isSelected) {
        mFilterOptionsModel.setIsSelected(isSelected);
    }

    public boolean isSelected() {
        return mFilterOptionsModel.getIsSelected();
    }

    public void setIsLastChild(boolean isLastChild) {
        this.mIsLastChild = isLastChild;
    }

    public boolean getIsLastChild() {
        return mIsLastChild;
    }
}
