/*
 * Hosts a navigation drawer and swaps the central fragment according to the drawer entry the user
 * picks. Selections arrive in onMenuIemSelection, which maps each entry id to a fragment, records
 * it with prepareForTransaction and then commits a replace transaction. These two steps share
 * mCurrentFragment and mCurrentItemId, so prepare must come before commit. Product categories are
 * fetched from ProductService, cached in mProductCategoriesResponses and fed into the drawer menu.
 * Category navigation looks entries up in that cache and refetches once when a code is missing.
 * Subclasses supply the drawer open and close hooks.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomMenu;
import br.com.dalvevo.posthaus.site.components.CustomSnackBar;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.fragments.category.CategoryListFragment;
import br.com.dalvevo.posthaus.site.fragments.category.ParentCategoryListFragmentBuilder;
import br.com.dalvevo.posthaus.site.fragments.companyInformation.CompanyInformationFragmentBuilder;
import br.com.dalvevo.posthaus.site.fragments.companyInformation.ContactUsFragment;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.fragments.info.ConsumerDefenceCodeFragment;
import br.com.dalvevo.posthaus.site.fragments.myaccount.MyAccountMenuFragment;
import br.com.dalvevo.posthaus.site.fragments.orders.MyOrderListFragment;
import br.com.dalvevo.posthaus.site.fragments.store.FeaturedFragmentBuilder;
import br.com.dalvevo.posthaus.site.fragments.wishlist.WishlistFragment;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductCategoriesResponse;
import br.com.dalvevo.posthaus.site.models.responses.store.HomeCategoryResponse;
import br.com.dalvevo.posthaus.site.models.view.FeaturedEnum;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ProductService;
import br.com.dalvevo.posthaus.site.presentation.drawer.DrawerStyle;
import br.com.dalvevo.posthaus.site.presentation.drawer.MenuItems;
import br.com.dalvevo.posthaus.site.presentation.drawer.ProductCategoriesMenuItem;
import br.com.dalvevo.posthaus.site.presentation.drawer.ProductMenuItems;
import br.com.dalvevo.posthaus.site.utils.Helpers.ActivityHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class MenuActivity extends BaseActivity implements CustomMenu.MenuListener {

    /**
     * Fragment the next commit will place in the container. Only prepareForTransaction sets it,
     * and getCurrentFragment returns it.
     */
    private BaseFragment mCurrentFragment;

    /**
     * Menu id paired with mCurrentFragment, compared in prepareForTransaction before the pair is
     * replaced.
     */
    private String mCurrentItemId;

    /**
     * Category list from the last successful listCategories call. It stays null until one
     * succeeds, and while null getSelectedCategory returns null.
     */
    protected ArrayList<ProductCategoriesResponse> mProductCategoriesResponses;

    /**
     * Created when the activity instance is built, before onCreate, using ServiceGenerator's AUTO
     * authorization method.
     */
    protected ProductService mProductService = ServiceGenerator.createService(ProductService.class, "https://ws.shop.example", ServiceGenerator.AuthorizationMethod.AUTO);

    @Bind(R.id.activity_menu_toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.activity_menu_custom_menu)
    protected CustomMenu mCustomMenu;

    @Bind(R.id.activity_menu_drawer_layout)
    protected DrawerLayout mDrawerLayout;

    @Bind(R.id.activity_menu_fragment_container)
    FrameLayout mFragmentContainer;

    /**
     * Created in setupDrawer. onOptionsItemSelected and both action bar methods dereference it, so
     * setupDrawer must have run first.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Builds the drawer's item lists. It is set in onCreate and used by updateMenuItems and
     * updateCustomMenuWithCategories.
     */
    private MenuItems drawerMenuItems;

    /**
     * Contract for switching the action bar between the drawer indicator and a back arrow, and for
     * installing a click listener on it.
     */
    public interface DrawerActionBarListener {
        void setOnActionBarClick(View.OnClickListener clickListener);

        void setBackButtonActionBar();

        void setDrawerActionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the four annotated views
        // in it and fails if one is missing.
        setContentView(R.layout.activity_drawer_menu_sample);
        ButterKnife.bind(this);
        drawerMenuItems = new DrawerStyle(this);
        // Runs after binding because it uses mDrawerLayout, mToolbar and mCustomMenu.
        setupDrawer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle sees the click first. While its indicator is enabled it consumes the
        // home button to open or close the drawer; otherwise normal menu handling runs.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open left drawer absorbs Back by closing. Only when it is closed does Back reach the
        // activity, which pops the fragment back stack or finishes.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        else
            super.onBackPressed();
    }

    private void setupDrawer() {
        // The anonymous subclass keeps the toggle's own icon and state updates through super, then
        // forwards open and close events to the abstract hooks.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.drawer_open_menu, R.string.drawer_close_menu) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                MenuActivity.this.onDrawerClosed();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                MenuActivity.this.onDrawerOpened();
            }
        };
        // Registering the toggle as the drawer listener is what makes those overrides fire.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // CustomMenu receives the drawer layout and this activity as its listener, so its
        // selections come back through onMenuIemSelection.
        mCustomMenu.setDrawerLayout(mDrawerLayout);
        mCustomMenu.setListener(this);

        // setSupportActionBar must run before the two getSupportActionBar calls below, which
        // dereference the result without a null check.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The activity starts in drawer mode, showing the drawer icon.
        setDrawerActionBar();
    }

    /**
     * Re-enables the drawer icon so the toggle handles home clicks. It is also called before every
     * replace transaction, so each navigation undoes a back arrow set by setBackButtonActionBar.
     */
    public void setDrawerActionBar() {
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_drawer);
        }
    }

    /**
     * With the indicator disabled, the toggle stops consuming home clicks, so they fall through to
     * super.onOptionsItemSelected.
     */
    public void setBackButtonActionBar() {
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
        }
    }

    /**
     * Called after the toggle has handled a drawer close.
     */
    abstract void onDrawerClosed();

    /**
     * Called after the toggle has handled a drawer open.
     */
    abstract void onDrawerOpened();

    @Override
    public void onMenuIemSelection(int position, CustomMenu.MenuItemModel item) {

        // Entries are dispatched by comparing this id with menu id string resources.
        String itemId = item.getId();

        if (itemId.equals(getString(R.string.menu_id_user))) {
            // Logged-out users go to LoginActivity with request code 2. Logged-in users get the
            // account menu without a back stack entry.
            if (!UserHelper.getInstance(this).isLogged()) {
                ActivityHelper.startActivityForResult(this, LoginActivity.class, 2);
            } else {
                goToMyAccount();
            }
        } else {
            // Any id containing the category id string takes this branch, so category ids match by
            // substring. The reload id is checked before the others.
            if (itemId.contains(getString(R.string.menu_id_category))) {
                if (itemId.equals(getString(R.string.menu_id_category_reload))) {
                    updateMenuItems();
                } else {
                    redirectCategoryRemoteConfig(itemId);
                }
                // Returns early so the shared commit below is skipped. updateMenuItems only
                // refreshes the menu, and redirectCategoryRemoteConfig commits by itself.
                return;
            } else if (itemId.equals(getString(R.string.menu_id_home))) {
                prepareForTransaction(new HomeFragment(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_wishlist))) {
                prepareForTransaction(new WishlistFragment(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_news))) {
                prepareForTransaction(new FeaturedFragmentBuilder(FeaturedEnum.NEWS, R.string.fragment_featured_news_title).build(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_promo))) {
                prepareForTransaction(new FeaturedFragmentBuilder(FeaturedEnum.PROMOTION, R.string.fragment_featured_promotion_title).build(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_company))) {
                prepareForTransaction(new CompanyInformationFragmentBuilder(getString(R.string.company_information_fragment_institutional)).build(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_delivery_policy))) {
                prepareForTransaction(new CompanyInformationFragmentBuilder(getString(R.string.company_information_fragment_shipping_policy)).build(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_selling_policy))) {
                prepareForTransaction(new CompanyInformationFragmentBuilder(getString(R.string.company_information_fragment_sales_policy)).build(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_security_privacy))) {
                prepareForTransaction(new CompanyInformationFragmentBuilder(getString(R.string.company_information_fragment_privacy_security_policy)).build(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_exchange_policy))) {
                prepareForTransaction(new CompanyInformationFragmentBuilder(getString(R.string.company_information_fragment_exchange_policy)).build(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_faq))) {
                prepareForTransaction(new CompanyInformationFragmentBuilder(getString(R.string.company_information_fragment_faq)).build(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_payment_options))) {
                prepareForTransaction(new CompanyInformationFragmentBuilder(getString(R.string.company_information_fragment_payment_policy)).build(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_my_orders))) {
                prepareForTransaction(new MyOrderListFragment(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_consumer_code))) {
                prepareForTransaction(new ConsumerDefenceCodeFragment(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_customer_service))) {
                prepareForTransaction(ContactUsFragment.newInstance(), itemId);
            } else if (itemId.equals(getString(R.string.menu_id_sell_contract))) {
                prepareForTransaction(new CompanyInformationFragmentBuilder(getString(R.string.company_information_fragment_buy_sell_contract)).build(), itemId);
            }
            // Runs for every remaining id, including one that no branch matched. In that case
            // mCurrentFragment is left as before, and the commit proceeds only if that fragment is
            // not currently added.
            commitReplaceTransactionWithBack();
        }
    }

    private void redirectCategoryRemoteConfig(String itemId) {
        // Shows the parent category list built from the cached categories, with a back stack
        // entry.
        prepareForTransaction(new ParentCategoryListFragmentBuilder(mProductCategoriesResponses).build(), itemId);
        commitReplaceTransactionWithBack();
    }

    public void prepareForTransaction(BaseFragment fragment, String itemId) {
        // When itemId is the same reference as mCurrentItemId, the pending pair is kept and the
        // passed fragment is discarded.
        if (mCurrentItemId != itemId) {
            mCurrentFragment = fragment;
            mCurrentItemId = itemId;
        }
    }

    public void commitReplaceTransaction() {
        // Skips the transaction when the pending fragment is already attached, as when the page
        // already on screen is picked again.
        if (!mCurrentFragment.isAdded()) {
            FragmentTransaction ft = getReplaceFragmentTransaction();
            // commitAllowingStateLoss tolerates being called after onSaveInstanceState, and no
            // back stack entry is recorded for this replace.
            ft.commitAllowingStateLoss();
        }
    }

    public void commitReplaceTransactionWithBack() {
        if (!mCurrentFragment.isAdded()) {
            FragmentTransaction ft = getReplaceFragmentTransaction();
            // Recording the replace lets Back restore the previous fragment. A plain commit throws
            // IllegalStateException if state has already been saved.
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    @NonNull
    private FragmentTransaction getReplaceFragmentTransaction() {
        // Every replace first restores the drawer indicator.
        setDrawerActionBar();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Fades apply to enter and exit and, when the back stack is popped, to pop enter and pop
        // exit.
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        // Replace removes whatever is in the container before adding mCurrentFragment, so that
        // field must be set by now.
        ft.replace(R.id.activity_menu_fragment_container, mCurrentFragment);
        return ft;
    }

    protected void removeFragment(BaseFragment currentFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // popBackStack is asynchronous, so the pop and the remove below are queued as separate
        // operations on the manager.
        fragmentManager.popBackStack();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(currentFragment);
        transaction.commit();
    }

    public BaseFragment getCurrentFragment() {
        return this.mCurrentFragment;
    }

    protected void goToMyAccount() {
        prepareForTransaction(MyAccountMenuFragment.newInstance(), getString(R.string.menu_id_user));
        // The account page is committed without a back stack entry.
        commitReplaceTransaction();
    }

    public void updateMenuItems() {
        // Shows the menu without product categories right away, before the network call returns.
        mCustomMenu.updateMenuItems(drawerMenuItems.getMenuItems(null, false));

        mProductService.listCategories(new CancelableCallback<ArrayList<ProductCategoriesResponse>>() {
            @Override
            public void onSuccess(ArrayList<ProductCategoriesResponse> productCategoriesResponses, Response response) {
                // Caches the list for getSelectedCategory and redirectCategoryRemoteConfig before
                // rebuilding the menu from it.
                mProductCategoriesResponses = productCategoriesResponses;
                updateCustomMenuWithCategories(productCategoriesResponses);
            }

            @Override
            public void onFailure(RetrofitError error) {
                // No snack bar appears when the host could not be resolved or when getErrorMessage
                // yields an empty string. The menu is rebuilt in every failure case.
                if (!(error.getCause() instanceof UnknownHostException) && !getErrorMessage(error).isEmpty()) {
                    CustomSnackBar.show(MenuActivity.this, 1, getErrorMessage(error));
                }
                mCustomMenu.updateMenuItems(mCustomMenu.getMenuItems(true, null));
            }
        });
    }

    protected void goToCategoryList(String itemId) {
        // Expects prefix, colon, numeric code. For example, categorySelected with code 42 yields
        // an id ending in ":42", which splits into two parts and looks up 42. Without a colon
        // nothing happens.
        String category_code[] = itemId.split(":");
        try {
            if (category_code.length > 1) {
                // When the code is not in the cache, or the cache is still null, categories are
                // fetched and the lookup is retried once after success. No retry follows a
                // failure.
                if (!goToSelectedCategory(Integer.parseInt(category_code[1]), itemId)) {
                    mCustomMenu.updateMenuItems(mCustomMenu.getMenuItems(false, null));
                    mProductService.listCategories(new CancelableCallback<ArrayList<ProductCategoriesResponse>>() {
                        @Override
                        public void onSuccess(ArrayList<ProductCategoriesResponse> productCategoriesResponses, Response response) {
                            mProductCategoriesResponses = productCategoriesResponses;
                            updateCustomMenuWithCategories(productCategoriesResponses);
                            goToSelectedCategory(Integer.parseInt(category_code[1]), itemId);
                        }

                        @Override
                        public void onFailure(RetrofitError error) {
                            if (!(error.getCause() instanceof UnknownHostException) && !getErrorMessage(error).isEmpty()) {
                                CustomSnackBar.show(MenuActivity.this, 1, getErrorMessage(error));
                            }
                            mCustomMenu.updateMenuItems(mCustomMenu.getMenuItems(true, null));
                        }
                    });
                }
            }
        } catch (NumberFormatException e) {
            // Reached when the part after the colon is not an integer, such as "abc".
            CustomSnackBar.show(this, 1, getString(R.string.component_async_request_error_placeholder_label_text));
        }
    }

    private void updateCustomMenuWithCategories(ArrayList<ProductCategoriesResponse> productCategoriesResponses) {
        // Wraps each response in ProductMenuItems, typed as ProductCategoriesMenuItem, keeping the
        // server order.
        List<ProductCategoriesMenuItem> productMenuItems = StreamSupport.stream(productCategoriesResponses)
                .<ProductCategoriesMenuItem>map(productCategoriesResponse -> new ProductMenuItems(productCategoriesResponse))
                .collect(Collectors.toList());
        // The drawer menu is replaced as a whole, not merged.
        mCustomMenu.updateMenuItems(drawerMenuItems.getMenuItems(productMenuItems, false));
    }

    protected boolean goToSelectedCategory(int code, String itemId) {
        boolean isResponseOK = false;
        // On a match, the category list replaces the page with a back entry and true is returned.
        // On a miss nothing changes, and false makes goToCategoryList refetch.
        ProductCategoriesResponse productCategoriesResponse = getSelectedCategory(code);
        if (productCategoriesResponse != null) {
            prepareForTransaction(CategoryListFragment.newInstance(productCategoriesResponse), itemId);
            commitReplaceTransactionWithBack();
            isResponseOK = true;
        }
        return isResponseOK;
    }

    private ProductCategoriesResponse getSelectedCategory(int code) {
        if (mProductCategoriesResponses != null) {
            // Linear search that returns the first entry whose filter category equals code.
            for (ProductCategoriesResponse response : mProductCategoriesResponses) {
                if (response.getFilter().getCategory() == code) {
                    return response;
                }
            }
        }
        return null;
    }

    protected void categorySelected(HomeCategoryResponse category) {
        // Builds the prefix:code id that goToCategoryList parses, so a category missing from the
        // cache triggers a refetch.
        String itemId = getString(R.string.menu_id_category) + ":" + category.getFilter().getCategory();
        goToCategoryList(itemId);
    }
}
