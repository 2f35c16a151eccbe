/*
 * Shows a paged grid of products for a category listing or a keyword search, loads pages through a
 * product service, and rebuilds the request when the user applies filters or picks a sort order. A
 * fragment gets its request from the static factories, or from a deep-link response through
 * setResponseData. onResume then either renders a stored deep-link response or starts a query.
 * startQuery calls search when search words are set and list otherwise, and the shared callback
 * stores the response for handleResponse, which turns it into grid items, header text, the offer
 * banner and analytics events. Paging state (mPage, mRunningQuery, mProductList) and the mutable
 * request are shared by every path, so filter and sort changes reset the page to 1 and clear the
 * accumulated items before querying again.
 */
package br.com.dalvevo.posthaus.site.fragments.productList;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MenuActivity;
import br.com.dalvevo.posthaus.site.activities.ProductDetailActivity;
import br.com.dalvevo.posthaus.site.components.CustomPlaceholder;
import br.com.dalvevo.posthaus.site.components.ProductCarouselGrid;
import br.com.dalvevo.posthaus.site.components.RadioListDialog;
import br.com.dalvevo.posthaus.site.fragments.search.SearchFragment;
import br.com.dalvevo.posthaus.site.fragments.shoppingList.ShoppingListFragment;
import br.com.dalvevo.posthaus.site.models.commons.Brand;
import br.com.dalvevo.posthaus.site.models.presenters.MostPopularProductsPresenter;
import br.com.dalvevo.posthaus.site.models.presenters.OfferBannerPresenter;
import br.com.dalvevo.posthaus.site.models.presenters.ProductListPresenter;
import br.com.dalvevo.posthaus.site.models.requests.ListProductRequest;
import br.com.dalvevo.posthaus.site.models.requests.SearchProductRequest;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductListResponse;
import br.com.dalvevo.posthaus.site.models.view.FilterModel;
import br.com.dalvevo.posthaus.site.models.view.FilterOptionsModel;
import br.com.dalvevo.posthaus.site.models.view.FilterPrice;
import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.models.view.ProductGridItemModel;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ChaordicService;
import br.com.dalvevo.posthaus.site.network.services.ProductService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.CartHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.ChaordicHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.OfferBannerPreferences;
import br.com.dalvevo.posthaus.site.utils.OfferBannerBehaviour;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout.CheckoutTagger;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.product.ProductAnalytics;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.product.ProductTagger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Drives the product grid inherited from its base fragment, and also handles taps on the
 * most-popular carousel shown when a query finds no products.
 */
public class ProductListFragment extends BaseProductListFragment implements ProductCarouselGrid.ProductCarouselGridListener {

    /* Menu */
    private MenuActivity.DrawerActionBarListener mDrawerListener;

    /* Consts */
    private final int ORDER_BEST_SELLERS = 0;
    private final int ORDER_NEWEST = 1;
    private final int ORDER_MIN_PRICE = 2;
    private final int ORDER_MAX_PRICE = 3;
    private final int ORDER_OFFER = 7;
    private final int ORDER_BEST_REVIEWED = 8;

    /**
     * Maps each localized sort label in the radio dialog to one of the ORDER_ codes. It is filled
     * in setupConstants, so picking the order_by_7 label in onOrderByOptionSelected sends 7 as the
     * request's orderBy.
     */
    private Map<String, Integer> mOrderMap = new HashMap<>();
    private String mTitle = "";
    private String mSearchWord = "";
    /**
     * Grid items accumulated across pages. It stays null until the first response is converted,
     * and it is cleared whenever filters or sort order change.
     */
    private ArrayList<ProductGridItemModel> mProductList;
    /**
     * Filters currently chosen, seeded from the request's brands, colors, sizes and prices. The
     * filters screen callback can set it to null, and it is rebuilt right after that.
     */
    private List<FilterOptionsModel> selectedFilters = new ArrayList<>();
    /**
     * Category and subcategory codes saved before filters are reapplied. A value of 0 means
     * nothing is saved, and non-zero values are written back onto the request after the filter
     * loop.
     */
    private long mCategoryCode, mSubCategoryCode;
    /**
     * One-based page of the next query. It is reset to 1 on filter or sort changes and incremented
     * by scrolling.
     */
    private int mPage = 1;

    /* Query Control */
    private boolean mRunningQuery = false;


