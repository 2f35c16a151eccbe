package br.com.dalvevo.posthaus.site.activities;

import android.support.v4.app.Fragment;
import android.view.View;

import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.models.requests.ProductListRequestMapper;
import br.com.dalvevo.posthaus.site.models.responses.store.HomeCategoryResponse;

/**
 * Shows HomeFragment and adds no startup tracing, unlike the other toolbar activities.
 */
public class HomeActivity extends BaseToolbarActivity implements HomeFragment.HomeListener,
        MenuActivity.DrawerActionBarListener {

    @Override
    public Fragment initContentFragment() {
        return new HomeFragment();
    }

    /**
     * This screen has no drawer with the category lists: a category tile opens its products here.
     */
    @Override
    public void onCategorySelect(HomeCategoryResponse category) {
        setContentFragment(ProductListFragment.newInstance(new ProductListRequestMapper(category.getFilter()).make()), true);
    }

    @Override
    public void setOnActionBarClick(View.OnClickListener clickListener) {
        mToolbar.setOnClickListener(clickListener);
    }

    /**
     * The toolbar of this screen always shows the back arrow, and there is no drawer to show:
     * the screens home opens (product lists) find nothing to change.
     */
    @Override
    public void setBackButtonActionBar() {
    }

    @Override
    public void setDrawerActionBar() {
    }
}
