/*
 * Shows the subcategories of one category as section headers, each listing its subclasses as
 * items, and opens a product list for whichever entry is tapped. newInstance stores the category
 * response in a field. onViewCreated turns that response into header and item presenters through
 * setupData. The click handlers read the codes back from those presenters to build a
 * ListProductRequest, then replace the drawer content with a ProductListFragment. A header whose
 * category code equals BRAND_SUBCATEGORY filters by brand instead, using the subcategory at the
 * clicked position.
 */
package br.com.dalvevo.posthaus.site.fragments.category;

import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.adapters.CategoryListAdapter;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.models.presenters.CategoryListSectionHeaderPresenter;
import br.com.dalvevo.posthaus.site.models.presenters.CategoryListSectionItemPresenter;
import br.com.dalvevo.posthaus.site.models.requests.ListProductRequest;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductCategoriesResponse;
import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionHeaderModel;
import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionItemModel;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;

import java.util.ArrayList;

public class CategoryListFragment extends BaseCategoryListFragment {
    /**
     * Icon path handed to every header built in setupData, whereas ParentCategoryListFragment
     * passes each category's own image path.
     */
    private final String NO_ICON_PATH = "";
    /**
     * Category code that onCategoryListHeaderClick treats as a brand section rather than a regular
     * category.
     */
    private static final int BRAND_SUBCATEGORY = 999;
    /**
     * Set only through newInstance; when it is null, setupData does nothing and the list stays
     * empty.
     */
    ProductCategoriesResponse mProductCategoryResponse;

    public static CategoryListFragment newInstance(ProductCategoriesResponse productCategoryResponse) {
        CategoryListFragment frag = new CategoryListFragment();
        frag.mProductCategoryResponse = productCategoryResponse;
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupData();
    }

    @Override
    public void onCategoryListItemClick(CategoryListAdapter adapter, int position, CategoryListSectionItemModel item) {
        // The cast holds because setupData only creates CategoryListSectionItemPresenter items;
        // any other model type would throw ClassCastException here.
        CategoryListSectionItemPresenter subCategory = (CategoryListSectionItemPresenter) item;

        // An item narrows the search by all three codes: category, subcategory and subclass.
        ListProductRequest request = new ListProductRequest();
        request.setCategory(subCategory.getCategory());
        request.setSubCategory(subCategory.getSubCategory());
        request.setSubClass(subCategory.getSubClass());

        ProductListFragment productListFragment = ProductListFragment.newInstance(request);
        replaceDrawerContentTransaction(productListFragment);
    }

    @Override
    public void onCategoryListHeaderClick(CategoryListAdapter adapter, int position, CategoryListSectionHeaderModel header) {
        CategoryListSectionHeaderPresenter subCategory = (CategoryListSectionHeaderPresenter) header;
        ListProductRequest request = new ListProductRequest();
        // Every header from setupData carries the parent response's category code, so this test
        // gives the same answer for all headers on one screen.
        if (subCategory.getCategory() == BRAND_SUBCATEGORY) {
            // Relies on position being the subcategory's index, since setupData adds one header
            // per subcategory in list order; for example, position 2 reads
            // getSubCategories().get(2).
            ProductCategoriesResponse.SubCategory brandSubCategory = mProductCategoryResponse.getSubCategories().get(position);
            // A brand request carries only the brand filter, with no category codes set.
            request.setBrands(brandSubCategory.getFilter().getBrands());
        } else {
            // With no subclass set, the product list covers the whole subcategory.
            request.setCategory(subCategory.getCategory());
            request.setSubCategory(subCategory.getSubCategory());
        }
        ProductListFragment productListFragment = ProductListFragment.newInstance(request);
        replaceDrawerContentTransaction(productListFragment);
    }

    /**
     * Builds one header per subcategory, in order. A subcategory whose subclass list is null still
     * gets a header, with an empty item list, rather than being skipped.
     */
    private void setupData() {
        if (mProductCategoryResponse != null) {
            setActionBarTitle(mProductCategoryResponse.getName());

            ArrayList<CategoryListSectionHeaderModel> categoryListData = new ArrayList<>();
            for (ProductCategoriesResponse.SubCategory subCategory : mProductCategoryResponse.getSubCategories()) {
                ArrayList<CategoryListSectionItemModel> items = new ArrayList<>();
                if (subCategory.getSubClasses() != null) {
                    for (ProductCategoriesResponse.SubClass subClass : subCategory.getSubClasses()) {
                        CategoryListSectionItemModel item = new CategoryListSectionItemPresenter(
                                subClass.getName(),
                                mProductCategoryResponse.getFilter().getCategory(),
                                subCategory.getFilter().getSubCategory(),
                                subClass.getFilter().getSubClass());
                        items.add(item);
                    }
                }
                CategoryListSectionHeaderModel categoryListSectionHeaderModel = new CategoryListSectionHeaderPresenter(
                        subCategory.getName(),
                        mProductCategoryResponse.getFilter().getCategory(),
                        subCategory.getFilter().getSubCategory(),
                        items,
                        false,
                        NO_ICON_PATH);
                categoryListData.add(categoryListSectionHeaderModel);
            }

            setData(categoryListData, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports a screen-open event named Categorias on every resume, so each return to this
        // screen is counted again.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Categorias");
    }
}
