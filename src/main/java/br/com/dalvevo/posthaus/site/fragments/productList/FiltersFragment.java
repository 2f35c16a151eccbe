/*
 * Filter screen shown in the drawer: it marks the already selected options on a fresh filter list,
 * tracks whether the user changed the selection, and on leaving asks whether to apply the changes.
 * newInstance stores the prior selection before passing in the list, so the marking can see it. A
 * menu action with pending changes opens a two-button dialog, whose click arrives in
 * oFragmentDialogClick. That click either hands getSelectedFilters() to the listener or restores
 * the previous drawer content. Typing in the search field narrows the subcategories, and clearing
 * it restores them.
 */
package br.com.dalvevo.posthaus.site.fragments.productList;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MenuActivity;
import br.com.dalvevo.posthaus.site.models.view.FilterModel;
import br.com.dalvevo.posthaus.site.models.view.FilterOptionsModel;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.GenericDialogFragment;

import java.util.List;
import java.util.Objects;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class FiltersFragment extends BaseFiltersFragment {

    public static BaseFiltersFragment newInstance(List<FilterOptionsModel> filtersSelected, List<FilterModel> sortedFilters, BaseFiltersFragmentListener listener) {
        BaseFiltersFragment frag = new FiltersFragment();
        frag.setListener(listener);
        frag.filtersSelected = filtersSelected;
        // Must follow the filtersSelected assignment, because setFilterList reads that field to
        // mark the options.
        frag.setFilterList(sortedFilters);
        return frag;
    }

    @Override
    protected void setFilterList(List<FilterModel> filterList) {
        this.listFilters = applySelectedFilters(filtersSelected, filterList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item goes through this check; with changes pending, the dialog decides the
        // outcome, and returning false leaves the item unhandled here.
        if (hasChanges()) {
            GenericDialogFragment genericDialogFragment = GenericDialogFragment.newDialog(1, R.string.filters_dialog_title,
                    R.string.filters_dialog_message, new int[]{R.string.filters_dialog_apply, R.string.filters_dialog_deny});
            genericDialogFragment.show(getFragmentManager(), this);
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected List<FilterModel> getFilterList() {
        return listFilters;
    }

    private boolean hasChanges() {
        // Reports a change when the current selection holds an id missing from filtersSelected.
        // With no prior selection, any current selection counts: none before and two now skips the
        // loop and returns true at the end. Prior {a, b} and current {a} returns false, since only
        // ids are compared and only new ones are looked for.
        if (filtersSelected.size() != 0 || getSelectedFilters().size() <= filtersSelected.size()) {
            for (FilterOptionsModel selectedFilterOptionsModel : getSelectedFilters()) {
                List<FilterOptionsModel> filterComparisonList = StreamSupport.stream(filtersSelected)
                        .filter(filterOptionsModel -> Objects.equals(filterOptionsModel.get_id(), selectedFilterOptionsModel.get_id()))
                        .collect(Collectors.toList());

                if (filterComparisonList != null && filterComparisonList.size() == 0) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    /**
     * Recebe a lista de filtros já selecionados por padrão
     * Recebe o modelo bruto que será adaptado com os filtros selecionados.
     * Ao final, retorna o modelo filterModelListWithSelected.
     */
    protected List<FilterModel> applySelectedFilters(List<FilterOptionsModel> filtersSelected, List<FilterModel> filterModelList) {
        // The input list is marked in place and returned, not copied, so the caller's FilterModel
        // objects end up changed.
        List<FilterModel> filterModelListWithSelected = filterModelList;

        if (filtersSelected != null) {
            for (FilterModel filterModel : filterModelListWithSelected) {
                for (FilterOptionsModel filterOptionsModel : filterModel.getFilterOptions()) {
                    for (FilterOptionsModel selectedFilterOptionsModel : filtersSelected) {
                        // Only entries flagged as selected are applied, matched on both filter key
                        // and id. Options are only ever set true here, never cleared, and a null
                        // selection leaves the list untouched.
                        if (selectedFilterOptionsModel.getIsSelected() && compareFilterOptionModel(filterOptionsModel, selectedFilterOptionsModel)) {
                            filterOptionsModel.setIsSelected(true);
                        }
                    }
                }
            }
        }

        return filterModelListWithSelected;
    }

    private boolean compareFilterOptionModel(FilterOptionsModel filterOptionsModel, FilterOptionsModel filterOptionsModelToCompare) {
        return filterOptionsModel.getFilterkey().equals(filterOptionsModelToCompare.getFilterkey()) && filterOptionsModel.get_id().equals(filterOptionsModelToCompare.get_id());
    }

    /////////////////////////////////////
    // Lifecycle
    /////////////////////////////////////

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDrawerListener.setBackButtonActionBar();
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        UtilsGTM.pushOpenScreenEvent(getActivity(), "Filtro de produtos");
    }

    /////////////////////////////////////
    // Drawer
    /////////////////////////////////////

    MenuActivity.DrawerActionBarListener mDrawerListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement the drawer listener, since any other context fails this cast;
        // onViewCreated relies on the field being set.
        mDrawerListener = (MenuActivity.DrawerActionBarListener) context;
    }

    /////////////////////////////////////
    // Listeners
    /////////////////////////////////////

    @Override
    public void oFragmentDialogClick(int id, int button) {
        // Positive applies the current selection through the listener; any other button discards
        // it by showing the previous drawer content.
        if (button == DialogInterface.BUTTON_POSITIVE){
            listener.onFiltersApplied(getSelectedFilters());
        } else {
            replaceDrawerContentWithPrevious();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // TextUtils.isEmpty treats null like an empty string, so both restore the full subcategory
        // list; returning true marks the change as handled.
        if (!TextUtils.isEmpty(s)) {
            filterSubcategories(s);
        } else {
            cleanFilterSubcategories();
        }
        return true;
    }
}
