/*
 * Shows one product's detail screen. It fills the image carousel, price, colour and size pickers,
 * description, measures, reviews, categories and offer banner from mProductDetailPresenter, which
 * holds the product response, either fetched here or set earlier through setResponseData.
 * onViewCreated runs setupData first, then creates the analytics tagger, then starts the two
 * recommendation carousel requests, whose results arrive independently. The presenter is the
 * shared state: the fetched response, selected size index, reviews and carousel items are stored
 * in it, and mData refers to the same object once data is set up. Button handlers from the base
 * class add to the wishlist after an auth check, add to the bag, request an availability notice,
 * or put other fragments into the drawer.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.ProductDetailActivity;
import br.com.dalvevo.posthaus.site.components.ProductCarouselGrid;
import br.com.dalvevo.posthaus.site.components.ProductCarouselGridWrapper;
import br.com.dalvevo.posthaus.site.components.SizeSelector;
import br.com.dalvevo.posthaus.site.fragments.search.SearchFragment;
import br.com.dalvevo.posthaus.site.fragments.shoppingList.ShoppingListFragment;
import br.com.dalvevo.posthaus.site.fragments.wishlist.WishlistFragment;
import br.com.dalvevo.posthaus.site.models.presenters.OfferBannerPresenter;
import br.com.dalvevo.posthaus.site.models.presenters.ProductDescriptionPresenter;
import br.com.dalvevo.posthaus.site.models.presenters.ProductDetailPresenter;
import br.com.dalvevo.posthaus.site.models.requests.Chaordic.ProductChaordicRequest;
import br.com.dalvevo.posthaus.site.models.requests.NotifyWhenAvailableRequest;
import br.com.dalvevo.posthaus.site.models.requests.WishListActionRequest;
import br.com.dalvevo.posthaus.site.models.responses.chaordic.ProductChaordicResponse;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductDetailsResponse;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductReviewListResponse;
import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.AddProductBagResponse;
import br.com.dalvevo.posthaus.site.models.responses.wishlist.WishListProductAddedResponse;
import br.com.dalvevo.posthaus.site.models.view.ColorSelectorItemModel;
import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.models.view.ProductDetailModel;
import br.com.dalvevo.posthaus.site.models.view.SizeSelectorItemModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ChaordicService;
import br.com.dalvevo.posthaus.site.network.services.ProductService;
import br.com.dalvevo.posthaus.site.network.services.PurchaseBagService;
import br.com.dalvevo.posthaus.site.network.services.WishListService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.ActivityHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.CartHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.ChaordicHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.OfferBannerBehaviour;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout.CheckoutTagger;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.product.ProductAnalytics;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.product.ProductTagger;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductDetailFragment extends BaseProductDetailFragment {
    /**
     * Refers to mProductDetailPresenter itself once doSetupData runs, and is null until then.
     */
    ProductDetailModel mData;
    /**
     * Set by newInstance or by setResponseData. Requests parse it with Integer.valueOf,
     * Integer.parseInt or Long.parseLong, so a non-numeric code throws NumberFormatException
     * there.
     */
    String mProductCode;
    /**
     * Reassigned from CartHelper on every bag add, not at construction.
     */
    PurchaseBagService mBagService;
    /**
     * Created at field initialisation, so it is ready before onViewCreated. The wishlist service
     * below uses USER_TOKEN instead of AUTO.
     */
    ProductService mProductService = ServiceGenerator.createService(ProductService.class, "https://api.store.example", ServiceGenerator.AuthorizationMethod.AUTO);
    ChaordicService mChaordicService = ServiceGenerator.createService(ChaordicService.class, "https://api.store.example/rest", ServiceGenerator.AuthorizationMethod.AUTO);
    /**
     * Holds every loaded response and selection for this screen. setResponseData can fill it
     * before the view exists, so setupData can skip the fetch.
     */
    ProductDetailPresenter mProductDetailPresenter = new ProductDetailPresenter();
    private WishListService mWishListService = ServiceGenerator.createService(WishListService.class, "https://api.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    /**
     * Created in onViewCreated and used only by the two carousel item click handlers.
     */
    private ProductAnalytics productAnalytics;

    /**
     * Stays null until setupOfferBanner finds banner data, so onResume only re-runs setup after
     * that.
     */
    private OfferBannerBehaviour offerBannerBehaviour;
    /**
     * Both stay 0 until setupCategories copies them from the product response. The wishlist and
     * bag tags send whatever value they hold at that moment.
     */
    int category;
    int subCategory;

    /**
     * Stores the code directly on the new instance's field and does not use the arguments Bundle.
     */
    public static ProductDetailFragment newInstance(String productCode) {
        ProductDetailFragment frag = new ProductDetailFragment();
        frag.mProductCode = productCode;
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupData either fills the views synchronously, when the presenter already has a
        // response, or starts a fetch that fills them later.
        setupData();
        setupProductAnalytics();
        setupProductCarousels();
    }

    private void setupProductAnalytics() {
        productAnalytics = new ProductTagger(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes a screen-open event named "Detalhe do produto" on every resume, not only on first
        // display.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Detalhe do produto");
        // Re-runs the banner setup on later resumes; on the first resume, before data arrives, the
        // field is still null.
        if (offerBannerBehaviour != null) {
            offerBannerBehaviour.setup();
        }
    }

    @Override
    protected void onShareButtonClick() {
        // Shares text of the form "name - link", taken from mData.
        ActivityHelper.startShareTextActivity(getActivity(), this.mData.getName() + " - " + this.mData.getLink());
    }

    @Override
    protected void onWishListButtonClick() {
        // Kept in the base-class field mAuthCallback. Auth success goes on to the wishlist add;
        // auth failure sends the user to login instead of showing an error.
        mAuthCallback = new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                addProductInWishlist();
            }

            @Override
            public void onFailure(RetrofitError error) {
                goToLogin();
            }
        };
        UserHelper.getInstance(getActivity()).executeAuthRequest(mAuthCallback);
    }

    private void addProductInWishlist() {
        //fire the request in endpoint
        WishListActionRequest wishListActionRequest = new WishListActionRequest(Integer.valueOf(mProductCode), 1);

        // The size is attached only when the base class reports a selection and the presenter's
        // current size is non-null and non-empty. Otherwise the request goes without a size.
        if (hasSelectedSize() && (mProductDetailPresenter.getCurrentSize() != null &&
                !mProductDetailPresenter.getCurrentSize().isEmpty())) {
            wishListActionRequest.setSize(mProductDetailPresenter.getCurrentSize());
        }
        // Visible view 3 is shown while the request runs, and success switches back to 1. Failure
        // leaves the view switching to handlerError.
        this.setVisibleView(3);
        mWishListService.addProduct(wishListActionRequest, new CancelableCallback<WishListProductAddedResponse>() {
            @Override
            public void onSuccess(WishListProductAddedResponse wishListProductAddedResponse, Response response) {
                ProductDetailFragment.this.setVisibleView(1);
                // Tags with the category and subCategory stored by setupCategories, then shows the
                // dialog.
                tagAddToWishlist(wishListProductAddedResponse);
                showAddToWishlistDialog();
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    private void tagAddToWishlist(WishListProductAddedResponse wishListProductAddedResponse) {
        CheckoutTagger checkoutTagger = new CheckoutTagger(getContext());
        checkoutTagger.logAddToWishlist(category, subCategory, wishListProductAddedResponse);
    }

    @Override
    protected void onShoppingBagButtonClick() {
        // The bag service is taken from CartHelper, which owns its configuration, at each add, so
        // that the anonymous token stored by an earlier add names the same bag.
        mBagService = CartHelper.getInstance(getActivity()).setupBagService();
        // Visible view 3 is shown during the add, and success returns to 1.
        this.setVisibleView(3);
        final UserHelper userHelper = UserHelper.getInstance(getActivity());
        // Long.parseLong is used here, where the wishlist and notify requests use int parsing.
        mBagService.addProduct(Long.parseLong(mProductCode), this.mProductDetailPresenter.getCurrentSize(), new CancelableCallback<AddProductBagResponse>() {
            @Override
            public void onSuccess(AddProductBagResponse addProductBagResponse, Response response) {
                ProductDetailFragment.this.setVisibleView(1);
                float price;
                // Price comes from the selected size's entry, or from the first entry when the
                // selector reports no selection (-1). For example, with size prices [79.9, 89.9],
                // selection 1 logs 89.9 and no selection logs 79.9.
                if (mSizeSelector.getSelectedIndex() != -1){
                    price = mProductDetailPresenter.getProductDetailsResponse().getSizesPrice().get(mSizeSelector.getSelectedIndex()).getPrice();
                }else {
                    price = mProductDetailPresenter.getProductDetailsResponse().getSizesPrice().get(0).getPrice();
                }

                // The callback can arrive after the fragment is detached. The context is only read
                // while isAdded() is true.
                if (isAdded()) {
                    CheckoutTagger checkout = new CheckoutTagger(ProductDetailFragment.this.getContext());
                    checkout.logAddToCart(category, subCategory, mProductDetailPresenter.getName(), mProductCode,price);
                }

                // Stored even when the fragment is detached, so the token is never lost with the
                // view.
                userHelper.saveAnonymousToken(addProductBagResponse.getAnonymous());
                if (isAdded()) {
                    // Increments the shown badge locally instead of re-reading CartHelper. A badge
                    // of 2 becomes 3, which the dialog then writes back to the badge.
                    int count = mShoppingListBadge.getLabel();
                    count++;

                    showAddToShoppingListDialog(count);
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    @Override
    protected void onFullDescriptionClick() {
        // Passes the presenter's detailed description, mData's price history and the product name
        // to the more-details screen.
        addDrawerContentTransaction(new MoreDetailsFragmentBuilder(mProductDetailPresenter.getDetailedDescription(), mData.getHistoryPrices(), mProductDetailPresenter.getName()).build(), true);
    }

    @Override
    public void onWriteReviewButtonClick() {
        addDrawerContentTransaction(ReviewCreateFragment.newInstance(mProductDetailPresenter), true);
    }

    @Override
    protected void onMoreReviewClicked() {
        addDrawerContentTransaction(ReviewDetailFragment.newInstance(mProductDetailPresenter), true);
    }

    @Override
    protected void onMeasurementButtonClick() {
        // Passes both measure lists from the response. setupMeasures hides this button only when
        // both lists are empty.
        addDrawerContentTransaction(MeasurementTableFragment.newInstance(mProductDetailPresenter.getProductDetailsResponse().getBodyMeasures(), mProductDetailPresenter.getProductDetailsResponse().getProductMeasures()), true);
    }

    @Override
    protected void onProductCarouselClicked(ProductCarouselGrid productCarouselGrid, int position, ProductCarouselGridItemModel model) {
        // A related product opens as a new detail fragment that replaces this one in the drawer.
        // The frequently-bought and similar handlers start a new activity instead.
        replaceDrawerContentTransaction(ProductDetailFragment.newInstance(model.getId()), true);
    }

    @Override
    protected void onRatingClick() {
        addDrawerContentTransaction(ReviewDetailFragment.newInstance(this.mProductDetailPresenter), true);
    }

    @Override
    protected void onMenuBagClicked() {
        replaceDrawerContentTransaction(ShoppingListFragment.newInstance());
    }

    @Override
    protected void onMenuSearchClicked() {
        replaceDrawerContentTransaction(SearchFragment.newInstance(false));
    }

    @Override
    public String getUserEmail() {
        boolean isUserLogged = UserHelper.getInstance(getActivity()).isLogged();
        // Returns an empty string for a user who is not logged in.
        return isUserLogged ? UserHelper.getInstance(getActivity()).getUserData().getEmail() : "";
    }

    @Override
    public void onSendWarnMePerformed(String selectedSize, String email) {
        // Code, email and size are copied as given. The code goes through Integer.parseInt, which
        // throws on a non-numeric code before any request is sent.
        NotifyWhenAvailableRequest notifyWhenAvailableRequest = new NotifyWhenAvailableRequest();
        notifyWhenAvailableRequest.setCode(Integer.parseInt(mProductCode));
        notifyWhenAvailableRequest.setMail(email);
        notifyWhenAvailableRequest.setSize(selectedSize);

        mProductService.notifyWhenAvailable(notifyWhenAvailableRequest, new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                // Success shows a fixed string resource, and failure goes to the shared error
                // handler.
                handlerSucessMessage(getString(R.string.alert_view_product_details_warn_me_success_message));
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    @Override
    protected void updateBadgeNumber() {
        // Reads the count from CartHelper, unlike the add-to-bag path, which increments the
        // badge's own value.
        int badgeNumber = CartHelper.getInstance(getActivity()).getBagCount();
        mShoppingListBadge.setLabel(badgeNumber);
    }

    @Override
    protected void showAddToShoppingListDialog(int count) {
        // Inflated with a null parent, because the dialog builder takes the view through setView.
        View alertDialogView = LayoutInflater.from(getContext()).inflate(R.layout.alert_view_added_to_shopping_list, null);
        AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(getContext()).setView(alertDialogView)
                .setPositiveButton(getResources().getText(R.string.fragment_product_detail_go_to_shopping_list_pop_up), (dialogInterface, which) -> {
                    // The positive button replaces the drawer content with the shopping list, and
                    // the negative one only dismisses.
                    replaceDrawerContentTransaction(ShoppingListFragment.newInstance());
                }).setNegativeButton(getResources().getText(R.string.fragment_product_detail_dismiss_pop_up), (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                }).create();
        dialog.show();
        // Applied right after the dialog is shown, whichever button is later pressed.
        setShoppingListBadge(count);
    }

    @Override
    protected void showAddToWishlistDialog() {
        View alertDialogView = LayoutInflater.from(getContext()).inflate(R.layout.alert_view_added_to_wishlist, null);
        AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(getContext()).setView(alertDialogView)
                .setPositiveButton(getResources().getText(R.string.fragment_product_detail_go_to_wishlist_pop_up), (dialogInterface, which) -> {
                    // The positive button replaces the drawer content with the wishlist. This
                    // dialog does not update any badge.
                    replaceDrawerContentTransaction(WishlistFragment.newInstance());
                }).setNegativeButton(getResources().getText(R.string.fragment_product_detail_dismiss_pop_up), (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                }).create();
        dialog.show();
    }

    @Override
    protected void onFrequentlyBoughtItemClick(ProductCarouselGridItemModel model) {
        // Logs the product id before starting a separate product detail activity for it.
        productAnalytics.logViewItemBoughtTogetherProductDetail(model.getId());
        startActivity(ProductDetailActivity.newInstance(getActivity(), model.getId()));
    }

    @Override
    protected void onSimilarItemClick(ProductCarouselGridItemModel model) {
        productAnalytics.logViewItemSimilarItemProductDetail(model.getId());
        startActivity(ProductDetailActivity.newInstance(getActivity(), model.getId()));
    }

    private void setupData() {
        // A response already in the presenter, for example from setResponseData, skips the network
        // fetch and fills the views at once.
        if (mProductDetailPresenter.getProductDetailsResponse() != null) {
            doSetupData();
        } else {
            this.setVisibleView(3);
            mProductService.showProduct(mProductCode, new CancelableCallback<ProductDetailsResponse>() {
                @Override
                public void onSuccess(ProductDetailsResponse productDetailsResponse, Response response) {
                    ProductDetailFragment.this.setVisibleView(1);
                    // Must come before logProductSeem and doSetupData, since both read the product
                    // from the presenter.
                    ProductDetailFragment.this.mProductDetailPresenter.setProductDetailsResponse(productDetailsResponse);

                    CheckoutTagger checkout = new CheckoutTagger(ProductDetailFragment.this.getContext());
                    checkout.logProductSeem(mProductCode,mProductDetailPresenter.getProductPrice());

                    doSetupData();
                }

                @Override
                public void onFailure(RetrofitError error) {
                    // On failure, visible view 2 is shown with placeholder type 0. The retry
                    // lambda calls setupData again, which repeats the fetch because the presenter
                    // still has no response.
                    ProductDetailFragment.this.setVisibleView(2);
                    getPlaceholder().setPlaceholderType(0);
                    ProductDetailFragment.this.handlerErrorWithSpecificPlaceholder(error, 0, () -> ProductDetailFragment.this.setupData());
                }
            });
        }
    }

    private void doSetupData() {
        // From here on, mData and mProductDetailPresenter name the same object.
        mData = mProductDetailPresenter;
        this.setActionBarTitle(this.mData.getName());

        setupImagesCarousel();
        setupPrice();
        setupColorPicker();
        setupSizePicker();
        setupDescription();
        setupMeasures();
        setupReviews();
        // Fills category and subCategory, which are read later by the wishlist and bag tagging.
        setupCategories();
        setupOfferBanner();
    }

    private void setupOfferBanner() {
        // A banner is built only while attached and when the response carried banner data.
        // Otherwise offerBannerBehaviour stays null.
        if (isAdded() && (mProductDetailPresenter != null) && (mProductDetailPresenter.getOfferBannerResponse() != null)) {
            OfferBannerPresenter offerBannerPresenter = new OfferBannerPresenter(mProductDetailPresenter.getOfferBannerResponse());
            offerBannerBehaviour = new OfferBannerBehaviour(offerBanner, offerBannerPresenter, this, false);
            offerBannerBehaviour.setup();
        }
    }

    private void setupCategories(){
        category = mProductDetailPresenter.getProductDetailsResponse().getCategory();
        subCategory = mProductDetailPresenter.getProductDetailsResponse().getSubCategory();
    }

    private void setupImagesCarousel() {
        this.getImagesCarousel().setImages(mData.getImageCarouselItems());
    }

    private void setupPrice() {
        // The rating average is rounded to an int, so 4.5 becomes 5 and 4.4 becomes 4. The last
        // argument is always an empty string here.
        getPriceView().setData(mData.getFormerPrice(), mData.getCurrentPrice(), mData.getName(), mData.getInstallment(), (int) Math.round(mData.getRatingAverage()),"");
    }

    private void setupColorPicker() {
        ArrayList<ColorSelectorItemModel> arrayColor = mData.getColors();
        // Selects the colour whose product code equals the current code, and defaults to index 0
        // when none matches. With colour codes ["101","102","103"] and current "102", index 1 is
        // selected. An empty colour list hides the section.
        if(arrayColor.size() > 0){
            getColorSelector().setColors(this.mData.getColors());
            int index = 0;
            for (ColorSelectorItemModel color : arrayColor) {
                String productCode = color.getProductCode();
                if(mProductCode.equals(productCode)){
                    index = arrayColor.indexOf(color);
                    break;
                }
            }
            getColorSelector().setSelectedIndex(index);
        }else{
            hideColorSelectorSection();
        }

    }

    private void setupSizePicker() {
        this.setSizes(this.mData.getSizes());
        // The sizes are still passed to the selector, but the section is hidden when there is
        // exactly one size.
        if (this.mData.getSizes().size() == 1) {
            hideSizeSelectorSection();
        }

    }

    @Override
    public void onSizeSelected(SizeSelector sizeSelector, int selectedIndex, SizeSelectorItemModel selectedSize) {
        super.onSizeSelected(sizeSelector, selectedIndex, selectedSize);
        // Sizes in state 2 do not change the presenter's selected index or the shown price. The
        // base-class handling above still runs for them.
        if (selectedSize.getState() != 2) {
            mProductDetailPresenter.setSizeSelectedIndex(selectedIndex);
            setupPrice();
        }
    }

    @Override
    public void onSizeIndexSet(SizeSelector sizeSelector, int selectedIndex, SizeSelectorItemModel selectedSize) {
        // Same state-2 filter as onSizeSelected, but without calling the base-class method first.
        if (selectedSize.getState() != 2) {
            mProductDetailPresenter.setSizeSelectedIndex(selectedIndex);
            setupPrice();
        }
    }

    private void setupDescription() {
        ProductDescriptionPresenter presenter = new ProductDescriptionPresenter(mData);
        this.getDescriptionView().setData(presenter);
    }

    private void setupMeasures() {
        // Hidden only when both the body and product measure lists are empty. If either has
        // entries, the button stays.
        if (mProductDetailPresenter.getProductDetailsResponse().getBodyMeasures().size() == 0 && mProductDetailPresenter.getProductDetailsResponse().getProductMeasures().size() == 0) {
            mMeasurementButton.setVisibility(View.GONE);
        }
    }

    private void setupProductCarousels() {
        setupListFrequentlyBoughtTogether();
        setupListSimilarItem();
    }

    private void setupListSimilarItem() {
        // Shows the loading state, then requests similar items. An empty result hides the carousel
        // and its label. A non-empty result is stored in the presenter and shown. A failure shows
        // an error state whose retry re-runs this method.
        this.getBottomProductCarousel().setLoadingState();
        mChaordicService.listSimilarItem(new ProductChaordicRequest(mProductCode), new CancelableCallback<ProductChaordicResponse>() {
            @Override
            public void onSuccess(ProductChaordicResponse productChaordicResponse, Response response) {
                ArrayList<ProductCarouselGridItemModel> array = ChaordicHelper.getFormattedArrayCarouselGrid(productChaordicResponse);
                if(array.isEmpty()){
                    // The null checks cover the view being gone by the time the callback arrives.
                    if (getBottomProductCarousel() != null) {
                        getBottomProductCarousel().setVisibility(View.GONE);
                        getBottomProductCarouselLabel().setVisibility(View.GONE);
                    }
                }else{
                    mProductDetailPresenter.setBottomProductCarouselItems(array);
                    if (getBottomProductCarousel() != null) {
                        getBottomProductCarousel().setData(array);
                    }
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                if (getBottomProductCarousel() != null) {
                    getBottomProductCarousel().setErrorState(view -> setupListSimilarItem());
                }
            }
        });
    }

    private void setupListFrequentlyBoughtTogether() {
        // Same flow as the similar-items carousel. Here the hide and error paths check
        // isCarouselAdded, while setData only checks for null.
        this.getTopProductCarousel().setLoadingState();
        mChaordicService.listFrequentlyBoughtTogether(new ProductChaordicRequest(mProductCode), new CancelableCallback<ProductChaordicResponse>() {
            @Override
            public void onSuccess(ProductChaordicResponse productChaordicResponse, Response response) {
                ArrayList<ProductCarouselGridItemModel> array = ChaordicHelper.getFormattedArrayCarouselGrid(productChaordicResponse);
                if(array.isEmpty()){
                    if (isCarouselAdded(getTopProductCarousel())) {
                        getTopProductCarousel().setVisibility(View.GONE);
                        getTopProductCarouselLabel().setVisibility(View.GONE);
                    }
                }else{
                    mProductDetailPresenter.setTopProductCarouselItems(array);
                    if (getTopProductCarousel() != null) {
                        getTopProductCarousel().setData(array);
                    }                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                if(isCarouselAdded(getTopProductCarousel())) getTopProductCarousel().setErrorState(view -> setupListFrequentlyBoughtTogether());
            }
        });
    }

    private boolean isCarouselAdded(ProductCarouselGridWrapper carousel){
        // True only while the fragment is attached and the carousel view exists.
        return isAdded() && carousel != null;
    }

    private void setupReviews() {
        // Requests page 1 with a null third argument. resetReviews runs before setReviews, and the
        // rating list is refreshed only if its view still exists.
        mProductService.listReviews(mProductCode, 1, null, new CancelableCallback<ProductReviewListResponse>() {
            @Override
            public void onSuccess(ProductReviewListResponse productReviewListResponse, Response response) {
                ProductDetailFragment.this.mProductDetailPresenter.resetReviews();
                ProductDetailFragment.this.mProductDetailPresenter.setReviews(productReviewListResponse);
                if (ProductDetailFragment.this.getRatingListView() != null) {
                    ProductDetailFragment.this.getRatingListView().setData(ProductDetailFragment.this.mProductDetailPresenter.getRatingItems());
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                // A failed review load goes to the shared error handler, while the rest of the
                // screen stays as filled.
                ProductDetailFragment.this.handlerError(error);
            }
        });
    }

    @Override
    public void onColorSelected(String productColor) {
        // The argument is the chosen colour's product code. The screen is replaced by a detail
        // fragment for that code, which loads its own data.
        replaceDrawerContentTransaction(ProductDetailFragment.newInstance(productColor));
    }

    @Override
    public void setResponseData(DeepLinkModel responseData) {
        // The cast throws ClassCastException if the model is not a ProductDetailsResponse. The
        // code is taken from the response, replacing any earlier code, and the stored response
        // makes setupData skip its fetch.
        ProductDetailsResponse response = (ProductDetailsResponse) responseData;
        mProductDetailPresenter.setProductDetailsResponse(response);
        mProductCode = String.valueOf(((ProductDetailsResponse) responseData).getCode());
    }
}