    /* Filters Keys */
    private String categoryFilterKey;
    /**
     * Localized filter labels from string resources. They are compared with each option's filter
     * key to decide which request field it sets, and they stay null until setupConstants runs in
     * onCreate.
     */
    private String subCategoryFilterKey;
    private String subClassFilterKey;
    private String priceFilterKey;
    private String colorFilterKey;
    private String sizeFilterKey;
    private String brandFilterKey;

    /* Web services and Presenters Clients */
    private ProductListPresenter mProductListPresenter = new ProductListPresenter();
    private ProductService productService;
    private ChaordicService chaordicService;

    /* Data Models */
    private ListProductRequest mListProductRequest = new ListProductRequest();
    /**
     * Reset point: the filters callback rebuilds mListProductRequest from this copy when it
     * returns no selection.
     */
    private ListProductRequest mListProductRequestOriginal;
    /**
     * Latest page response. When it comes from a deep link, onResume renders it without running a
     * query.
     */
    private ProductListResponse mProductListResponse;
    /**
     * Passed into each OfferBannerBehaviour built in setOfferBanner.
     */
    private boolean isRedirectedFromOfferBanner;
    private ProductAnalytics productAnalytics;
    private OfferBannerPreferences bannerPreferences;

    /**
     * Instantiates a new instance with the provided query request.
     *
     * @param listProductRequest the query
     * @return the new instance of this fragment
     */
    public static ProductListFragment newInstance(ListProductRequest listProductRequest) {
        return createInstance(listProductRequest, false);

    }

    /**
     * Instantiates a new instance with the provided query request for a product
     * list which was redirected from offer banner.
     *
     * @param listProductRequest the query
     * @return  the new instance of this fragment
     */
    public static ProductListFragment newInstanceRedirectedFromOfferBanner(ListProductRequest listProductRequest) {
        return createInstance(listProductRequest, true);
    }

    /**
     * Stores the request and keeps a separate copy as the reset point for filters. It copies the
     * search words out of a SearchProductRequest so startQuery later takes the search path; a
     * plain ListProductRequest leaves mSearchWord empty, so the list path is used.
     */
    private static ProductListFragment createInstance(ListProductRequest listProductRequest,
                                                      boolean isRedirectedFromOfferBanner) {
        ProductListFragment fragment = new ProductListFragment();

        fragment.mListProductRequest = listProductRequest;
        fragment.mListProductRequestOriginal = new ListProductRequest(listProductRequest);
        fragment.isRedirectedFromOfferBanner = isRedirectedFromOfferBanner;

        // Starts with an empty title; handleResponse replaces it with the response title when that
        // title is non-empty.
        fragment.setTitle("");

        //Checks whether the request carries search words.
        if(listProductRequest instanceof SearchProductRequest){
            SearchProductRequest searchProductRequest = (SearchProductRequest)listProductRequest;
            fragment.setSearchWords(searchProductRequest.getSearchWords());
        }

        return fragment;
    }

    /**
     * Both services are created with automatic authorization at construction, before any lifecycle
     * call, so the factory can assign fields right after new.
     */
    public ProductListFragment() {
        this.productService = ServiceGenerator.createService(ProductService.class, "https://api.store.example", ServiceGenerator.AuthorizationMethod.AUTO);
        this.chaordicService = ServiceGenerator.createService(ChaordicService.class, "https://api.store.example/rest", ServiceGenerator.AuthorizationMethod.AUTO);
    }

