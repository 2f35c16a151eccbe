/*
 * Drives the store's home screen: on each resume without a pending deep link it scrolls to the top
 * and requests banners and home categories from mStoreService at the same time. The banner
 * response fills the image carousel and offers grid, and the category list fills the category grid
 * and starts the top and bottom product carousels. Click handlers look up the clicked item by
 * position in those stored responses and route to a product list, product detail or the host's
 * HomeListener. A deep link set through setDeepLinkModel or setResponseData is acted on at the
 * next onResume and then cleared. The bag badge is refreshed on every resume.
 */
package br.com.dalvevo.posthaus.site.fragments.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import br.com.dalvevo.posthaus.site.activities.BirthdayVideoActivity;
import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.activities.MenuActivity;
import br.com.dalvevo.posthaus.site.activities.ProductDetailActivity;
import br.com.dalvevo.posthaus.site.components.CategoryGrid;
import br.com.dalvevo.posthaus.site.components.CustomCarousel;
import br.com.dalvevo.posthaus.site.components.OffersCarouselGrid;
import br.com.dalvevo.posthaus.site.components.ProductCarouselGrid;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.fragments.search.SearchFragment;
import br.com.dalvevo.posthaus.site.fragments.shoppingList.ShoppingListFragment;
import br.com.dalvevo.posthaus.site.models.commons.Filter;
import br.com.dalvevo.posthaus.site.models.presenters.HomePresenter;
import br.com.dalvevo.posthaus.site.models.presenters.MostPopularProductsPresenter;
import br.com.dalvevo.posthaus.site.models.requests.Chaordic.HomeChaordicRequest;
import br.com.dalvevo.posthaus.site.models.requests.ListProductRequest;
import br.com.dalvevo.posthaus.site.models.requests.ProductListRequestMapper;
import br.com.dalvevo.posthaus.site.models.responses.birthdayVideo.BirthdayVideoResponse;
import br.com.dalvevo.posthaus.site.models.responses.chaordic.ProductChaordicResponse;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.ShowBagResponse;
import br.com.dalvevo.posthaus.site.models.responses.store.BannerResponse;
import br.com.dalvevo.posthaus.site.models.responses.store.HomeCategoryResponse;
import br.com.dalvevo.posthaus.site.models.view.CategoryGridItemModel;
import br.com.dalvevo.posthaus.site.models.view.CustomCarouselItemModel;
import br.com.dalvevo.posthaus.site.models.view.OffersCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ChaordicService;
import br.com.dalvevo.posthaus.site.network.services.PurchaseBagService;
import br.com.dalvevo.posthaus.site.network.services.StoreService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.ActivityHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.CartHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.ChaordicHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.home.HomeAnalytics;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.home.HomeTagger;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.product.ProductAnalytics;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.product.ProductTagger;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeFragment extends BaseHomeFragment {

    /**
     * Set in onAttach from the host context, so category clicks with a category id can only be
     * delegated after attachment.
     */
    private HomeListener mListener;
    private HomePresenter mHomePresenter;
    /**
     * Null until the first successful banner load; the carousel and offer click handlers index
     * into it by position.
     */
    private BannerResponse mBannerResponse;
    /**
     * Kept in server order, which is also the order of the category grid items, so a grid position
     * maps straight to an entry here.
     */
    private List<HomeCategoryResponse> mHomeCategoryResponseList;
    /**
     * Pending deep link that is consumed once by onResume and then set back to null.
     */
    private DeepLinkModel mDeepLinkModel;
    /**
     * Both services are built once per fragment instance, when its fields are initialised.
     */
    private ChaordicService mChaordicService = ServiceGenerator.createService(ChaordicService.class, "https://api.store.example/rest",
            ServiceGenerator.AuthorizationMethod.AUTO);
    private StoreService mStoreService = ServiceGenerator.createService(StoreService.class, "https://api.store.example",
            ServiceGenerator.AuthorizationMethod.AUTO);
    private ProductAnalytics productAnalytics;
    private HomeAnalytics homeAnalytics;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt with each new view; it turns the stored responses into item models for the grids
        // and carousels.
        mHomePresenter = new HomePresenter();
        // Only the drawer screen has a menu to update; HomeActivity shows home without one.
        if (getActivity() instanceof MenuActivity) {
            ((MenuActivity) getActivity()).updateMenuItems();
        }
        // The taggers need a Context, so they are created here rather than at field
        // initialisation.
        setupAnalytics();
    }

    private void setupAnalytics() {
        productAnalytics = new ProductTagger(getContext());
        homeAnalytics = new HomeTagger(getContext());
    }

    /**
     * The two requests run at the same time, and each sets its own loading and content states, so
     * the screen shows whatever state the most recent call or callback set.
     */
    private void loadContent() {
        fetchBanners();
        fetchCategory();
    }

    public void setVisibleView(int mVisibleView) {
        super.setVisibleView(mVisibleView);
    }

    public void fetchBanners() {
        // 3 = loading, 1 = content
        setVisibleView(3);
        // On failure the error placeholder is given a lambda that calls fetchBanners again, so a
        // retry repeats the whole request and UI setup.
        mStoreService.listBanner(new CancelableCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse response, Response response2) {
                setVisibleView(1);
                // The setup methods touch views and the presenter, so results that arrive after
                // the fragment is detached are dropped.
                if (isAdded()) {
                    mBannerResponse = response;
                    setupImagesCarousel();
                    setupOffersCarouselGrid();
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerErrorWithSpecificPlaceholder(error, 0, () -> fetchBanners());
            }
        });
    }

    public void fetchCategory() {
        setVisibleView(3);
        mStoreService.listHome(new CancelableCallback<List<HomeCategoryResponse>>() {
            @Override
            public void onSuccess(List<HomeCategoryResponse> homeCategoryResponses, Response response) {
                setVisibleView(1);
                // The list is stored even when detached, so click lookups use the latest data if
                // the view comes back.
                mHomeCategoryResponseList = homeCategoryResponses;
                if (isAdded()) {
                    setupCategoryGrid();
                    setupOfferProductCarouselGrid();
                    setupMostPopularProductCarouselGrid();
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                // Unlike the banner failure path, the error placeholder here is shown only while
                // the fragment is still added.
                if (isAdded())
                    handlerErrorWithSpecificPlaceholder(error, 0, () -> fetchCategory());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the badge reflects bag changes made on other screens.
        updateBadgeNumber();
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Home");
        Activity activity = getActivity();
        if (activity instanceof MenuActivity) {
            setActionBarLogoTitle();
        }
        // A pending deep link replaces the normal reload for this resume. For example, code 401
        // opens LoginActivity with TYPE=SIGN_UP and does not scroll or fetch content. Any other
        // code launches nothing but is still cleared, so the next resume reloads normally.
        if (mDeepLinkModel != null) {
            if (mDeepLinkModel.getDeepLinkCode().equals(400))
                ActivityHelper.startActivity(getActivity(), LoginActivity.class);
            else if (mDeepLinkModel.getDeepLinkCode().equals(401))
                ActivityHelper.startActivityWithStringExtra(getActivity(), LoginActivity.class, "TYPE", "SIGN_UP");
            else if (mDeepLinkModel.getDeepLinkCode().equals(450)) {
                redirectToBirthdayVideoActivity();
            }
            mDeepLinkModel = null;
        } else {
            moveScrollToTop();
            loadContent();
        }
    }

    private void redirectToBirthdayVideoActivity() {
        // Only a BirthdayVideoResponse carries a video id. A code-450 link held in any other model
        // type, or one with a null id, opens nothing.
        if (mDeepLinkModel instanceof BirthdayVideoResponse) {
            String videoId = ((BirthdayVideoResponse) mDeepLinkModel).getVideoId();
            if (videoId != null) {
                Intent birthdayIntent = BirthdayVideoActivity.createIntent(getContext(), videoId);
                startActivity(birthdayIntent);
            }
        }
    }

    /**
     * Same effect as setResponseData; the value only takes effect at the next onResume.
     */
    public void setDeepLinkModel(DeepLinkModel mDeepLinkModel) {
        this.mDeepLinkModel = mDeepLinkModel;
    }

    /**
     * Events
     */

    @Override
    public void onCategoryItemClick(CategoryGrid categoryGrid, int position, CategoryGridItemModel item) {
        // Depends on the grid having been built from this same list. A category id above zero goes
        // to the host listener. An id of zero or below opens a product list built from the filter.
        HomeCategoryResponse category = mHomeCategoryResponseList.get(position);
        if (category.getFilter().getCategory() > 0) {
            mListener.onCategorySelect(category);
        } else {
            goToProductListFragment(category.getFilter(), true);
        }
    }

    private void goToProductListFragment(Filter filter, boolean isFilter) {
        // When isFilter is false the tap does nothing.
        if (isFilter) {
            ListProductRequest request = createListProductRequest(filter);
            ProductListFragment productListFragment = ProductListFragment.newInstance(request);
            replaceDrawerContentTransaction(productListFragment);
        }
    }

    @Override
    public void onCarouselItemClick(CustomCarousel customCarousel, int position, CustomCarouselItemModel carouselItemModel) {
        homeAnalytics.logHomeBannerTopTap();
        // The carousel position indexes getTop(), so the carousel images must stay in the same
        // order the presenter read them from mBannerResponse.
        BannerResponse.Top top = mBannerResponse.getTop().get(position);
        Filter filter = top.getFilter();
        goToProductListFragment(filter, top.isFilter());
    }

    @Override
    public void onOfferItemClick(OffersCarouselGrid offersCarousel, int position, OffersCarouselGridItemModel offerItemModel) {
        // Analytics gets a 1-based slot, so tapping the first offer (position 0) logs 1.
        homeAnalytics.logHomeBannerOfferTap(position + 1);
        BannerResponse.Offer offer = mBannerResponse.getOffers().get(position);
        Filter filter = offer.getFilter();
        goToProductListFragment(filter, offer.isFilter());
    }

    @Override
    public void onProductCarouselItemClick(ProductCarouselGrid carouselGrid, int position, ProductCarouselGridItemModel itemModel) {
        startActivity(ProductDetailActivity.newInstance(getActivity(), itemModel.getId()));
    }

    @NonNull
    private ListProductRequest createListProductRequest(Filter filter) {
        ProductListRequestMapper productListRequestMapper = new ProductListRequestMapper(filter);
        return productListRequestMapper.make();
    }

    @Override
    protected Fragment getSearchFragment(boolean isVoceSearch) {
        // Forwards the flag given by the base class, spelled as the base method names it.
        return SearchFragment.newInstance(isVoceSearch);
    }

    @Override
    protected void onMenuBagClick() {
        // Opens the bag screen by replacing the drawer content instead of starting an activity.
        replaceDrawerContentTransaction(ShoppingListFragment.newInstance());
    }

    @Override
    protected void onMostPopularCarouselItemClick(ProductCarouselGridItemModel mostPopularItemModel) {
        // Logs the product view before opening the detail screen, using the same id the screen
        // receives.
        productAnalytics.logViewItemMostPopularHome(mostPopularItemModel.getId());
        startActivity(ProductDetailActivity.newInstance(getActivity(), mostPopularItemModel.getId()));
    }

    @Override
    protected void onReleasesCarouselItemClick(ProductCarouselGridItemModel releaseItemModel) {
        productAnalytics.logViewItemReleasesHome(releaseItemModel.getId());
        startActivity(ProductDetailActivity.newInstance(getActivity(), releaseItemModel.getId()));
    }

    @Override
    protected void updateBadgeNumber() {
        PurchaseBagService mBagService = CartHelper.getInstance(getActivity()).setupBagService();
        // Asks for the bag only when an anonymous or a user token exists. With neither token the
        // badge is not updated here.
        if (!UserHelper.getInstance(getActivity()).getAnonymousToken().isEmpty() || !UserHelper.getInstance(getActivity()).getUserToken().isEmpty()) {
            mBagService.showBag(null, new CancelableCallback<ShowBagResponse>() {
                @Override
                public void onSuccess(ShowBagResponse showBagResponse, Response response) {
                    CartHelper.getInstance(getActivity()).saveBagCount(showBagResponse);
                    CartHelper.getInstance(getActivity()).updateBagCount(mShoppingListBadge);
                }

                @Override
                public void onFailure(RetrofitError error) {
                    // On failure an empty ShowBagResponse is saved, so the badge shows whatever
                    // count an empty response produces instead of an old value.
                    CartHelper.getInstance(getActivity()).saveBagCount(new ShowBagResponse());
                    CartHelper.getInstance(getActivity()).updateBagCount(mShoppingListBadge);
                }
            });
        }
    }

    private void setupImagesCarousel() {
       ArrayList<CustomCarouselItemModel> imageUrls = mHomePresenter.getImagesCarouselData(mBannerResponse);
        // The view getters from the base class can return null when the layout has no such view,
        // so every setup checks before binding.
        if (getImagesCarousel() != null)
            getImagesCarousel().setImages(imageUrls);
    }

    private void setupOffersCarouselGrid() {
        ArrayList<OffersCarouselGridItemModel> array = mHomePresenter.getOffersCarouselGridData(mBannerResponse);
        if (getOffersCarousel() != null)
            getOffersCarousel().setData(array);
    }

    private void setupCategoryGrid() {
        ArrayList<CategoryGridItemModel> array = mHomePresenter.getCategoryGridData(mHomeCategoryResponseList);
        if (getCategoryGrid() != null)
            getCategoryGrid().setData(array);
    }

    private void setupOfferProductCarouselGrid() {
        // The loading state is shown before the request starts. An empty result hides both the
        // carousel and its label instead of showing an empty row.
        getProductCarouselTop().setLoadingState();
        HomeChaordicRequest chaordicRequest = new HomeChaordicRequest();
        mChaordicService.listOfferHome(chaordicRequest, new CancelableCallback<ProductChaordicResponse>() {
            @Override
            public void onSuccess(ProductChaordicResponse chaordicResponse, Response response) {
                ArrayList<ProductCarouselGridItemModel> array = ChaordicHelper.getFormattedArrayCarouselGrid(chaordicResponse);
                if (getProductCarouselTop() != null) {
                    if (!array.isEmpty()) {
                        getProductCarouselTop().setData(array);
                    } else {
                        getProductCarouselTop().setVisibility(View.GONE);
                        getProductCarouselTopLabel().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                // A tap on the error state reruns this whole method, loading state included.
                getProductCarouselTop().setErrorState(v -> setupOfferProductCarouselGrid());
            }
        });
    }

    private void setupMostPopularProductCarouselGrid() {
        if (isAdded()) {
            // Placeholder items keep the row's shape while loading. The carousel is then handed to
            // MostPopularProductsPresenter, whose setup() takes over filling it.
            getProductCarouselBottom().setData(ChaordicHelper.getPlaceholderArrayCarouselGrid());
            getProductCarouselBottom().setLoadingState();
            MostPopularProductsPresenter mostPopularProductsPresenter = new MostPopularProductsPresenter(getProductCarouselBottom());
            mostPopularProductsPresenter.setup();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement HomeListener, or this cast throws ClassCastException
        // when the fragment is attached.
        mListener = (HomeListener) context;
    }

    @Override
    public void setResponseData(DeepLinkModel responseData) {
        mDeepLinkModel = responseData;
    }

    public interface HomeListener {
        /**
         * Called with the tapped category when its filter has a category id above zero, so the
         * host decides where to go.
         */
        void onCategorySelect(HomeCategoryResponse category);
    }
}
