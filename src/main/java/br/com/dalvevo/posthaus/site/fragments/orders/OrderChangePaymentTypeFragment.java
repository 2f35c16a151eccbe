/*
 * Loads the payment options for one order and shows them in radioPaymentType, then sends the user
 * to card entry or to bank bill confirmation. onViewCreated injects the lot and sequential
 * numbers, and setupData requests the options. On success the response is stored and turned into
 * presenters; on failure a retry placeholder is shown. chooseNextStep reports the installment
 * total to the host and branches on the checked option. The host context must implement all three
 * listener interfaces, which onAttach checks.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import br.com.dalvevo.posthaus.site.activities.OrderChangePaymentTypeActivity;
import br.com.dalvevo.posthaus.site.components.RadioPaymentType;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutCreditCardPaymentFragmentBuilder;
import br.com.dalvevo.posthaus.site.models.presenters.TypePaymentPresenter;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderTypePayment;
import br.com.dalvevo.posthaus.site.models.view.TypePaymentModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.OrderService;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import retrofit.RetrofitError;
import retrofit.client.Response;

@FragmentWithArgs
public class OrderChangePaymentTypeFragment extends BaseOrderChangePaymentTypeFragment
        implements RadioPaymentType.EmptyPaymentTypes {

    private OnPaymentTotalValuePicked paymentPickedListener;
    private OnRefreshFragment refreshFragmentListener;
    private OnCardEncryption cardEncryptionListener;
    /**
     * Kept so handleResponse can read the list after the callback has stored it.
     */
    private List<OrderTypePayment> orderTypePaymentsResponse;
    /**
     * Replaced on each successful load. chooseCard filters it and also passes the whole list to
     * the card fragment.
     */
    private ArrayList<TypePaymentModel> typePaymentPresenterArrayList = new ArrayList<>();

    /**
     * Stored as a string and parsed with Integer.parseInt in setupData, so a non-numeric value
     * throws NumberFormatException there.
     */
    @Arg
    String lotNumber;
    @Arg
    String sequentialNumber;

    OrderService mOrderService = ServiceGenerator.createService(OrderService.class,
            "https://ws.storeapi.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

    /**
     * Implemented by the host so it receives the installment total before the next step starts.
     */
    public interface OnPaymentTotalValuePicked {
        void setTotalValue(float totalValue);
    }

    public interface OnRefreshFragment {
        void refreshFragment(BaseFragment fragment);
    }

    /**
     * Receives the encryption settings of the first card option found.
     */
    public interface OnCardEncryption {
        void setEncryptionData(String encryptionKey, long serverDate, boolean isCardEncryptionOnServer);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentArgs.inject(this);

        setupData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // All three casts share one try, so a context missing any of the interfaces gives the same
        // ClassCastException, which names the context but not the interface.
        try {
            paymentPickedListener = (OnPaymentTotalValuePicked) context;
            refreshFragmentListener = (OnRefreshFragment) context;
            cardEncryptionListener = (OnCardEncryption) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString() + " must implement the correct interface");
        }
    }

    @Override
    public void onDetach() {
        paymentPickedListener = null;
        refreshFragmentListener = null;
        super.onDetach();

    }

    private void setupData() {
        // State 3 is shown while the request is pending; success switches to 1.
        setVisibleView(3);
        mOrderService.getListPaymnetOptions(Integer.parseInt(lotNumber), Integer.parseInt(sequentialNumber), new CancelableCallback<List<OrderTypePayment>>() {
            @Override
            public void onSuccess(List<OrderTypePayment> orderTypePaymentsResponse, Response response) {
                setVisibleView(1);
                OrderChangePaymentTypeFragment.this.orderTypePaymentsResponse = orderTypePaymentsResponse;
                handleResponse();
            }

            @Override
            public void onFailure(RetrofitError error) {
                // The retry action calls setupData again, which repeats the whole request.
                handlerErrorWithSpecificPlaceholder(error, 5, () -> setupData());
            }
        });
    }

    /**
     * Starts a fresh list on each successful load, so only the latest options are shown.
     */
    private void handleResponse() {
        // A fresh list is built each time, so chooseCard only ever sees the options from the
        // latest load.
        typePaymentPresenterArrayList = new ArrayList<>();
        for (OrderTypePayment orderTypePayment : orderTypePaymentsResponse) {
            typePaymentPresenterArrayList.add(new TypePaymentPresenter(orderTypePayment));
        }

        // Passes this as the EmptyPaymentTypes callback, whose emptyPayment shows placeholder 5.
        radioPaymentType.setup(typePaymentPresenterArrayList, this);
    }

    @Override
    protected void chooseNextStep() {
        // The total is sent before branching, even when neither card nor bill is checked and
        // nothing else happens.
        paymentPickedListener.setTotalValue(radioPaymentType.totalInstallment());
        if (radioPaymentType.isCardChecked()) {
            chooseCard();
        } else if (radioPaymentType.isBillChecked()) {
            chooseBillet();
        }
    }

    private void chooseCard() {
        // type 0 is the card payment type
        List<TypePaymentModel> payments = StreamSupport.stream(typePaymentPresenterArrayList)
                .filter(typePaymentModel -> typePaymentModel.type() == 0)
                .collect(Collectors.toList());
        // With no card option in the list, the click does nothing.
        if (payments.size() > 0) {
            TypePaymentModel firstPayment = payments.get(0);

            // The option's deliveryDate value is passed as the serverDate argument.
            cardEncryptionListener.setEncryptionData(firstPayment.cardEncryptionKey(),
                    firstPayment.deliveryDate(),
                    firstPayment.isCardEncrypted());
            BaseFragment cardFragment = new CheckoutCreditCardPaymentFragmentBuilder(false, null)
                    .paymentList(typePaymentPresenterArrayList)
                    .build();

            // The host is told about the new fragment before it replaces the activity content.
            refreshFragmentListener.refreshFragment(cardFragment);
            replaceActivityContentTransaction(cardFragment);
        }
    }

    private void chooseBillet() {
        Activity activity = getActivity();

        // Only an OrderChangePaymentTypeActivity host is asked to show the billet confirmation;
        // any other host gets no action.
        if (activity instanceof OrderChangePaymentTypeActivity) {
            ((OrderChangePaymentTypeActivity) activity).bankBilletConfirmation();
        }
    }

    @Override
    public void emptyPayment() {
        showCustomPlaceholder(5, this);
    }
}
