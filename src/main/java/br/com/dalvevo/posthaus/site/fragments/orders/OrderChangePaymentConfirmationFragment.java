/*
 * Shows the confirmation step after a payment change. When the chosen payment type is the bank
 * bill (1), it requests a billet number for the order and fills the bank bill view with it.
 * onViewCreated first injects the lot number, sequence number and payment type from the arguments
 * bundle, then fetchBilletNumber builds the request from the first two. If the request fails, a
 * fetch button is offered whose click repeats the same request. Copying the number shows a success
 * message, and redirectHome returns to the main activity.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.models.requests.OrderBilletRequest;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderBilletResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.OrderService;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import retrofit.RetrofitError;
import retrofit.client.Response;

@FragmentWithArgs
public class OrderChangePaymentConfirmationFragment extends BaseOrderChangePaymentConfirmationFragment {

    /**
     * Filled by FragmentArgs.inject from the "lotNumber" bundle key and sent as the billet
     * request's lot number.
     */
    @Arg
    int lotNumber;
    @Arg
    int sequenceNumber;
    /**
     * Only the value 1 starts a billet fetch; any other value leaves the bank bill view untouched.
     */
    @Arg
    int typePayment;

    /**
     * Created when the fragment instance is constructed, so each instance has its own service
     * authorized with the user token.
     */
    private OrderService orderService =
            ServiceGenerator.createService(OrderService.class, "https://ws.storeapi.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

        @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the typePayment check, because until then the field keeps its default 0
        // and no fetch would start.
        FragmentArgs.inject(this);

        // 1 is the bank bill payment type
        if (typePayment == 1) {
            fetchBilletNumber();
        }
    }

    private void fetchBilletNumber() {
        // Visibility and loading are set on every call, so a retry from the fetch button shows the
        // loading state again.
        bankBill.setVisibility(View.VISIBLE);
        bankBill.showLoading();

        OrderBilletRequest billetRequest = createBilletRequest();

        orderService.generateBillet(billetRequest, new CancelableCallback<OrderBilletResponse>() {
            @Override
            public void onSuccess(OrderBilletResponse orderBilletResponse, Response response) {
                // Success only sets the number; unlike failure it does not call setVisibleView.
                bankBill.setBankBillNumber(orderBilletResponse.getBilletNumber());
            }

            @Override
            public void onFailure(RetrofitError error) {
                // Failure switches the view state and replaces the loading indicator with the
                // fetch button, which leads back to fetchBilletNumber.
                setVisibleView(1);
                bankBill.showFetchBankBillNumber();
            }
        });
    }

    private OrderBilletRequest createBilletRequest() {
        OrderBilletRequest billetRequest = new OrderBilletRequest();

        billetRequest.setLotNumber(lotNumber);
        billetRequest.setSequentialOrderNumber(sequenceNumber);

        return billetRequest;
    }

    @Override
    public void onFetchBilletButtonClick(CharSequence billetNumber) {
        // The passed billetNumber is ignored; the retry sends a request with the same lot and
        // sequence numbers.
        fetchBilletNumber();
    }

    @Override
    public void onBilletCopied(CharSequence billetNumber) {
        handlerSucessMessage(getString(R.string.BankBill_copied));
    }

    @Override
    public void redirectHome() {
        Intent intentHome = new Intent(getContext(), MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it are finished and it comes to the front.
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentHome);
    }
}
