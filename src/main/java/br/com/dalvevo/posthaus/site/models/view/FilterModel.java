/*
 * Groups one filter's description with its options and a display mode. The mode is expected to be
 * one of the three constants, but setMode accepts any int.
 */
package br.com.dalvevo.posthaus.site.models.view;

import java.util.ArrayList;
import java.util.List;

public class FilterModel {

    /**
     * Mode values: 1 for checkbox, 2 for radio, 3 for color. The field default of 0 matches none
     * of them.
     */
    public static final int FILTER_MODEL_MODE_CHECKBOX = 1;
    public static final int FILTER_MODEL_MODE_RADIO = 2;
    public static final int FILTER_MODEL_MODE_COLOR = 3;

    private FilterDescriptionModel filterDescription;
    /**
     * Starts as an empty list; setFilterOptions replaces it with the caller's list, which may be
     * null.
     */
    private List<FilterOptionsModel> filterOptions = new ArrayList<>();
    private int mode;

    public FilterDescriptionModel getFilterDescription() {
        return filterDescription;
    }

    public void setFilterDescription(FilterDescriptionModel filterDescription) {
        this.filterDescription = filterDescription;
    }

    public List<FilterOptionsModel> getFilterOptions() {
        return filterOptions;
    }

    public void setFilterOptions(List<FilterOptionsModel> filterOptions) {
        this.filterOptions = filterOptions;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
