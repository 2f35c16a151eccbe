/*
 * Shows the final checkout summary and submits the order. Once the view exists, the arguments are
 * injected and the summary is requested for the chosen address and freight type. On success, a
 * chain of setup methods fills the address, product, payment, freight, discount and footer views
 * from the response and the request, and stores the encryption settings. The footer button later
 * sends the finish request, encrypted when the summary asks for it. A successful result goes to
 * the host, which must implement CheckoutFinishedOrderListener.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomPlaceholder;
import br.com.dalvevo.posthaus.site.components.ShoppingListItem;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.commons.Freight;
import br.com.dalvevo.posthaus.site.models.mock.SampleShoppingListItemModel;
import br.com.dalvevo.posthaus.site.models.presenters.DiscountItemListPresenter;
import br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest;
import br.com.dalvevo.posthaus.site.models.requests.OrderFinishRequest;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderPaymentOptionsResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.view.CheckoutShoppingListItemModel;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.OrderService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.CardHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.SharedPreferencesHelper;
import br.com.dalvevo.posthaus.site.utils.analytics.FirebaseUserProperties;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout.FirebaseOrderProperties;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

@FragmentWithArgs
public class CheckoutStepThreeFragment extends BaseCheckoutStepThreeFragment {
    /**
     * A failed finish with this HTTP status reloads the summary before the usual error handling
     * runs.
     */
    private final static int OUT_OF_STOCK_STATUS_CODE = 510;
    /**
     * Filled from the arguments bundle through Parceler by FragmentArgs.inject; the builder
     * requires it, and fetchSummary does nothing while it is null.
     */
    @Arg(bundler = ParcelerArgsBundler.class)
    private OrderDecryptedFinishRequest orderFinishRequest;
    @Arg(bundler = ParcelerArgsBundler.class)
    private Address selectedAddress;

    /**
     * Set by each successful summary fetch and read by every setup method, by getInstallmentValue
     * and by the finish success path.
     */
    private OrderSummaryResponse orderSummaryResponse;
    /**
     * These three come from the latest summary; until one arrives they keep their defaults of
     * false, zero and null.
     */
    private boolean isCardEncrypted;
    private long deliveryDate;
    private String encryptionKey;
    /**
     * Built once per fragment with user-token authorization; setOrderService can replace it.
     */
    private OrderService orderService = ServiceGenerator.createService(OrderService.class, "https://ws.shop-api.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    /**
     * Assigned in onAttach from the host context.
     */
    CheckoutFinishedOrderListener listener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be injected first because fetchSummary reads orderFinishRequest.
        FragmentArgs.inject(this);
        fetchSummary();
    }

    /**
     * Can run many times: on first display, from the failure placeholder's retry, before a finish
     * when the delivery date is missing, and after an out-of-stock failure.
     */
    private void fetchSummary() {
        if (orderFinishRequest != null) {
            // 3 = loading view
            setVisibleView(3);
            // The summary depends on the selected client address and on whether express freight
            // was chosen.
            orderService.getSummary(orderFinishRequest.getClientAddressSelected(), orderFinishRequest.isFreightExpress(), new CancelableCallback<OrderSummaryResponse>() {
                @Override
                public void onSuccess(OrderSummaryResponse orderSummaryResponse, Response response) {
                    // 1 = content view
                    setVisibleView(1);

                    FirebaseUserProperties fup = new FirebaseUserProperties(getContext());
                    fup.sendMktProperty(orderSummaryResponse.getCampainCode());

                    // Stored before the setup calls, which read this field rather than the
                    // callback parameter.
                    CheckoutStepThreeFragment.this.orderSummaryResponse = orderSummaryResponse;

                    tagMarketingUserProperty();
                    setupAddress();
                    setupProducts();
                    setupEncryptionInfo();
                    setupPaymentMode();
                    setupFreight();
                    setupDiscount();
                    setupFooter();
                }

                @Override
                public void onFailure(RetrofitError error) {
                    // The placeholder's button retries by calling this method again.
                    handlerErrorWithSpecificPlaceholder(error, 0, new CustomPlaceholder.PlaceholderListener() {
                        @Override
                        public void onPlaceholderButtonClick() {
                            fetchSummary();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onFooterCallToActionButtonDtDdButtonClick() {
        setVisibleView(3);
        // Without encryption the request is sent as the decrypted request it was built from; when
        // encryption is required but no delivery date came with the summary, the summary is fetched
        // again and nothing is sent.
        OrderFinishRequest request = orderFinishRequest;

        if (isCardEncrypted && deliveryDate <= 0) {
            fetchSummary();
            return;
        }

        // The encrypted request is built from the decrypted one using the delivery date and key
        // stored by setupEncryptionInfo.
        if (isCardEncrypted && deliveryDate > 0) {
            request = CardHelper.getEncryptedRequest(orderFinishRequest, deliveryDate, encryptionKey, getContext());
        }

        orderService.finishOrder(request, new CancelableCallback<UserOrderResponse>() {
            @Override
            public void onSuccess(UserOrderResponse userOrderResponse, Response response) {
                setVisibleView(1);
                // Any card number, name and date left in the preferences are cleared once the order
                // succeeds; the card form keeps its own copy, so a failed attempt can be retried.
                removeCardFields();
                // The host receives the order result together with the summary and its campaign
                // code.
                listener.onOrderFinished(userOrderResponse, orderSummaryResponse.getCampainCode(), orderSummaryResponse);
            }

            @Override
            public void onFailure(RetrofitError error) {
                // The null checks cover a failure that carries no HTTP response, such as a network
                // error, which skips the reload.
                if (error != null && error.getResponse() != null && error.getResponse().getStatus() == OUT_OF_STOCK_STATUS_CODE) {
                    fetchSummary();
                }

                // Runs for every failure, including the out-of-stock case that also reloaded the
                // summary.
                handlerError(error);
            }
        });
    }

    private void removeCardFields(){
        SharedPreferencesHelper.getInstance(getActivity()).removeObj("card");
        SharedPreferencesHelper.getInstance(getActivity()).removeObj("name");
        SharedPreferencesHelper.getInstance(getActivity()).removeObj("date");
    }

    private void setupFooter() {
        // The total comes straight from the summary's net value text.
        mFooter.setDt(orderSummaryResponse.getOrderNetValueText());

        int installmentQuantity = orderFinishRequest.getInstallmentQuantity();
        // Example: 3 installments give "3 x " followed by the matching option's value text; 1 or
        // fewer show the in-cash string.
        if (installmentQuantity > 1) {
            mFooter.setDd(installmentQuantity + " x " + getInstallmentValue());
        } else {
            mFooter.setDd(getString(R.string.fragment_checkout_payment_type_in_cash));
        }
    }

    private void setupDiscount() {
        // A null or empty bonus list hides the discount list instead of showing it empty.
        if (orderSummaryResponse.getDiscountBonus() != null && !orderSummaryResponse.getDiscountBonus().isEmpty()) {
            List<DefinitionListModel> discounts = new ArrayList<>();
            for (OrderDiscountBonus bonus : orderSummaryResponse.getDiscountBonus()) {
                // Each bonus becomes one description and value row.
                discounts.add(new DiscountItemListPresenter(bonus.getDescription(), bonus.getDiscountBonusValueText()));
            }

            mDiscountDl.setItems(discounts, getIsCheckoutStepThree());
        } else {
            mDiscountDl.setVisibility(View.GONE);
        }
    }

    private void setupFreight() {
        Freight freight;
        // The request's express flag picks which of the summary's two freight entries, and which
        // label, to show.
        if (orderFinishRequest.isFreightExpress()) {
            freight = orderSummaryResponse.getExpressFreight();
            mFreightDt.setText(getString(R.string.fragment_checkout_delivery_type_express));
        } else {
            freight = orderSummaryResponse.getFreight();
            mFreightDt.setText(getString(R.string.fragment_checkout_delivery_type_normal));
        }

        // Without freight data the value is blanked, but the observation text keeps whatever it
        // already held.
        if (freight != null) {
            mFreightDd.setText(freight.getValueText());
            mFreightObs.setText(freight.getTxt());
        } else {
            mFreightDd.setText("");
        }
    }

    private void setupPaymentMode() {
        // Type 0 shows the card details; types 1 and 3 only set the label; any other type leaves
        // these views unchanged.
        if (orderFinishRequest.getPaymentType() == 0) {
            // Example: 3 installments give "3X" and a single one the in-cash string, followed by "
            // no " and the card label.
            String paymentCondition = orderFinishRequest.getInstallmentQuantity() > 1 ? orderFinishRequest.getInstallmentQuantity() + "X" : getString(R.string.fragment_checkout_payment_type_in_cash);
            mPaymentModeDt.setText(paymentCondition + " no " + getString(R.string.fragment_checkout_payment_type_card));
            String cardNumber = String.valueOf(orderFinishRequest.getCardNumber());
            // Values shorter than six characters show a fixed wallet label instead of a masked
            // number; otherwise only the last four characters are kept, so a 16-digit number
            // ending 9012 shows "**** 9012".
            if (cardNumber.length() < 6) {
                mPaymentModeDd.setText("Samsung Pay");
            } else {
                mPaymentModeDd.setText("**** " + cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
            }
            // The flag image is chosen from the request's card flag code.
            mPaymentModeImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), CardHelper.getFlagResource(orderFinishRequest.getCardFlagCode(), true)));
        } else if (orderFinishRequest.getPaymentType() == 1) {
            mPaymentModeDt.setText(getString(R.string.fragment_checkout_payment_type_billet));
        } else if (orderFinishRequest.getPaymentType() == 3) {
            mPaymentModeDt.setText(getString(R.string.fragment_checkout_payment_type_prepayment));
        }
    }

    private void setupProducts() {
        ArrayList<CheckoutShoppingListItemModel> array = new ArrayList<>();

        for (OrderSummaryResponse.OrderItem item : orderSummaryResponse.getOrderItems()) {
            // Fields the summary does not supply are passed as empty strings and zero, and the
            // product description fills two positions.
            array.add(new SampleShoppingListItemModel(
                    item.getProduct().getCode(),
                    item.getProduct().getDescription(),
                    item.getProduct().getDescription(),
                    item.getProduct().getSize(),
                    item.getPriceText(),
                    item.getQuantity(),
                    ImageHelper.getInstance().getImageRightSize(item.getProduct().getImg(), 7),
                    "",
                    "",
                    "",
                    item.getTxt(),
                    "",
                    0.0f));
        }

        // Old rows are cleared first so a repeated fetch does not duplicate the list.
        mProductsContainer.removeAllViews();

        for (CheckoutShoppingListItemModel productItem : array) {
            ShoppingListItem product = new ShoppingListItem(getActivity());
            product.setData(productItem);
            mProductsContainer.addView(product);
        }
    }

    private void setupEncryptionInfo() {
        // Kept in fields because the footer button reads them after the summary call has finished.
        isCardEncrypted = orderSummaryResponse.isCardEncrypted();
        deliveryDate = orderSummaryResponse.getDeliveryDate();
        encryptionKey = orderSummaryResponse.getEncryptionKey();
    }

    private void setupAddress() {
        // Shows the address passed in the arguments, not one taken from the summary.
        String address = selectedAddress.getAddress();
        mDeliveryAddressName.setText(selectedAddress.getRecipientName());
        mDeliveryAddress.setText(address);
    }

    /**
     * Returns the value text of the first payment option whose card flag and installment count
     * both match the request, or an empty string when none matches.
     */
    private String getInstallmentValue() {
        String result = "";
        for (OrderPaymentOptionsResponse option : orderSummaryResponse.getPaymenOptions()) {
            if (option.getCardFlagCode() == orderFinishRequest.getCardFlagCode() && option.getInstallmentQuantity() == orderFinishRequest.getInstallmentQuantity()) {
                result = option.getInstallmentValueText();
                break;
            }
        }
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement the listener; otherwise the cast fails and is
            // rethrown with a clearer message.
            listener = (CheckoutFinishedOrderListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement the correct interface");
        }
    }

    /**
     * INTERFACES
     */
    public interface CheckoutFinishedOrderListener {
        /**
         * Called once per successful finish, with the order result, the summary's campaign code
         * and the summary itself.
         */
        void onOrderFinished(UserOrderResponse orderResponse, String campaignCode, OrderSummaryResponse summary);
    }

    /**
     * ANALYTICS
     */
    @Override
    public void onResume() {
        super.onResume();
        // Sends the screen-open event on every resume, not only on first display.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Checkout - Passo 3 - Resumo");
    }

    private void tagMarketingUserProperty() {
        // Needs the summary already stored, which is why it runs after the field assignment in
        // fetchSummary.
        FirebaseOrderProperties fop = new FirebaseOrderProperties(getContext(), orderSummaryResponse);
        fop.sendProperty();
    }

    /**
     * SETTERS
     **/
    public void setOrderService(OrderService orderService) {
        // Replaces the service made at field initialization; later fetches and finishes go through
        // this one.
        this.orderService = orderService;
    }

    public void setSelectedAddress(Address selectedAddress) {
        // Called by the builder's injectArguments with the value read back from the bundle.
        this.selectedAddress = selectedAddress;
    }

    public void setOrderFinishRequest(OrderDecryptedFinishRequest orderFinishRequest) {
        this.orderFinishRequest = orderFinishRequest;
    }
}
