/*
 * Shows an order's details from a UserOrderResponse. The response comes either from the arguments
 * (through the Parceler bundler) or from setResponseData on a deep link, in which case argument
 * injection is skipped. fetchOrderDetails fills the sections and then either requests a billet for
 * a bank bill order that is neither canceled nor invoiced, or checks whether to open the review
 * screen; both billet callbacks also end in that check. The review result comes back through
 * onActivityResult. The host must implement DrawerActionBarListener.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MenuActivity;
import br.com.dalvevo.posthaus.site.activities.OrderChangePaymentTypeActivity;
import br.com.dalvevo.posthaus.site.activities.OrderReviewActivity;
import br.com.dalvevo.posthaus.site.models.presenters.OrderListPresenter;
import br.com.dalvevo.posthaus.site.models.requests.OrderBilletRequest;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderBilletResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.OrderService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import retrofit.RetrofitError;
import retrofit.client.Response;

@FragmentWithArgs
public class OrderDetailsFragment extends BaseOrderDetailsFragment {

    /**
     * Status codes compared in isUserOrderValid to decide whether the billet section is hidden.
     */
    public static final int CANCELED_TYPE = 2;
    public static final int WAITING_BILLING_PROCESS_TYPE = 3;
    public static final int INVOICED_TYPE = 4;

    /**
     * Request code that onActivityResult matches to recognize a return from the review screen.
     */
    public static final int ORDER_REVIEW_REQUEST_CODE = 5;

    private MenuActivity.DrawerActionBarListener mDrawerListener;
    private OrderService mOrderService =
            ServiceGenerator.createService(OrderService.class, "https://ws.storeapi.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

    @Arg(bundler = ParcelerArgsBundler.class)
    UserOrderResponse userOrderResponse;

    private String mBilletNumber;
    /**
     * Set by setResponseData. It only takes effect if that call happens before onViewCreated.
     */
    private boolean isFromDeeplink = false;

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // On the deep link path the arguments are not read, so userOrderResponse keeps the value
        // given by setResponseData.
        if(!isFromDeeplink) {
            FragmentArgs.inject(this);
        }
        fetchOrderDetails();

        // mDrawerListener is assigned in onAttach, which runs before onViewCreated.
        mDrawerListener.setBackButtonActionBar();
        setHasOptionsMenu(true);
    }

    @Override
    protected void redirectToOrderPaymentTypeActivity() {
        Intent orderChangePaymentTypeIntent = OrderChangePaymentTypeActivity
                .createIntent(getContext(), userOrderResponse.getLotNumber(), userOrderResponse.getSequentialNumber());
        startActivity(orderChangePaymentTypeIntent);
    }

    @Override
    protected void redirectToOrderReviewActivity() {
        // The lot and sequential number strings are parsed here, so a non-numeric value throws
        // NumberFormatException before the activity starts.
        Intent orderReviewIntent = OrderReviewActivity.createIntent(
                getContext(),
                userOrderResponse.getOrderNumber(),
                Integer.parseInt(userOrderResponse.getLotNumber()),
                Integer.parseInt(userOrderResponse.getSequentialNumber()));
        startActivityForResult(orderReviewIntent, ORDER_REVIEW_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the review request hides the review button and schedules the
        // message.
        if (requestCode == ORDER_REVIEW_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setReviewOrderButton(null);

            final Handler handler = new Handler();
            // The Handler is bound to the thread that creates it and posts the snackbar 1000 ms
            // later.
            handler.postDelayed(() -> showSnackBarMessage(0,
                    R.string.fragment_order_details_review_success), 1000);
        }
    }

    private void fetchOrderDetails() {
            // With no order data, a deep link falls back to the order list; otherwise nothing is
            // filled in.
            if(userOrderResponse != null) {
                if (isUserOrderValid()) {
                    hideBilletSection();
                }
                setupData();
            }else if(isFromDeeplink){
                replaceDrawerContentTransaction(MyOrderListFragment.newInstance(), false);
            }
    }

    // Payment option 1 is the bank bill
    private boolean isUserOrderValid() {
        // Status code 2 or 4, or any payment option other than 1, gives true and hides the
        // section. For example, code 3 with option 1 gives false and the section stays. A null
        // status gives false whatever the payment option.
        return userOrderResponse.getOrderStatus() != null &&
                (userOrderResponse.getOrderStatus().getCode() == CANCELED_TYPE ||
                userOrderResponse.getOrderStatus().getCode() == INVOICED_TYPE ||
                userOrderResponse.getPaymentOption() != 1);
    }

    private void setupData() {
        OrderListItemModel model = getData();

        setProducts(model);
        setOrderDescriptionList(model);
        setOrderProgress(model);
        setAddressSection(model);
        setPaymentMode(model);
        setPaymentChangeButton(model);
        setReviewOrderButton(model);

        // This check compares the status text with fixed strings, while isUserOrderValid compares
        // status codes.
        if (model.getPaymentOption() == 1
                && !model.getOrderStatus().getText().equals("Cancelado")
                && !model.getOrderStatus().getText().equals("Faturado"))
        {
            // The empty string is not read; onFetchBilletButtonClick builds the request from the
            // order number.
            onFetchBilletButtonClick("");
        } else {
            verifyRedirectToReview();
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        // Sends the screen-open event on every resume, not only the first time.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Meus Pedidos - Detalhes");

        if (userOrderResponse != null)
            setActionBarTitle(getString(R.string.order_title, userOrderResponse.getOrderNumber()));
    }

    public OrderListItemModel getData() {
        return OrderListPresenter.createOrderListItemPresenterFromResponse(this.userOrderResponse);
    }

    @Override
    public void onFetchBilletButtonClick(CharSequence billetNumber) {
        // State 3 is shown while the billet request is pending; both callbacks switch back to 1.
        setVisibleView(3);

        // The last two digits of the order number are the sequential number, the rest is the lot number
        OrderBilletRequest orderBilletRequest = new OrderBilletRequest();
        // For example, order number 123456 gives sequential "56" and lot "1234". A two-digit
        // number leaves an empty lot string that parseInt rejects, and a one-digit number makes
        // substring throw.
        String orderNumber = Integer.toString(userOrderResponse.getOrderNumber());
        String sequential = orderNumber.substring(orderNumber.length() - 2);
        String lotNumber = orderNumber.substring(0, orderNumber.length() - 2);

        orderBilletRequest.setSequentialOrderNumber(Integer.parseInt(sequential));
        orderBilletRequest.setLotNumber(Integer.parseInt(lotNumber));

        mOrderService.generateBillet(orderBilletRequest, new CancelableCallback<OrderBilletResponse>() {
            @Override
            public void onSuccess(OrderBilletResponse orderBilletResponse, Response response) {
                setVisibleView(1);
                mBilletNumber = orderBilletResponse.getBilletNumber();
                mBankBill.setBankBillNumber(mBilletNumber);
                // Success and failure both end here, so the review check runs whatever the billet
                // outcome.
                verifyRedirectToReview();
            }

            @Override
            public void onFailure(RetrofitError error) {
                setVisibleView(1);
                mBankBill.showFetchBankBillNumber();
                verifyRedirectToReview();
            }
        });
    }

    private void verifyRedirectToReview() {
        // All three flags must be true before the review screen opens.
        if (userOrderResponse.isToOrderReview() && userOrderResponse.isDelivered() && userOrderResponse.isAvailableToReview()) {
            redirectToOrderReviewActivity();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement DrawerActionBarListener.
        mDrawerListener = (MenuActivity.DrawerActionBarListener) context;
    }

    @Override
    public void setResponseData(DeepLinkModel responseData) {
        isFromDeeplink = true;
        // Data of another type leaves userOrderResponse unchanged but still marks the deep link.
        // If the response is then null, fetchOrderDetails switches to the order list.
        if(responseData instanceof UserOrderResponse) {
            userOrderResponse = (UserOrderResponse) responseData;
        }
    }
}
