/*
 * Shows the signed-in user's wishlist and carries out the actions offered on each wishlist row.
 * When the view is created, an auth request runs first. If it succeeds, the list is loaded either
 * from deep-link data stored by setResponseData or from the wishlist service, and each response is
 * turned into a WishlistItemModelPresenter for the adapter. Adapter callbacks each call a service,
 * switch the visible view while the call is pending, and reload the list after a change.
 * Add-to-cart may first fetch sizes and show a size picker, so productSelected keeps the clicked
 * item until onSizeSelectedFromAlert or the bag callback reads it.
 */
package br.com.dalvevo.posthaus.site.fragments.wishlist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.ProductDetailActivity;
import br.com.dalvevo.posthaus.site.adapters.WishlistAdapter;
import br.com.dalvevo.posthaus.site.components.CustomPlaceholder;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.fragments.shoppingList.ShoppingListFragment;
import br.com.dalvevo.posthaus.site.models.mock.SampleSizeSelectorItemModel;
import br.com.dalvevo.posthaus.site.models.mock.SampleWishlistCommentModel;
import br.com.dalvevo.posthaus.site.models.presenters.WishlistItemModelPresenter;
import br.com.dalvevo.posthaus.site.models.requests.NotifyWhenAvailableRequest;
import br.com.dalvevo.posthaus.site.models.requests.WishListCommentRequest;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkListModel;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.AddProductBagResponse;
import br.com.dalvevo.posthaus.site.models.responses.wishlist.WishListProductResponse;
import br.com.dalvevo.posthaus.site.models.view.SizeSelectorItemModel;
import br.com.dalvevo.posthaus.site.models.view.WishlistItemModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ProductService;
import br.com.dalvevo.posthaus.site.network.services.PurchaseBagService;
import br.com.dalvevo.posthaus.site.network.services.WishListService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.ActivityHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.CartHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.CurrencyHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.SizeSelectorAlertManager;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.WarnMeButtonHelper;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout.CheckoutTagger;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class WishlistFragment extends BaseWishlistFragment implements View.OnClickListener,
        SizeSelectorAlertManager.SizeSelectorAlertFactoryListener {
    /**
     * Reassigned from CartHelper on every addProductInBag call, so it always holds the bag service
     * used by the latest add.
     */
    PurchaseBagService bagService;
    /**
     * Set by onAddToCardClick and read later by asynchronous callbacks and by
     * onSizeSelectedFromAlert; a second click before a response arrives overwrites it, so the
     * response is logged against the newer item.
     */
    WishlistItemModel productSelected;

    /**
     * Takes no arguments; the list content comes from the auth flow, or from setResponseData when
     * a deep link delivers it.
     */
    public static WishlistFragment newInstance() {
        WishlistFragment frag = new WishlistFragment();
        return frag;
    }

    /**
     * Both services are built once per fragment instance; wishlist calls use the user token, while
     * product calls use the AUTO authorization method.
     */
    private WishListService wishListService = ServiceGenerator.createService(WishListService.class,
            "https://ws.storefront.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    private ProductService productService = ServiceGenerator.createService(ProductService.class,
            "https://ws.storefront.example", ServiceGenerator.AuthorizationMethod.AUTO);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // drawerListener can be null when the fragment is not hosted by a drawer, hence the guard.
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }

        setHasOptionsMenu(true);

        // Kept in the inherited field so the base class can refer to it; the list is loaded only
        // after auth succeeds, and an auth failure sends the user to login instead.
        mAuthCallback = new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(3);
                loadProductList();
            }

            @Override
            public void onFailure(RetrofitError error) {
                //There is no user token
                goToLogin();
            }
        };
        // Runs on every view creation, so returning to this fragment from the back stack
        // re-authenticates and reloads.
        UserHelper.getInstance(getActivity()).executeAuthRequest(mAuthCallback);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pushed on every resume, so coming back from another activity records the screen again.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Lista de desejos");
    }

    @Override
    protected void loginCancelled() {
        // isAdded guards getActivity, which returns null once the fragment is detached; popping
        // the back stack leaves the wishlist when login is abandoned.
        if (isAdded()) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Deep-link data is used once and then cleared, so the reloads triggered after removing or
     * commenting always fetch from the network. Example: a deep link delivers two products, which
     * are shown directly; after one is removed, the field is already null and the fresh list comes
     * from listProducts.
     */
    private void loadProductList() {
        setVisibleView(3);
        if (wishListProductResponses != null) {
            handleWishListProductResponseArray(wishListProductResponses);
            wishListProductResponses = null;

        } else {
            wishListService.listProducts(new CancelableCallback<ArrayList<WishListProductResponse>>() {
                @Override
                public void onSuccess(ArrayList<WishListProductResponse> wishListProductResponses, Response response) {
                    handleWishListProductResponseArray(wishListProductResponses);
                }

                @Override
                public void onFailure(RetrofitError error) {
                    // Shows placeholder variant 0; its button calls loadProductList again, so the
                    // user can retry without limit.
                    handlerErrorWithSpecificPlaceholder(error, 0,
                            new CustomPlaceholder.PlaceholderListener() {
                                @Override
                                public void onPlaceholderButtonClick() {
                                    loadProductList();
                                }
                            });
                }
            });
        }
    }

    private void handleWishListProductResponseArray(List<WishListProductResponse> wishListProductResponses) {
        // An empty list shows view 2 with placeholder variant 3, and passes this fragment as
        // listener so its button reaches onPlaceholderButtonClick, which opens home.
        if (wishListProductResponses.size() == 0) {
            setVisibleView(2);
            getPlaceholder().set(3, this);
        } else {
            setVisibleView(1);

            // The adapter's data is replaced as a whole on each load, never merged, so removed
            // items simply disappear.
            ArrayList<WishlistItemModel> data = new ArrayList<>();
            for (WishListProductResponse wishListProductResponse : wishListProductResponses) {
                // Each item gets at most one comment, built from the response's single comment
                // text and keyed by the product code; a null comment leaves the list empty.
                ArrayList<WishlistItemModel.WishlistComment> commentsArrayList = new ArrayList<>();
                if (wishListProductResponse.getComment() != null) {
                    commentsArrayList.add(new SampleWishlistCommentModel(wishListProductResponse.getProductCode(),
                            wishListProductResponse.getComment()));
                }

                // The numeric product code is stored as a string; later handlers parse it back
                // with Long.valueOf, Integer.valueOf or Integer.parseInt, and each throws
                // NumberFormatException if the text is not a valid number.
                WishlistItemModel item = new WishlistItemModelPresenter(
                        String.valueOf(wishListProductResponse.getProductCode()),
                        wishListProductResponse.getName(),
                        wishListProductResponse.getSize(),
                        wishListProductResponse.getPriceText(),
                        ImageHelper.getInstance().getImageRightSize(wishListProductResponse.getImg(), 7),
                        wishListProductResponse.isAvailable(),
                        wishListProductResponse.isWarnMe(),
                        commentsArrayList,
                        wishListProductResponse.getReviewsGrade(),
                        wishListProductResponse.getPriceFromText(),
                        wishListProductResponse.getPriceFrom());
                data.add(item);
            }
            mAdapter.setListData(data);
        }
    }

    @Override
    public void onAddToCardClick(WishlistAdapter adapter, WishlistItemModel item) {
        productSelected = item;

        //verify if the item has size selected
        if (productSelected.getSize() != null && !productSelected.getSize().isEmpty()) {
            addProductInBag(Long.valueOf(productSelected.getProductId()), productSelected.getSize());
        } else {
            //the item not has size choice so, load item size and show picker
            setVisibleView(3);
            wishListService.getAvailableSizes(item.getProductId(), new CancelableCallback<String[]>() {
                @Override
                public void onSuccess(String[] strings, Response response) {
                    setVisibleView(1);

                    // Sizes are trimmed before the check below. Example: ["P","M"] opens the
                    // picker. [" "] trims to a single empty title, so SizeWithOutSizeString is
                    // true and the item is added with its own size. An empty array gives hasSize
                    // false and also adds directly.
                    ArrayList<SizeSelectorItemModel> sizes = new ArrayList<>();
                    for (String size : strings) {
                        sizes.add(new SampleSizeSelectorItemModel(0, size.trim()));
                    }

                    //a single empty size title means the product has no sizes
                    boolean hasSize = sizes.size() > 0;
                    boolean SizeWithOutSizeString = hasSize && TextUtils.isEmpty(sizes.get(0).getTitle());

                    if (hasSize && !SizeWithOutSizeString) {
                        // The chosen size returns through onSizeSelectedFromAlert, because this
                        // fragment is the picker's listener.
                        new SizeSelectorAlertManager(WishlistFragment.this).showSelectSizeDialog(getContext(), sizes);

                    } else {
                        //there is no size to choice
                        addProductInBag(Long.valueOf(productSelected.getProductId()), productSelected.getSize());
                    }
                }

                @Override
                public void onFailure(RetrofitError error) {
                    handlerError(error);
                }
            });
        }
    }

    private void addProductInBag(long productId, String size) {
        setVisibleView(3);
        // The bag service is fetched from CartHelper on every add rather than kept from
        // construction.
        bagService = CartHelper.getInstance(getActivity()).setupBagService();
        bagService.addProduct(productId, size, new CancelableCallback<AddProductBagResponse>() {
            @Override
            public void onSuccess(AddProductBagResponse addProductBagResponse, Response response) {
                // The callback can arrive after the fragment is detached, so tagging and the
                // dialog both check isAdded; the price is parsed from the item's price text into a
                // float for the add-to-cart event.
                if(isAdded()){
                    new CheckoutTagger(getContext()).logAddToCart(
                            0,
                            0,
                            productSelected.getName(),
                            productSelected.getProductId(),
                            CurrencyHelper.getFloatPriceFromString(productSelected.getPrice()));
                }
                setVisibleView(1);
                if(isAdded()){
                    showAddToShoppingListDialog();
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    @Override
    public void onCommentEditClick(WishlistAdapter
                                           adapter, WishlistItemModel item, WishlistItemModel.WishlistComment
                                           oldComment, String newCommentString) {
        // Editing sends the same addComment request as a new comment: product code, the
        // replacement text and the item's size, so the server keys the comment by product and
        // size.
        WishListCommentRequest wishListCommentRequest = new WishListCommentRequest();
        wishListCommentRequest.setCode(Long.valueOf(item.getProductId()));
        wishListCommentRequest.setCommentText(newCommentString);
        wishListCommentRequest.setSize(item.getSize());

        setVisibleView(3);
        wishListService.addComment(wishListCommentRequest, new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(1);
                handlerSucessMessage(getString(R.string.fragment_wishlist_comment_update_success));
                // Reloading after success shows the server's copy of the comment rather than
                // editing the adapter row locally.
                loadProductList();

            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });

    }

    @Override
    public void onCommentDeleteClick(WishlistAdapter adapter, WishlistItemModel item, WishlistItemModel.WishlistComment comment) {
        setVisibleView(3);
        // The comment's code is the product code it was built with in
        // handleWishListProductResponseArray; the size is passed together with it to identify the
        // entry.
        wishListService.removeComment(comment.getCode(), item.getSize(), new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(1);
                handlerSucessMessage(getString(R.string.fragment_wishlist_coment_exclusion_success));
                loadProductList();

            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    @Override
    public void onAddCommentClick(WishlistAdapter adapter, WishlistItemModel item, String comment) {
        WishListCommentRequest wishListCommentRequest = new WishListCommentRequest();
        wishListCommentRequest.setCode(Long.valueOf(item.getProductId()));
        wishListCommentRequest.setCommentText(comment);
        wishListCommentRequest.setSize(item.getSize());

        setVisibleView(3);
        wishListService.addComment(wishListCommentRequest, new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(1);
                handlerSucessMessage(getString(R.string.fragment_wishlist_comment_new_success));
                loadProductList();
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    @Override
    public void onRemoveItemClick(WishlistAdapter adapter, WishlistItemModel item) {
        setVisibleView(3);
        // The product id is parsed as an int here, so an id above the int range throws
        // NumberFormatException before any request is sent.
        wishListService.deleteProduct(Integer.valueOf(item.getProductId()), item.getSize(), new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(1);
                handlerSucessMessage(getString(R.string.fragment_wishlist_item_remove_success));
                loadProductList();
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });

    }

    @Override
    public void onProductClick(WishlistAdapter
                                       adapter, WishlistItemModel data) {
        // Opens product detail by id; the wishlist stays on the back stack beneath it.
        startActivity(ProductDetailActivity.newInstance(getActivity(), data.getProductId()));
    }

    @Override
    public void onSizeSelectedFromAlert(String selectedString, SizeSelectorItemModel
            sizeSelectorItemModel) {
        // Relies on onAddToCardClick having stored productSelected before the picker was shown;
        // the picked size replaces the item's empty one.
        addProductInBag(Long.valueOf(productSelected.getProductId()), selectedString);
    }

    @Override
    public void onShareClick(WishlistAdapter
                                     adapter, WishlistItemModel item) {

        ActivityHelper.startShareTextActivity(getActivity(), "Nome roupa");

    }

    @Override
    public void onWarnMeClick(WishlistAdapter
                                      adapter, final WishlistItemModel item) {

        //Prepare to used WarnMeButtonHelper Class
        ArrayList<SizeSelectorItemModel> sizes = new ArrayList<>();
        // The warn-me dialog gets a single entry holding the item's own size, so the user can only
        // ask to be notified for that size.
        sizes.add(new SampleSizeSelectorItemModel(2, item.getSize()));

        WarnMeButtonHelper helper = new WarnMeButtonHelper(new WarnMeButtonHelper.WarnMeButtonHelperListener() {
            @Override
            public String getUserEmail() {
                // The email shown in the dialog comes from the stored user data loaded during the
                // auth flow.
                return UserHelper.getInstance(getActivity()).getUserData().getEmail();
            }

            @Override
            public boolean isSomeWarnMeAndNoAvaiable(ArrayList<SizeSelectorItemModel> sizes) {
                return false;
            }

            @Override
            public void onSendWarnMePerformed(String size, String email) {
                // The request uses the size and email returned by the dialog, which may differ
                // from the item's stored values, while the product code comes from the item
                // captured as final.
                NotifyWhenAvailableRequest notifyWhenAvailableRequest = new NotifyWhenAvailableRequest();
                notifyWhenAvailableRequest.setCode(Integer.parseInt(item.getProductId()));
                notifyWhenAvailableRequest.setSize(size);
                notifyWhenAvailableRequest.setMail(email);
                setVisibleView(3);
                productService.notifyWhenAvailable(notifyWhenAvailableRequest, new CancelableCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid, Response response) {
                        setVisibleView(1);
                        // On success the wishlist is not reloaded; only a snackbar confirms the
                        // request.
                        setWishlistWarnMeSnackbar();
                    }

                    @Override
                    public void onFailure(RetrofitError error) {
                        handlerError(error);
                    }
                });
            }
        });

        // Index 0 preselects the only entry in sizes.
        helper.showWarnMeDialog(getContext(), sizes, 0);
    }

    @Override
    protected void showAddToShoppingListDialog() {
        // Inflated with a null root because AlertDialog supplies its own container for the custom
        // view.
        View alertDialogView = LayoutInflater.from(getContext()).inflate(R.layout.alert_view_added_to_shopping_list, null);
        final AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(getContext())
                .setView(alertDialogView)
                .setPositiveButton(getResources().getText(R.string.fragment_wishlist_go_to_shopping_bag_pop_up), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Replaces the drawer content with the shopping list instead of opening a
                        // new activity.
                        replaceDrawerContentTransaction(ShoppingListFragment.newInstance());
                    }
                })
                .setNegativeButton(getResources().getText(R.string.fragment_wishlist_dismiss_pop_up), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }


    //Shopping List action
    @Override
    public void onClick(View v) {
        replaceDrawerContentTransaction(ShoppingListFragment.newInstance());
    }

    @Override
    public void onPlaceholderButtonClick() {
        // The base handling runs first; then the empty-list placeholder sends the user to home.
        super.onPlaceholderButtonClick();

        //if placeholder show go to home
        replaceDrawerContentTransaction(HomeFragment.newInstance());
    }

    // ---------  LOGIN MODULE ---------
    private List<WishListProductResponse> wishListProductResponses;

    @Override
    public void setResponseData(DeepLinkModel responseData) {
        // Data that needs auth is ignored here and fetched after login instead. The unchecked cast
        // assumes a DeepLinkListModel of wishlist responses; any other DeepLinkModel subtype
        // throws ClassCastException.
        if (!responseData.getNeedAuth()) {
            wishListProductResponses = ((DeepLinkListModel<WishListProductResponse>) responseData).getObjects();
        }
    }
}
