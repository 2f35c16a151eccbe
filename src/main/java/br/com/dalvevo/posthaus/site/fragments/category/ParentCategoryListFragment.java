/*
 * Lists the top-level categories as headers, each with its own image and no child items, and on a
 * header tap opens CategoryListFragment for the matching category. productCategories arrives
 * through fragment arguments and is injected in onCreateView, which has to happen before
 * onViewCreated calls setupData. A tap looks the category up by its code. If nothing matches, an
 * error snackbar is shown, but only while the fragment is still attached.
 */
package br.com.dalvevo.posthaus.site.fragments.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.CategoryListAdapter;
import br.com.dalvevo.posthaus.site.components.CustomSnackBar;
import br.com.dalvevo.posthaus.site.models.presenters.CategoryListSectionHeaderPresenter;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductCategoriesResponse;
import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionHeaderModel;
import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionItemModel;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.ArrayList;

@FragmentWithArgs
public class ParentCategoryListFragment extends BaseCategoryListFragment {
    /**
     * Filled by FragmentArgs.inject from the Bundle that ParentCategoryListFragmentBuilder writes
     * with ParcelerArgsBundler; it stays non-private so that builder can assign it.
     */
    @Arg(bundler = ParcelerArgsBundler.class)
    ArrayList<ProductCategoriesResponse> productCategories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before the view is created, so productCategories is already set when
        // setupData reads it.
        FragmentArgs.inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupData();
    }

    /**
     * Headers built in setupData hold empty item lists, so there are no item rows to tap.
     */
    @Override
    public void onCategoryListItemClick(CategoryListAdapter adapter, int position, CategoryListSectionItemModel item) {
        // nothing to do
    }

    @Override
    public void onCategoryListHeaderClick(CategoryListAdapter adapter, int position, CategoryListSectionHeaderModel header) {
        CategoryListSectionHeaderPresenter subCategory = (CategoryListSectionHeaderPresenter) header;

        // isAdded guards getString and getContext, which need the fragment attached to an
        // activity; when the fragment is detached, a failed lookup shows nothing.
        if (!goToSelectedCategory(subCategory.getCategory()) && isAdded()) {
            CustomSnackBar.show(getContext(), 1, getString(R.string.placeholder_unexpected_error_message));
        }
    }

    private void setupData() {
        if (productCategories != null) {
            ArrayList<CategoryListSectionHeaderModel> categoryListData = new ArrayList<>();

            for (ProductCategoriesResponse productCategoriesResponse : productCategories) {
                ArrayList<CategoryListSectionItemModel> items = new ArrayList<>();
                // The header keeps the category's filter codes so that onCategoryListHeaderClick
                // can find the response again by category code.
                CategoryListSectionHeaderModel categoryListSectionHeaderModel = new CategoryListSectionHeaderPresenter(
                        productCategoriesResponse.getName(),
                        productCategoriesResponse.getFilter().getCategory(),
                        productCategoriesResponse.getFilter().getSubCategory(),
                        items,
                        false,
                        productCategoriesResponse.getImageCategory());
                categoryListData.add(categoryListSectionHeaderModel);
            }

            setData(categoryListData, true);
        }
    }

    /**
     * Returns true after replacing the drawer content and false when no category carries the code,
     * leaving the error message to the caller.
     */
    private boolean goToSelectedCategory(int code) {
        // Go to the specific category that was selected
        ProductCategoriesResponse selectedCategory = getSelectedCategory(code);
        if (selectedCategory != null) {
            replaceDrawerContentTransaction(CategoryListFragment.newInstance(selectedCategory));

            return true;
        }

        return false;
    }

    /**
     * Linear scan that returns the first response whose filter category equals code; entries with
     * a null filter are skipped, and a null list yields null. For example, with filter categories
     * 5, 12, 12 and code 12, the second entry is returned.
     */
    private ProductCategoriesResponse getSelectedCategory(int code) {
        if (productCategories != null) {
            for (ProductCategoriesResponse response : productCategories) {
                if (response.getFilter() != null && response.getFilter().getCategory() == code) {
                    return response;
                }
            }
        }

        return null;
    }
}
