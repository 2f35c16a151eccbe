/*
 * Lists the signed-in user's orders. On view creation it runs an authentication request; on
 * success it either shows a list already supplied through setResponseData or fetches the orders
 * from the user service. The orders are kept in userOrderResponseList and turned into item models
 * for the adapter, and a click opens order details by its position in that same list. A failed
 * authentication sends the user to login, and a cancelled login pops this screen off the back
 * stack. An empty list switches to a placeholder whose button leads home.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import br.com.dalvevo.posthaus.site.adapters.OrderListAdapter;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.models.presenters.OrderListPresenter;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkListModel;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyOrderListFragment extends BaseMyOrdersFragment {

    /**
     * Raw orders, held in the same order as the adapter's items so that a click position indexes
     * straight into this list. It is set by getData or setResponseData and stays null until one of
     * them runs.
     */
    List<UserOrderResponse> userOrderResponseList;

    public static MyOrderListFragment newInstance() {
        return new MyOrderListFragment();
    }

    /**
     * Service that uses user-token authorization, created once per fragment instance when its
     * fields initialise.
     */
    UserService userService = ServiceGenerator.createService(UserService.class,
            "https://ws.storefront.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAuthCallback = new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(3);
                // A list supplied earlier by setResponseData is shown without a network call;
                // otherwise getData fetches it.
                if (userOrderResponseList != null) {
                    handleUserOrderResponseArray(userOrderResponseList);
                } else {
                    getData();
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                // A failed authentication request leads straight to the login flow.
                goToLogin();
            }
        };
        UserHelper.getInstance(getActivity()).executeAuthRequest(mAuthCallback);

        // The back button is set only when a drawer listener is present.
        if(drawerListener != null){
            drawerListener.setBackButtonActionBar();
        }
        // This lets the fragment take part in the activity's options menu.
        setHasOptionsMenu(true);
    }
    @Override
    public void onOrderListItemClick(OrderListAdapter orderListAdapter, int position, OrderListItemModel orderListItemModel) {
            // This works because handleUserOrderResponseArray builds the adapter data from this
            // list in order, so position i in the adapter is element i of userOrderResponseList.
            Fragment newFragment = new OrderDetailsFragmentBuilder(userOrderResponseList.get(position)).build();
            replaceDrawerContentTransaction(newFragment);
    }

    public void getData() {
        setVisibleView(3);
        userService.listUserOrders(new CancelableCallback<ArrayList<UserOrderResponse>>() {
            @Override
            public void onSuccess(ArrayList<UserOrderResponse> userOrderResponses, Response response) {
                // The field is stored before handling, because handleUserOrderResponseArray reads
                // it.
                userOrderResponseList = userOrderResponses;
                handleUserOrderResponseArray(userOrderResponses);
            }

            @Override
            public void onFailure(RetrofitError error) {
                // The retry lambda calls getData again, restarting the whole fetch from
                // setVisibleView(3).
                handlerErrorWithSpecificPlaceholder(error, 0, () -> getData());
            }
        });
    }

    /**
     * The emptiness test reads the userOrderResponseList field, so that field must be non-null on
     * entry; both callers pass that same list as the argument.
     */
    private void handleUserOrderResponseArray(List<UserOrderResponse> userOrderResponses) {
        // Zero orders selects view 2 and sets the placeholder with 4 and this fragment; otherwise
        // view 1 shows the list.
        if (userOrderResponseList.size() == 0) {
            setVisibleView(2);
            getPlaceholder().set(4, this);
        } else {
            setVisibleView(1);

            ArrayList<OrderListItemModel> array = new ArrayList<>();
            // Each response becomes one OrderListItemModel, so three orders give three adapter
            // rows in the same order.
            for (UserOrderResponse orderResponse : userOrderResponses) {
                array.add(OrderListPresenter.createOrderListItemPresenterFromResponse(orderResponse));
            }
            mAdapter.setData(array);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes the screen-open event each time the fragment resumes.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Meus Pedidos");
    }

    @Override
    protected void loginCancelled() {
        // isAdded guards the getActivity call, which returns null once the fragment is detached.
        if (isAdded()) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onPlaceholderButtonClick() {
        // The base handling runs first, then the drawer content is replaced with a new
        // HomeFragment.
        super.onPlaceholderButtonClick();
        replaceDrawerContentTransaction(HomeFragment.newInstance());
    }

    @Override
    public void setResponseData(DeepLinkModel responseData) {
        // The cast assumes the deep link supplied a DeepLinkListModel. The stored list is then
        // shown on the next successful authentication instead of being fetched.
        userOrderResponseList = ((DeepLinkListModel) responseData).getObjects();
    }

}
