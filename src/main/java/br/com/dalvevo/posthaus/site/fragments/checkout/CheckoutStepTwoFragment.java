/*
 * Shows the second checkout step, where the shopper picks a payment type and can add or remove a
 * discount coupon. On view creation it reads the fragment arguments (address, express flag,
 * total), then asks the order service for the order summary twice: once to fill the payment radio
 * group, discounts and footer price, and once to keep a plain list of payment options for the
 * in-app wallet flow. The footer button then routes to the host activity through
 * CheckoutPaymentSelectionListener, based on the checked radio or, when no type is offered, on
 * whether the net value is zero. Each coupon change reloads the summary so prices and options stay
 * current.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.RadioPaymentType;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.presenters.DiscountItemListPresenter;
import br.com.dalvevo.posthaus.site.models.presenters.TypePaymentPresenter;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderPaymentOptionsResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;
import br.com.dalvevo.posthaus.site.models.view.TypePaymentModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.OrderService;
import br.com.dalvevo.posthaus.site.network.services.PurchaseBagService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.SamsungPayHelper;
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
public class CheckoutStepTwoFragment extends BaseCheckoutStepTwoFragment implements RadioPaymentType.EmptyPaymentTypes {


    /**
     * Host activity, cast in onAttach; every payment choice and coupon update is reported through
     * it.
     */
    private CheckoutPaymentSelectionListener mListener;
    /**
     * Last summary from reloadTotalPriceWithDiscount; the footer click, emptyPayment and the
     * marketing tag read their values from it.
     */
    private OrderSummaryResponse mOrderSummaryResponse;
    private PurchaseBagService mPurchaseBagService = ServiceGenerator.createService(PurchaseBagService.class, "https://ws.shopapi.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    private OrderService mOrderService = ServiceGenerator.createService(OrderService.class, "https://ws.shopapi.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

    @Arg(bundler = ParcelerArgsBundler.class)
    private Address mSelectedAddress;

    @Arg
    String mTotalValue;

    @Arg
    private boolean mIsExpressDelivery;

    /**
     * Filled by setPaymentListFromAPI (empty on failure) and handed to the wallet helper at
     * checkout.
     */
    ArrayList<TypePaymentModel> paymentList;

    @Override
    public void onFooterCallToActionButtonClick() {
        // With no payment type offered, a zero net value lets the order go on without payment; any
        // other amount shows the not-allowed dialog.
        if (!radioPaymentType.hasPaymentType()) {
            if (mOrderSummaryResponse.getOrderNetValue() == 0) {
                mListener.onPrePaymentSelected();
            } else {
                showNotPaymentAllowedDialog();
            }

        } else {
            if (radioPaymentType.isCardChecked()) {
                mListener.onCardClicked();
            } else if (radioPaymentType.isBillChecked()) {
                mListener.onBilletClicked();
            } else if (radioPaymentType.isSpayChecked()) {
                // The helper gets address, amount, freight and the option list before the calls
                // below, which check status, request card info and then open the custom payment
                // sheet, with mListener passed to the transaction callback.
                SamsungPayHelper sph = new SamsungPayHelper(getContext());
                sph.setEndereco(mSelectedAddress);
                sph.setMontante(mOrderSummaryResponse.getOrderNetValue());
                // Freight follows the delivery mode, so an express order charges getExpressFreight
                // and others getFreight.
                sph.setValorFrete(mIsExpressDelivery ? mOrderSummaryResponse.getExpressFreight().getValue() : mOrderSummaryResponse.getFreight().getValue());
                sph.setPaymentList(paymentList);
                sph.getSamsungPayStatus();
                sph.getPaymentManager().requestCardInfo(new Bundle(), sph.returnCardInfo());
                sph.getPaymentManager().startInAppPayWithCustomSheet(sph.makeCustomSheetPaymentInfo(), sph.getTransaction(mListener));
            }
        }
    }

    @Override
    public void onRemoveDiscountDialogPositiveDismissed() {
        setVisibleView(3);
        // On success the shown discount list is cleared and the summary reloaded so prices drop
        // the removed coupon; on failure the list is left as it was.
        mPurchaseBagService.removeCampaign(new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(1);
                mDiscountDl.setItems(new ArrayList<DefinitionListModel>(), isCheckoutStepThree());
                reloadTotalPriceWithDiscount();

                showSnackBarMessage(0, R.string.fragment_checkout_step_three_alert_dialog_remove_coupon_success);
            }

            @Override
            public void onFailure(RetrofitError error) {
                setVisibleView(1);
                showSnackBarMessage(1, R.string.fragment_checkout_step_three_alert_dialog_remove_coupon_error);
            }
        });
    }

    @Override
    public void emptyPayment() {
        if (mOrderSummaryResponse.getOrderNetValue() == 0) {
            showPaymentDialog();
        } else {
            showNotPaymentAllowedDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before the two summary requests, which read mSelectedAddress and
        // mIsExpressDelivery.
        FragmentArgs.inject(this);
        hideTransfer();
        reloadTotalPriceWithDiscount();
        setPaymentListFromAPI();
    }

    @Override
    public void onAddDiscountDialogPositiveDismissed(String code) {
        // Sends the code with an empty second argument and the selected address code; a success
        // message and a reload follow, so the new discount appears in the totals.
        mPurchaseBagService.addCampaignCode(code, "", mSelectedAddress.getCode(), new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                handlerSucessMessage(getString(R.string.fragment_checkout_step_two_coupon_applied));
                reloadTotalPriceWithDiscount();
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    /**
     * Does nothing without an address. Otherwise it fetches the summary and, on success, stores
     * it, rebuilds the payment radios, tags marketing properties, notifies the listener and
     * refreshes discounts and footer price.
     */
    public void reloadTotalPriceWithDiscount() {

        if (mSelectedAddress != null) {
            setVisibleView(3);
            mOrderService.getSummary(mSelectedAddress.getCode(), mIsExpressDelivery, new CancelableCallback<OrderSummaryResponse>() {
                @Override
                public void onSuccess(OrderSummaryResponse orderSummaryResponse, Response response) {
                    // Stored first because tagMarketingUserProperty reads the field rather than
                    // the parameter.
                    mOrderSummaryResponse = orderSummaryResponse;
                    setVisibleView(1);
                    PaymentSetup(orderSummaryResponse);
                    tagMarketingUserProperty();
                    mListener.onCouponApplied(orderSummaryResponse);

                    // The list is rebuilt only when a discount bonus is present, one row per bonus
                    // entry; otherwise the rows already shown stay.
                    if (orderSummaryResponse.getDiscountBonus() != null) {
                        List<DefinitionListModel> discountsList = new ArrayList<>();

                        for (OrderDiscountBonus bonus : orderSummaryResponse.getDiscountBonusSummary()) {
                            discountsList.add(new DiscountItemListPresenter(bonus.getDescription(), bonus.getDiscountBonusValueText()));
                        }

                        mDiscountDl.setItems(discountsList, isCheckoutStepThree());
                    }
                    if (mCheckoutFooter != null) {
                        mCheckoutFooter.setFooterPriceText(orderSummaryResponse.getOrderNetValueText());
                    }
                }

                @Override
                public void onFailure(RetrofitError error) {
                    // The error placeholder retries by calling this method again, which repeats
                    // the whole request.
                    handlerErrorWithSpecificPlaceholder(error, 0, () -> reloadTotalPriceWithDiscount());
                }
            });
        }
    }

    /**
     * Wraps each payment option in a presenter for the radio group; with null or empty options
     * setup is skipped, so the group keeps whatever it showed before.
     */
    private void PaymentSetup(OrderSummaryResponse orderSummaryResponse) {
        ArrayList<TypePaymentModel> typeList = new ArrayList<>();
        if (orderSummaryResponse.getPaymenOptions() != null && !orderSummaryResponse.getPaymenOptions().isEmpty()) {
            for (OrderPaymentOptionsResponse orderPaymentOptionsResponse : orderSummaryResponse.getPaymenOptions()) {
                TypePaymentModel response = new TypePaymentPresenter(orderPaymentOptionsResponse);
                typeList.add(response);
            }

            radioPaymentType.setup(typeList, this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host activity that does not implement the listener fails here with a message
            // naming the activity.
            mListener = (CheckoutPaymentSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement the correct interface");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to this step logs the screen again.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Checkout - Passo 2 - Pagamento");

    }

    private void showPaymentDialog() {
        showAlertDialog(getString(R.string.fragment_checkout_payment_dialog_label));
    }

    private void showNotPaymentAllowedDialog() {
        showAlertDialog(getString(R.string.fragment_checkout_not_allowed_payment_dialog_label));
    }

    /**
     * One OK button that only dismisses the dialog.
     */
    private void showAlertDialog(String message) {
        AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    private void tagMarketingUserProperty() {
        FirebaseOrderProperties firebaseOrderProperties = new FirebaseOrderProperties(getContext(), mOrderSummaryResponse);
        firebaseOrderProperties.sendProperty();
    }

    private void setPaymentListFromAPI() {
        // Makes its own summary request instead of reusing reloadTotalPriceWithDiscount's result;
        // the list stays null until this callback runs.
        mOrderService.getSummary(mSelectedAddress.getCode(), mIsExpressDelivery, new CancelableCallback<OrderSummaryResponse>() {
            @Override
            public void onSuccess(OrderSummaryResponse orderSummaryResponse, Response response) {

                // A new list each time, empty when the response has no options.
                paymentList = new ArrayList<>();
                ArrayList<OrderPaymentOptionsResponse> allPayments = orderSummaryResponse.getPaymenOptions();
                TypePaymentPresenter presenter;
                if (allPayments != null) {
                    for (OrderPaymentOptionsResponse payment : allPayments) {
                        presenter = new TypePaymentPresenter(payment);
                        paymentList.add(presenter);
                    }
                }
            }

            @Override
            public void onFailure(RetrofitError error) {

                paymentList = new ArrayList<>();
            }
        });
    }

    /**
     * Setters used by CheckoutStepTwoFragmentBuilder.injectArguments.
     */
    public void setmSelectedAddress(Address mSelectedAddress) {
        this.mSelectedAddress = mSelectedAddress;
    }

    public void setmIsExpressDelivery(boolean mIsExpressDelivery) {
        this.mIsExpressDelivery = mIsExpressDelivery;
    }

    public void setmTotalValue(String mTotalValue) {
        this.mTotalValue = mTotalValue;
    }

    /**
     * Must be implemented by the host activity; its methods are called from the footer click, the
     * payment transaction and each successful summary reload.
     */
    public interface CheckoutPaymentSelectionListener {
        void onPrePaymentSelected();

        void onBilletClicked();

        void onCardClicked();

        void onCouponApplied(OrderSummaryResponse summary);
        void onPaymentSamsung(int creditAmount, int currencyCode, String serviceID);
    }
}