    // ------------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupConstants fills the filter keys, sort labels and dialog items used by later
        // callbacks, and initTag creates the tagger that tagSearch needs in onActivityCreated.
        setupConstants();
        setupSelectedFilters();
        initTag();
    }

    private void initTag(){
        productAnalytics = new ProductTagger(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Logs the search words once the activity exists; a plain category listing logs nothing
        // here.
        tagSearch();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pushes the screen-open event on every resume.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Listagem de produtos");

        setActionBarTitle(mTitle);

        // A deep-link response with no preselected filters is rendered directly, and the selected
        // filters are then rebuilt from the request the deep link supplied. Any other case starts
        // a query for the current page, so a normal resume reloads data.
        if (isAdded()
                && mProductListResponse != null
                && mProductListResponse.getDeepLinkCode() != null
                && selectedFilters.size() == 0) {

            handleResponse();
            setupSelectedFilters();

        } else {
            startQuery(mSearchWord);
        }

        // The filter icon and label are tinted with the primary color when filters are active and
        // dark gray otherwise.
        if(selectedFilters != null &&
                selectedFilters.size() > 0){
            paintSelectedFilter();
        }
        else{
            paintUnselectedFilter();
        }

        // Depends on onAttach having cast the host activity to the drawer listener.
        mDrawerListener.setDrawerActionBar();
        // The banner behaviour exists only after setOfferBanner ran for a response carrying banner
        // data.
        if (offerBannerBehaviour != null) offerBannerBehaviour.setup();
    }

    // ------------------------------------------------------------------------
    // UI
    // ------------------------------------------------------------------------

    @Override
    protected void onShoppingListMenuClick() {
        replaceDrawerContentTransaction(ShoppingListFragment.newInstance());
    }

    @Override
    protected void onSearchClick() {
        replaceDrawerContentTransaction(SearchFragment.newInstance(false));
    }

    @Override
    protected void onFilterProductsClick() {
        // The filters screen opens only after a response has arrived, because its options come
        // from that response together with the current category and subcategory ids.
        if (mProductListResponse != null) {
            List<FilterModel> filters = mProductListResponse.getFilterModelList(getContext(), getCategoryId(), getSubCategoryId());
            // Callback from the filters screen. It saves the category codes, resets the grid
            // total, request lists, page and accumulated items, rebuilds the request from the new
            // selection, and then runs a fresh page-1 query.
            replaceDrawerContentTransaction(FiltersFragment.newInstance(selectedFilters, filters, filtersSelected -> {
                // Codes are saved before the request's lists are cleaned, and restoreOldCategories
                // writes them back after the loop.
                saveOldCategories();
                getAdapter().setTotalProducts(0);
                mListProductRequest.cleanLists();
                mPage = 1;
                mProductList.clear();
                selectedFilters = filtersSelected;
                if (selectedFilters != null) {
                    // Each item's key picks a request field. Category ids are parsed with
                    // Long.valueOf, so a non-numeric id throws NumberFormatException. Sizes,
                    // colors and brands are appended to lists created on first use, so two size
                    // items with ids 38 and 40 give sizes [38, 40].
                    for (FilterOptionsModel item : filtersSelected) {

                        String itemKey = item.getFilterkey();
                        final String value = item.get_id();

                        if (itemKey.equals(categoryFilterKey)) {
                            mListProductRequest.setCategory(Long.valueOf(value));
                        } else if (itemKey.equals(subCategoryFilterKey)) {
                            mListProductRequest.setSubCategory(Long.valueOf(value));
                        } else if (itemKey.equals(subClassFilterKey)) {
                            mListProductRequest.setSubClass(Long.valueOf(value));
                        } else if (itemKey.equals(sizeFilterKey)) {
                            if (mListProductRequest.getSizes() == null) {
                                mListProductRequest.setSizes(new ArrayList<>());
                            }
                            mListProductRequest.getSizes().add(value);

                        } else if (itemKey.equals(colorFilterKey)) {
                            if (mListProductRequest.getColors() == null) {
                                mListProductRequest.setColors(new ArrayList<>());
                            }
                            mListProductRequest.getColors().add(value);

                        } else if (itemKey.equals(priceFilterKey)) {
                            if (mListProductRequest.getPrices() == null) {
                                mListProductRequest.setPrices(new ArrayList<>());
                            }

                            // Converts the price option into a price id through FilterPrice and
                            // adds it with addPrice.
                            addingFilterPrice(item);

                        } else if (itemKey.equals(brandFilterKey)) {
                            if (mListProductRequest.getBrands() == null) {
                                mListProductRequest.setBrands(new ArrayList<>());
                            }

                            // The Brand is built from the anchor and the id, both parsed as longs.
                            mListProductRequest.getBrands().add(new Brand(Long.valueOf(item.getAnchor()), Long.valueOf(value)));
                        }
                    }

                    // Saved non-zero codes are applied after the loop, so they take precedence
                    // over a category or subcategory set from a filter item.
                    restoreOldCategories();
                } else {
                    // A null selection drops the saved codes and rebuilds the request from the
                    // original copy. setupSelectedFilters then recreates the selection from that
                    // request.
                    clearOldCategories();
                    mListProductRequest= new ListProductRequest(mListProductRequestOriginal);
                }
                if (selectedFilters == null) {
                    setupSelectedFilters();
                }
                replaceDrawerContentWithPrevious();
                startQuery(mSearchWord);
            }));
        }
    }

    private void paintSelectedFilter(){
        filterToolbarIcon.setColorFilter(
                new PorterDuffColorFilter(
                        ContextCompat.getColor(getContext(), R.color.color_primary),
                        PorterDuff.Mode.SRC_ATOP
                )
        );

        filterToolbarLabel.setTextColor(
                ContextCompat.getColor(getContext(), R.color.color_primary)
        );
    }

    private void paintUnselectedFilter(){
        filterToolbarIcon.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.color_gray_darkest),
                PorterDuff.Mode.SRC_ATOP
        );

        filterToolbarLabel.setTextColor(
                ContextCompat.getColor(getContext(), R.color.color_gray_darkest)
        );
    }

    /**
     * Builds a FilterPrice from the option and context to get the price id string added to the
     * request's prices.
     */
    private void addingFilterPrice(FilterOptionsModel filterOptionsModel){
        FilterPrice filterPrice = new FilterPrice(filterOptionsModel, getContext());
        String priceId = filterPrice.getPriceId();

        mListProductRequest.addPrice(priceId);
    }

    private void clearOldCategories(){
        mCategoryCode = 0l;
        mSubCategoryCode = 0l;
    }

    /**
     * Only non-zero codes are written back; a saved 0 leaves the request's current value
     * untouched.
     */
    private void restoreOldCategories(){
        if(mCategoryCode != 0l) {
            mListProductRequest.setCategory(mCategoryCode);
        }

        if(mSubCategoryCode != 0l){
            mListProductRequest.setSubCategory(mSubCategoryCode);
        }
    }

    /**
     * A request code of 0 leaves the previously saved value in place, so a code saved on an
     * earlier filter pass persists until clearOldCategories.
     */
    private void saveOldCategories(){
        if(mListProductRequest.getCategory() != 0l)
            mCategoryCode = mListProductRequest.getCategory();
        if(mListProductRequest.getSubCategory() != 0l)
            mSubCategoryCode = mListProductRequest.getSubCategory();
    }

    // ------------------------------------------------------------------------
    // ProductGridView callbacks
    // ------------------------------------------------------------------------

    @Override
    public void onProductCellClick(int position, ProductGridItemModel productGridItemModel) {
        // Opens the detail screen for the tapped product's id.
        startActivity(ProductDetailActivity.newInstance(getActivity(), productGridItemModel.getId()));
    }

    @Override
    protected void updateBadgeNumber() {
        CartHelper.getInstance(getActivity()).updateBagCount(shoppingListBadge);
    }

    // ------------------------------------------------------------------------
    // Request
    // ------------------------------------------------------------------------

    @Override
    public void onProductsReachHalfListSize() {
        // The next page loads only when no query is running and the incremented page is within the
        // total. With 3 total pages and mPage 2, mPage becomes 3 and a query starts; another call
        // makes it 4 and nothing is requested.
        if (!mRunningQuery) {
            mPage++;
            if (mProductListResponse.getPagination().getTotalPages() >= mPage) {
                startQuery(mSearchWord);
            }
        }
    }

    @Override
    protected void onOrderByOptionSelected(RadioListDialog radioListDialog, int position, String selectedItem) {
        // A new sort restarts from page 1: mOrderMap turns the chosen label into its code, the
        // grid scrolls up and is emptied, and the accumulated items are cleared before querying.
        mPage = 1;
        mListProductRequest.setOrderBy(mOrderMap.get(selectedItem));
        if (productGrid != null) {
            productGrid.scrollToTop();
            productGrid.getData().clear();
        }
        if (mProductList != null) {
            mProductList.clear();;
        }
        startQuery(mSearchWord);
    }

    public void setTitle(String title) {
        mTitle = title;
        setActionBarTitle(mTitle);
    }

    public void setSearchWords(String search) {
        mSearchWord = search;
    }

    /**
     * Null or empty text (TextUtils.isEmpty) selects the list call; any other text selects the
     * search call.
     */
    private void startQuery(String text) {
        if (TextUtils.isEmpty(text)) {
            listProduct(text);
        } else {
            searchProduct(text);
        }
    }

    private void searchProduct(String text) {
        // Each search builds a SearchProductRequest from the current list request, then sets the
        // words and current page on it.
        SearchProductRequest searchProductRequest = new SearchProductRequest(mListProductRequest);
        searchProductRequest.setSearchWords(text);
        searchProductRequest.setPage(mPage);

        mRunningQuery = true;
        // The first page switches to view state 3; later pages keep the grid visible and show its
        // loading indicator.
        if (mPage == 1) {
            setVisibleView(3);
        } else {
            productGridShowLoading();
        }

        productService.searchProduct(searchProductRequest, getProductCallback(text));
    }

    private void listProduct(String text) {
        // Drops a list call made while another query is in flight; both callback branches reset
        // the flag.
        if (!mRunningQuery) {

            mRunningQuery = true;
            mListProductRequest.setPage(mPage);

            if (mPage == 1) {
                setVisibleView(3);
            } else {
                productGridShowLoading();
            }

            // Runs cleanEmptyLists on the shared request just before sending it.
            mListProductRequest.cleanEmptyLists();
            productService.listProducts(mListProductRequest, getProductCallback(text));
        }
    }

    /**
     * Both query paths share this callback. The text is captured so a page-1 retry repeats the
     * same kind of query.
     */
    private Callback<ProductListResponse> getProductCallback(String text) {
        return new Callback<ProductListResponse>() {
            @Override
            public void success(ProductListResponse productListResponse, Response response) {
                // The response is stored even when the fragment is detached, so onResume can still
                // see it; mRunningQuery is reset here whether or not the fragment is added.
                mProductListResponse = productListResponse;
                mRunningQuery = false;
                if (isAdded()) {
                    handleResponse();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mRunningQuery = false;
                if (isAdded()) {
                    productGridHideLoading();

                    // A page-1 failure shows the placeholder with a retry that calls
                    // startQuery(text); later pages only report the error and keep the grid.
                    if (mPage == 1) {
                        handlerErrorWithSpecificPlaceholder(error, 0, () -> {
                            startQuery(text);
                        });
                    } else {
                        handlerError(error);
                    }
                }
            }
        };
    }

    private void productGridHideLoading() {
        changeLoadingStatusGrid(false);
    }

    private void productGridShowLoading() {
        changeLoadingStatusGrid(true);
    }

    private void changeLoadingStatusGrid(boolean status) {
        if (productGrid != null) {
            productGrid.setLoading(status);
        }
    }

    private void handleResponse() {
        // The sort dialog's selected index is set from the response's orderBy.
        getRadioListDialog().setSelectedItemIndex(mProductListResponse.getOrderBy());
        if (!mProductListResponse.getTitle().isEmpty())
            setTitle(mProductListResponse.getTitle());

        mRunningQuery = false;
        // The presenter receives the previous list and the response, and its result replaces
        // mProductList. After a filter or sort reset, the previous list is empty.
        mProductList = mProductListPresenter.converterToProductGrid(mProductList, mProductListResponse);

        // An empty result on page 1 shows the not-found placeholder; on later pages it only stops
        // the loading indicator.
        if (mProductList.size() == 0) {
            if (mPage == 1) {
                showNotFoundProductPlaceholder();
            } else {
                productGridHideLoading();
            }
        } else {
            // Grid data is replaced only when the grid is empty or its size differs from the
            // converted list. For example, if the grid holds 20 items and the list now holds 40,
            // the header, total and data are refreshed; equal sizes leave the grid untouched.
            if (productGrid != null &&
                    productGrid.getData() != null &&
                    (productGrid.getData().size() == 0 || productGrid.getData().size() != mProductList.size())) {
                productGrid.setHeaderInfoText(mProductListResponse.getInfoText());
                productGrid.setTotalProducts(mProductListResponse.getPagination().getTotalProducts());
                productGrid.setData(mProductList);
            }
            setVisibleView(1);
            setOfferBanner();
            productGridHideLoading();
            tagCategorySeem();
        }

        // Reports the product count of this page together with the route string of the selected
        // filters.
        if (filterAnalytics != null) {
            filterAnalytics.LogCountRegisterwithoutRegister(mProductListResponse.getProducts().size(), getRouteSelectedfilters());
        }
    }

    /**
     * The banner is built only while the fragment is attached and the response carries banner
     * data; each such response replaces the previous behaviour.
     */
    private void setOfferBanner() {
        if (isAdded() && mProductListResponse != null && mProductListResponse.getOfferBannerResponse() != null) {
            OfferBannerPresenter offerBannerPresenter = new OfferBannerPresenter(mProductListResponse.getOfferBannerResponse());
            offerBannerBehaviour = new OfferBannerBehaviour(offerBanner, offerBannerPresenter, this, isRedirectedFromOfferBanner);
            offerBannerBehaviour.setup();
        }
    }

    /**
     * The category view is logged only for the first page, so loading more pages does not log it
     * again.
     */
    private void tagCategorySeem(){
        if(mPage == 1){
            CheckoutTagger checkoutTagger = new CheckoutTagger(getContext());
            String category = mProductListResponse.concatCategoryAndSubcategory();
            checkoutTagger.logCategorySeem(category);
        }
    }

    /**
     * Not-found state: a placeholder with the most-popular carousel and a button that opens
     * search, with the toolbar hidden.
     */
    private void showNotFoundProductPlaceholder() {
        setVisibleView(1);

        setupMostPopularProductCarouselGrid();
        customPlaceholderList.setProductCarouselListener(this);
        customPlaceholderList.setVisibility(View.VISIBLE);
        customPlaceholderList.setButtonListener(()-> {
            replaceDrawerContentTransaction(SearchFragment.newInstance(false));
        });

        toolbar.setVisibility(View.GONE);
    }

    /**
     * Placeholder items are shown in the loading state first; the presenter then fills the
     * carousel.
     */
    private void setupMostPopularProductCarouselGrid() {
        if (isAdded()) {
            customPlaceholderList.setData(ChaordicHelper.getPlaceholderArrayCarouselGrid());
            customPlaceholderList.setProductCarouselLoadingState();

            MostPopularProductsPresenter mostPopularProductsPresenter = new MostPopularProductsPresenter(customPlaceholderList.getProductCarousel());
            mostPopularProductsPresenter.setup();
        }
    }

    /**
     * Returns the id of the first filter whose key equals the category key, or null if none
     * matches. Long.valueOf throws on a non-numeric id.
     */
    private Long getCategoryId(List<FilterOptionsModel> listFilter) {
        Long l = null;
        for (FilterOptionsModel item : listFilter) {
            if (item.getFilterkey().equals(categoryFilterKey)) {
                l = Long.valueOf(item.get_id());
                return l;
            }
        }
        return l;
    }

    private Long getSubCategoryId(List<FilterOptionsModel> listFilter) {
        Long l = null;
        for (FilterOptionsModel item : listFilter) {
            if (item.getFilterkey().equals(subCategoryFilterKey)) {
                l = Long.valueOf(item.get_id());
                return l;
            }
        }
        return l;
    }

    /**
     * The request's category wins when it is non-zero; otherwise the first category filter in
     * selectedFilters is used, or null. For example, a category of 0 with a category filter whose
     * id is 12 gives 12.
     */
    private Long getCategoryId() {
        return mListProductRequest.getCategory() == 0L ? (selectedFilters != null ? getCategoryId(selectedFilters) : null) : Long.valueOf(mListProductRequest.getCategory());
    }

    private Long getSubCategoryId() {
        return mListProductRequest.getSubCategory() == 0L ? (selectedFilters != null ? getSubCategoryId(selectedFilters) : null) : Long.valueOf(mListProductRequest.getSubCategory());
    }

    private void setupSelectedFilters() {
        // Called again after all filters are cleared, so it appends to the list that is already
        // there; a null list is replaced first.
        if (selectedFilters == null) {
            selectedFilters = new ArrayList<>();
        }
        // Brand options use the store as id and the name as label, with the anchor set separately;
        // the filters callback later rebuilds a Brand from that anchor and id. Category and
        // subcategory are not turned back into options here.
        if (mListProductRequest.getBrands() != null) {
            for (Brand brand : mListProductRequest.getBrands()) {
                FilterOptionsModel filterOptionsModel = new FilterOptionsModel(String.valueOf(brand.getStore()), brand.getName(), getString(R.string.filter_brand), 0);
                filterOptionsModel.setAnchor(String.valueOf(brand.getAnchor()));
                filterOptionsModel.setIsSelected(true);
                selectedFilters.add(filterOptionsModel);
            }
        }
        if (mListProductRequest.getColors() != null) {
            for (String color : mListProductRequest.getColors()) {
                FilterOptionsModel filterOptionsModel = new FilterOptionsModel(color, color, getString(R.string.filter_color), 0);
                filterOptionsModel.setIsSelected(true);
                selectedFilters.add(filterOptionsModel);
            }
        }
        if (mListProductRequest.getSizes() != null) {
            for (String size : mListProductRequest.getSizes()) {
                FilterOptionsModel filterOptionsModel = new FilterOptionsModel(size, size, getString(R.string.filter_size), 0);
                filterOptionsModel.setIsSelected(true);
                selectedFilters.add(filterOptionsModel);
            }
        }
        if (mListProductRequest.getPrices() != null) {
            for (String price : mListProductRequest.getPrices()) {
                FilterOptionsModel filterOptionsModel = new FilterOptionsModel(price, price, getString(R.string.filter_price), 0);
                filterOptionsModel.setIsSelected(true);
                selectedFilters.add(filterOptionsModel);
            }
        }
    }

    private void tagSearch() {
        if (!TextUtils.isEmpty(mSearchWord)) {
            productAnalytics.logSearch(mSearchWord);
        }
    }

    /**
     * The order of these items fixes the dialog positions 0 to 5, while the codes sent to the
     * service follow the ORDER_ constants.
     */
    private void setupConstants() {
        categoryFilterKey = getString(R.string.filter_category);
        subCategoryFilterKey = getString(R.string.filter_sub_category);
        subClassFilterKey = getString(R.string.filter_sub_class);
        priceFilterKey = getString(R.string.filter_price);
        colorFilterKey = getString(R.string.filter_color);
        sizeFilterKey = getString(R.string.filter_size);
        brandFilterKey = getString(R.string.filter_brand);

        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.product_list_fragment_order_by_0));
        items.add(getString(R.string.product_list_fragment_order_by_1));
        items.add(getString(R.string.product_list_fragment_order_by_2));
        items.add(getString(R.string.product_list_fragment_order_by_3));
        items.add(getString(R.string.product_list_fragment_order_by_7));
        items.add(getString(R.string.product_list_fragment_order_by_8));

        getRadioListDialog().setItems(items);

        mOrderMap.put(getString(R.string.product_list_fragment_order_by_0), ORDER_BEST_SELLERS);
        mOrderMap.put(getString(R.string.product_list_fragment_order_by_1), ORDER_NEWEST);
        mOrderMap.put(getString(R.string.product_list_fragment_order_by_2), ORDER_MIN_PRICE);
        mOrderMap.put(getString(R.string.product_list_fragment_order_by_3), ORDER_MAX_PRICE);
        mOrderMap.put(getString(R.string.product_list_fragment_order_by_7), ORDER_OFFER);
        mOrderMap.put(getString(R.string.product_list_fragment_order_by_8), ORDER_BEST_REVIEWED);
    }

    /**
     * Appends key->value||  for each selected filter, so two filters give k1->v1||  k2->v2||  and
     * an empty list gives an empty string. Entries that are not FilterOptionsModel are skipped.
     */
    protected String getRouteSelectedfilters() {
        String routeSelectedFilters = "";
        for (Object object : selectedFilters) {
            if (object instanceof FilterOptionsModel)
                routeSelectedFilters += ((FilterOptionsModel) object).getFilterkey() + "->" + ((FilterOptionsModel) object).getPrettyValue() + "||  ";
        }
        return routeSelectedFilters;
    }

    @Override
    public CustomPlaceholder getPlaceholder() {
        return super.getPlaceholder();
    }

    // ------------------------------------------------------------------------
    // Contracts
    // ------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DrawerActionBarListener; otherwise the cast throws
        // ClassCastException at attach.
        mDrawerListener = (MenuActivity.DrawerActionBarListener) context;
    }


    /**
     * Deep-link data: the response is stored, its filter becomes the current request, and a copy
     * of that filter becomes the reset point. onResume then renders it without a query when no
     * filters are selected.
     */
    @Override
    public void setResponseData(DeepLinkModel responseData) {
        mProductListResponse = (ProductListResponse) responseData;
        mListProductRequest = mProductListResponse.getFilter();
        mListProductRequestOriginal = new ListProductRequest(mProductListResponse.getFilter());
    }

    @Override
    public void onProductCarouselGridItemClick(
            ProductCarouselGrid productCarouselGrid,
            int position,
            ProductCarouselGridItemModel model)
    {
        // Logs the most-popular item view before opening its detail screen.
        productAnalytics.logViewItemMostPopularSearch(model.getId());
        startActivity(ProductDetailActivity.newInstance(getActivity(), model.getId()));
    }
}
