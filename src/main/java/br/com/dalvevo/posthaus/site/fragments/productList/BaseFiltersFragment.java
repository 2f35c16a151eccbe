/*
 * Base for filter screens built from two lists and a search box. On every resume the subclass's
 * getFilterList is read again. It is turned into parent objects with child options, and new
 * adapters are set on both lists. Clicking a category clears the search and fills the subcategory
 * list with that category's children. The filter button collects the selected options from the
 * category adapter and passes them to the listener; the clear button passes null. The listener
 * comes from setListener and is cleared in onDestroy.
 */
package br.com.dalvevo.posthaus.site.fragments.productList;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.Filters.CategoriesAdapter;
import br.com.dalvevo.posthaus.site.adapters.Filters.CategoryListener;
import br.com.dalvevo.posthaus.site.adapters.Filters.DashLineItemDecorator;
import br.com.dalvevo.posthaus.site.adapters.Filters.SubcategoriesAdapter;
import br.com.dalvevo.posthaus.site.adapters.Filters.SubcategoryTypeFactoryImp;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterChildObject;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterParentObject;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.models.view.FilterModel;
import br.com.dalvevo.posthaus.site.models.view.FilterOptionsModel;
import br.com.dalvevo.posthaus.site.utils.GenericDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFiltersFragment extends BaseFragment implements CategoryListener, GenericDialogFragment.OnDialogClick, SearchView.OnQueryTextListener {

    @Bind(R.id.filters_categories_recycler_view)
    protected RecyclerView categoriesRecyclerView;

    @Bind(R.id.filters_subcategories_recycler_view)
    protected RecyclerView subcategoriesRecyclerView;

    @Bind(R.id.filters_clear_button)
    protected CustomButton mClearButton;

    @Bind(R.id.filters_filter_button)
    protected CustomButton mFilterButton;

    @Bind(R.id.filters_subcategories_search_view)
    protected SearchView searchView;

    /**
     * Reloaded from getFilterList on each resume; filtersSelected is not read or written in this
     * class.
     */
    protected List<FilterModel> listFilters;
    protected List<FilterOptionsModel> filtersSelected;

    protected abstract List<FilterModel> getFilterList();

    private CategoriesAdapter categoriesAdapter;
    private SubcategoriesAdapter subcategoriesAdapter;
    private RecyclerView.ItemDecoration dashLineDecoration;
    /**
     * Null until setListener is called and reset in onDestroy; button clicks while it is null do
     * nothing.
     */
    protected BaseFiltersFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_filters, inflater, container);
        // Fills the @Bind fields; onViewCreated runs after this, so the buttons exist when
        // setupButtonListeners uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupButtonListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapters are rebuilt on each resume, so any selection kept across resumes must live
        // in the FilterOptionsModel objects the subclass returns.
        listFilters = getFilterList();
        setupCategoriesRecyclerView();
        setupSubcategoriesRecyclerView();

        // Expands the search view and then drops its focus; the query listener is attached only
        // after that.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(this);
    }

    private void setupCategoriesRecyclerView() {

        List<ParentListItem> filters = getFiltersAsParentObjectList(listFilters);
        categoriesAdapter = new CategoriesAdapter(filters, this);
        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoriesRecyclerView.setAdapter(categoriesAdapter);
    }

    private void setupSubcategoriesRecyclerView() {
        // A new adapter starts empty and shows nothing until a category is clicked.
        subcategoriesAdapter = new SubcategoriesAdapter(new SubcategoryTypeFactoryImp());
        RecyclerView.ItemDecoration itemDecoration =
                new DashLineItemDecorator(ContextCompat.getDrawable(getContext(), R.drawable.dash_line_separator));
        // Because this runs on every resume, the decoration added before is removed first.
        if (dashLineDecoration != null)
            subcategoriesRecyclerView.removeItemDecoration(dashLineDecoration);
        dashLineDecoration = itemDecoration;
        subcategoriesRecyclerView.addItemDecoration(itemDecoration);

        subcategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        subcategoriesRecyclerView.setAdapter(subcategoriesAdapter);
    }

    /**
     * The adapter gets both the clicked parent and that parent's children.
     */
    private void updateSubcategories(FilterParentObject filterParentObject) {
        subcategoriesAdapter.setParent(filterParentObject);
        subcategoriesAdapter.setSubcategories(filterParentObject.getChildItemList());
    }

    /* Metodos para filtrar dentro das subcategorias */
    protected void filterSubcategories(String text) {
        subcategoriesAdapter.filterSubcategories(text);
    }

    /**
     * Clears the adapter's filtered state and then redraws the whole list.
     */
    protected void cleanFilterSubcategories() {
        subcategoriesAdapter.cleanSubcategoriesFiltered();
        subcategoriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void categoryClicked(FilterParentObject filterParent) {
        // Clears any search filter and empties the query without submitting it, so the new
        // category's children show unfiltered.
        subcategoriesAdapter.cleanSubcategoriesFiltered();
        if (!TextUtils.isEmpty(searchView.getQuery())) {
            searchView.setQuery("", false);
            searchView.clearFocus();
        }
        updateSubcategories(filterParent);
    }

    /**
     * The category adapter receives the position; this fragment does not store it.
     */
    @Override
    public void setPreviousPositionClicked(int position) {
        categoriesAdapter.setPreviousPosition(position);
    }

    public interface BaseFiltersFragmentListener {
        void onFiltersApplied(List<FilterOptionsModel> listFiltersOptions);
    }

    private void setupButtonListeners() {
        // Clearing sends null, not an empty list; listeners must handle both.
        mClearButton.setOnClickListener(view -> {
            if (listener != null)
                listener.onFiltersApplied(null);
        });

        mFilterButton.setOnClickListener(view -> {
            if (listener != null) {

                List<FilterOptionsModel> listFiltersOptions = getSelectedFilters();
                listener.onFiltersApplied(listFiltersOptions);
                filterAnalytics.LogFilterClickTap();

            }
        });
    }

    /**
     * Walks the category adapter's parents and their children in order, skipping items of other
     * types. It keeps each model marked selected. With two categories whose first and third
     * options are checked, the result has two models in that order. With nothing selected it is an
     * empty list, never null.
     */
    protected List<FilterOptionsModel> getSelectedFilters() {
        List<FilterOptionsModel> listFilterOptions = new ArrayList<>();
        for (Object item : categoriesAdapter.getCategories()) {
            if (item instanceof FilterParentObject) {
                for (Object obj : ((FilterParentObject) item).getChildItemList()) {
                    if (obj instanceof FilterChildObject) {
                        FilterChildObject filterChild = (FilterChildObject) obj;
                        if (filterChild.getFilterOptionsModel().getIsSelected()) {
                            listFilterOptions.add(filterChild.getFilterOptionsModel());
                        }
                    }
                }
            }
        }
        return listFilterOptions;
    }

    /**
     * Makes one parent per FilterModel, in list order, with its pretty name, mode and child
     * options.
     */
    private List<ParentListItem> getFiltersAsParentObjectList(List<FilterModel> filterModelList) {
        List<ParentListItem> filterParentObjectList = new ArrayList<>();
        for (FilterModel filterModel : filterModelList) {
            FilterParentObject parentObject = new FilterParentObject();
            parentObject.setDescription(filterModel.getFilterDescription().getPrettyName());
            parentObject.setMode(filterModel.getMode());
            parentObject.setChildItemList(getFilterOptionsAsChildList(filterModel.getFilterOptions()));
            filterParentObjectList.add(parentObject);
        }
        return filterParentObjectList;
    }


    private List<Object> getFilterOptionsAsChildList(List<FilterOptionsModel> filterOptionsModelList) {
        List<Object> filterChildObjectList = new ArrayList<>();
        for (FilterOptionsModel filterOptionsModel : filterOptionsModelList) {
            FilterChildObject childObject = new FilterChildObject();
            childObject.setFilterOptionsModel(filterOptionsModel);
            // The last-child flag is computed for each option, so building the list takes time
            // quadratic in the number of options.
            childObject.setIsLastChild(isFilterOptionLastChild(filterOptionsModel, filterOptionsModelList));
            filterChildObjectList.add(childObject);
        }
        return filterChildObjectList;
    }

    /**
     * indexOf uses equals and returns the first match. With three options, the one at index 2
     * gives 2 == 3 - 1, so it is last. If an equal model appears earlier in the list, the final
     * one gets the earlier index and is not flagged.
     */
    private boolean isFilterOptionLastChild(FilterOptionsModel filterOptionsModel, List<FilterOptionsModel> filterOptionsModelList) {
        return filterOptionsModelList.indexOf(filterOptionsModel) == (filterOptionsModelList.size() - 1);
    }

    /**
     * Lets callers hand a filter list to the subclass; this class reads filters only through
     * getFilterList.
     */
    protected abstract void setFilterList(List<FilterModel> listFilters);

    /**
     * Replaces any earlier listener; onDestroy resets it to null.
     */
    public void setListener(BaseFiltersFragmentListener listener) {
        this.listener = listener;
    }

}
