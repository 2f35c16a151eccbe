/*
 * Shopping list screen that loads the bag from the purchase bag service and shows its products,
 * the first freight option and the totals. On each onResume it picks the service's authorization
 * from the login state and reads the saved CEP. It then renders a bag handed in by a deep link if
 * there is one, or else fetches the bag. Quantity changes and removals call the service, and
 * whether they succeed or fail the bag is fetched again so the list matches the server. mCep is
 * shared by every fetch, including placeholder retries and refetches after edits, and is saved for
 * the user each time a bag response is shown.
 */
package br.com.dalvevo.posthaus.site.fragments.shoppingList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.CheckoutActivity;
import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.adapters.ShoppingListAdapter;
import br.com.dalvevo.posthaus.site.components.CustomPlaceholder;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.fragments.productdetail.ProductDetailFragment;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.commons.CommonProductItem;
import br.com.dalvevo.posthaus.site.models.commons.Freight;
import br.com.dalvevo.posthaus.site.models.mock.SampleShoppingListFooterModel;
import br.com.dalvevo.posthaus.site.models.mock.SampleShoppingListItemModel;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.ShowBagResponse;
import br.com.dalvevo.posthaus.site.models.view.ShoppingListItemModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.PurchaseBagService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.CartHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShoppingListFragment
        extends BaseShoppingListFragment {

    public static ShoppingListFragment newInstance(){
        return new ShoppingListFragment();
    }

    public ShoppingListFragment() {
        super();
    }

    /**
     * Null until the first onResume; after that it holds the saved CEP or the one typed in the
     * freight dialog, with its dashes, since fetchBag strips them only for the request.
     */
    private String mCep = null;

    /**
     * Created in onResume for either a logged user or an anonymous token; fetchBag uses it only
     * when mHasAnyToken is true.
     */
    PurchaseBagService mBagService;

    /**
     * Set to true in onResume when there is a login or a non-empty anonymous token; nothing here
     * sets it back to false.
     */
    private boolean mHasAnyToken;

    /* Deep link data; shown on the next onResume instead of fetching the bag */
    private ShowBagResponse mShowBagResponse;

    /* When false, the next fetch error shows a message instead of the connection
    placeholder; set back to true after that error */
    private boolean mShowConnectionPlaceholder = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();

        UtilsGTM.pushOpenScreenEvent(getActivity(), "Lista de compras");

        // Logged users get user-token authorization. Anonymous users get a service only if they
        // already hold an anonymous token; otherwise fetchBag shows the empty bag.
        if (!UserHelper.getInstance(getActivity()).isLogged()){
            if (!UserHelper.getInstance(getActivity()).getAnonymousToken().isEmpty()){
                mHasAnyToken = true;
                mBagService = ServiceGenerator.createService(PurchaseBagService.class, "https://ws.storeapi.example", ServiceGenerator.AuthorizationMethod.ANONYMOUS);
            }
        } else {
            mHasAnyToken = true;
            mBagService = ServiceGenerator.createService(PurchaseBagService.class, "https://ws.storeapi.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
            mLoginListener.onLoginInfoUpdated();
        }

        mCep = UserHelper.getInstance(getActivity()).getUserCEP();
        // Deep link data is used once and then cleared, so any later resume fetches the bag from
        // the service.
        if (mShowBagResponse != null) {
            handleShowBagResponse(mShowBagResponse);
            mShowBagResponse = null;
        } else {
            fetchBag(mCep);
        }
    }

    @Override
    protected void updateBadgeNumber() {
        CartHelper.getInstance(getActivity()).updateBagCount(mShoppingListBadge);
    }

    // region CallBacks
    @Override
    public void onCounterValueChanged(AdapterView.OnItemSelectedListener onClickListener, int position, ShoppingListItemModel shoppingListItemModel, int newValue) {
        shoppingListItemModel.getQty();
        // The quantity sent is newValue plus one, so a newValue of 0 requests quantity 1; the item
        // is identified by code and size, and the callback refetches the bag afterwards.
        mBagService.changeQtyProduct(shoppingListItemModel.getCode(), shoppingListItemModel.getSize(), newValue+1, getCallBackAction(getString(R.string.fragment_shopping_list_qty_changed)));
    }

    @Override
    public void onImageClick(ShoppingListAdapter shoppingListAdapter, int position, ShoppingListItemModel shoppingListItemModel) {
        // The numeric product code is turned into a string because the detail screen takes a
        // String.
        replaceDrawerContentTransaction(ProductDetailFragment.newInstance(Integer.toString(shoppingListItemModel.getCode())));
    }

    @Override
    public void onExcludeButtonClick(ShoppingListAdapter onClickListener, int position, ShoppingListItemModel shoppingListItemModel) {
        mBagService.deleteProduct(shoppingListItemModel.getCode(), shoppingListItemModel.getSize(), getCallBackAction(getString(R.string.fragment_shopping_list_item_removed)));
    }

    // endregion

    @Override
    protected void onCheckoutButtonClick() {
        // Anonymous users are sent to login with the goToCheckout extra set; logged users start
        // checkout with request code 6, which onActivityResult handles.
        if (!UserHelper.getInstance(getActivity()).isLogged()) {
            Intent it = new Intent(getActivity(), LoginActivity.class);
            it.putExtra("goToCheckout", true);
            getActivity().startActivity(it);

        } else {
            startActivityForResult(new Intent(getContext(), CheckoutActivity.class), 6);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When checkout returns RESULT_OK, checkout starts again with the returned address under
        // the same code 6, so each OK result comes back here; other result codes for 6 end the
        // flow, and other request codes go to super.
        if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result must carry data with the address extra.
                final Intent intent = CheckoutActivity.createIntent(getContext(), (Address) data.getSerializableExtra(CheckoutActivity.ADDRESS_KEY));
                startActivityForResult(intent, 6);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onComputeFreightDialogPositiveDismissed(String data) {
        mCep = data;
        // The typed CEP replaces mCep for this fetch and later ones, and turning off the
        // placeholder makes a failure of this one fetch go through handlerError instead of the
        // connection placeholder.
        mShowConnectionPlaceholder = false;
        fetchBag(mCep);
    }

    /**
     *
     * @param cep The CEP that will be used; dashes are removed before sending.
     */
    private void fetchBag(String cep) {
        // A CEP such as 01310-100 is sent as 01310100; a null CEP goes to showBag as null.
        if (cep !=null) cep = cep.replace("-", "");

        if (mHasAnyToken) {
            // View state 3 stays while the request runs, until handleShowBagResponse switches to
            // state 1 or an error handler takes over.
            setVisibleView(3);

            mBagService.showBag(cep, new CancelableCallback<ShowBagResponse>() {
                @Override
                public void onSuccess(ShowBagResponse bagResponse, Response response) {
                    // The response can arrive after the fragment is detached or its view is
                    // destroyed, when the activity and views it touches are gone.
                    if (!isAdded() || getView() == null) return;
                    handleShowBagResponse(bagResponse);
                }

                @Override
                public void onFailure(RetrofitError error) {
                    if (!isAdded()) return;

                    if (mShowConnectionPlaceholder) {
                        handlerErrorWithSpecificPlaceholder(error, 0, new CustomPlaceholder.PlaceholderListener() {
                            @Override
                            public void onPlaceholderButtonClick() {
                                // A retry reads mCep at click time, so it uses the latest CEP
                                // entered in the dialog.
                                fetchBag(mCep);
                            }
                        });
                    } else {
                        handlerError(error);
                        // Only the fetch right after a dialog entry gets the message treatment;
                        // later failures show the placeholder again.
                        mShowConnectionPlaceholder = true;
                    }
                }
            });
        } else { // Para casos aonde nem o anonimo fez uma request
            showEmptyBag();
        }
    }

    private void handleShowBagResponse (ShowBagResponse response) {
        // Saving here stores a CEP only when a bag response is shown, whether it came from a fetch
        // or from a deep link.
        UserHelper.getInstance(getActivity()).saveUserCep(mCep);
        CartHelper.getInstance(getActivity()).saveBagCount(response);
        CartHelper.getInstance(getActivity()).updateBagCount(mShoppingListBadge);

        setVisibleView(1);

        ArrayList<ShoppingListItemModel> array = new ArrayList<>();
        // A null product list is treated as an empty bag and shows the empty placeholder.
        if (response.getProducts() != null) {
            for (CommonProductItem product : response.getProducts()) {
                array.add(new SampleShoppingListItemModel(
                        product.getCode(),
                        product.getName(),
                        product.getName(),
                        product.getSize().trim(),
                        product.getPriceText(),
                        product.getQty(),
                        ImageHelper.getInstance().getImageRightSize(product.getImg(), 7),
                        "",
                        "",
                        "",
                        product.getTxt(),
                        product.getPriceFromText(),
                        product.getPriceFrom()));
            }

            setShoppingListItems(array);

            if (response.getFreights() != null && !response.getFreights().isEmpty()) {
                // Only the first freight option is shown.
                Freight freight = response.getFreights().get(0);
                // The row shows the delivery time in days, the CEP as stored with its dashes, and
                // the freight price text.
                setShoppingListFooter(new SampleShoppingListFooterModel(
                        freight.getTime() + " " + getString(R.string.fragment_shopping_list_days),
                        "CEP: " + mCep,
                        freight.getValueText()));
            }

            setFooterInfo(response.getTotalPriceText(), response.getInstallmentText());
        } else {
            showEmptyBag();
        }

        // On the empty path this clears any rows left from an earlier response.
        setShoppingListItems(array);

    }

    @Override
    public void onPlaceholderButtonClick() {
        super.onPlaceholderButtonClick();
        replaceDrawerContentTransaction(HomeFragment.newInstance());
    }

    private void showEmptyBag () {
        setVisibleView(2);
        // The placeholder's button calls back into onPlaceholderButtonClick on this fragment.
        getPlaceholder().set(1, this);
    }

    /**
     * View state 4 is set when the callback is built, which is right before each service call; the
     * string given, a message resource in both callers, is passed to handlerSucessMessage on
     * success.
     */
    private Callback<Void> getCallBackAction(final String fadeOutTime) {
        setVisibleView(4);
        return new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(1);
                handlerSucessMessage(fadeOutTime);
                // Both outcomes refetch the bag, so the list shows the server's state whether or
                // not the change was applied.
                fetchBag(mCep);
            }

            @Override
            public void onFailure(RetrofitError error) {
                setVisibleView(1);
                handlerError(error);
                fetchBag(mCep);
            }
        };
    }


    /* Public Methods */

    @Override
    public void setResponseData (DeepLinkModel responseData) {
        // The deep link model for this screen is cast to a bag response and only stored; the next
        // onResume renders it instead of fetching.
        mShowBagResponse = (ShowBagResponse) responseData;
    }
}
