/*
 * Runs the first checkout step. Once an auth request succeeds, it picks a delivery address: the
 * one already selected, the injected argument, or the user's principal address fetched from the
 * server. It then requests an order summary for that address and delivery mode. Each summary
 * response rebuilds the screen model with the visible freight options, updates the footer total,
 * reselects the radio and rewires its listeners, so that changing the delivery mode fetches the
 * summary again. mSelectedAddress and mIsExpressDelivery are shared by the network callbacks, the
 * radio listeners and the footer action, and the host activity must implement the listener
 * interface that receives address-change requests and the final selection.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.commons.Freight;
import br.com.dalvevo.posthaus.site.models.mock.SampleCheckoutStepOneModel;
import br.com.dalvevo.posthaus.site.models.mock.SampleDeliveryModeModel;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.models.view.DeliveryModeModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.OrderService;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout.CheckoutTagger;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout.FirebaseOrderProperties;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

@SuppressWarnings("deprecation")
@FragmentWithArgs
public class CheckoutStepOneFragment extends BaseCheckoutStepOneFragment {

    /**
     * Both services use user-token authorization, so their calls only make sense after the auth
     * request started in onViewCreated succeeds.
     */
    private OrderService mOrderService = ServiceGenerator.createService(OrderService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    private UserService mUserService = ServiceGenerator.createService(UserService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    private CheckoutDeliveryAddressSelectionListener mListener;
    private OrderSummaryResponse mOrderSummaryResponse;
    /**
     * Sent with every summary request and handed to the listener on the footer action; the radio
     * listeners and the footer click rewrite it.
     */
    private boolean mIsExpressDelivery;
    private String mTotalValue;
    /**
     * Cleared on the first successful summary, so the start-checkout event and the bonus dialog
     * happen once per fragment instance, not on each refetch caused by a mode or address change.
     */
    private boolean mStartCheckoutFlag = true;

    /**
     * Required argument; injection throws IllegalStateException when the bundle lacks it.
     */
    @Arg
    Address address;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the auth callback, which reads address.
        FragmentArgs.inject(this);

        mAuthCallback = new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(3);
                // Address priority: an already selected address wins, then the argument; only when
                // both are null is the principal address fetched from the server.
                if(mSelectedAddress == null && address == null){
                    fetchUserData();
                }else if(mSelectedAddress == null){
                    mSelectedAddress = address;
                    fetchSummary();
                }else{
                    fetchSummary();
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                goToLogin();
            }
        };

        UserHelper
                .getInstance(getActivity())
                .executeAuthRequest(mAuthCallback);
    }

    private void fetchUserData(){
        setVisibleView(3);
        mUserService.getUserData(new CancelableCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse userResponse, Response response) {
                setVisibleView(1);
                // A null response leaves the view at state 1 and no summary is requested.
                if(userResponse != null){
                    mSelectedAddress = userResponse.getPrincipalAddress();
                    fetchSummary();
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                // The retry action repeats the whole user-data request.
                handlerErrorWithSpecificPlaceholder(error, 0, () -> {
                    fetchUserData();
                });
            }
        });
    }

    private void fetchSummary(){
        // With no address there is nothing to ask for, so the call does nothing; this also covers
        // setSelectedAddress(null).
        if(mSelectedAddress != null && mOrderService != null) {
            setVisibleView(3);
            mOrderService.getSummary(mSelectedAddress.getCode(), mIsExpressDelivery, new CancelableCallback<OrderSummaryResponse>() {
                @Override
                public void onSuccess(OrderSummaryResponse orderSummaryResponse, Response response) {
                    mOrderSummaryResponse = orderSummaryResponse;
                    // The response may arrive after the fragment is detached. UI work is then
                    // skipped, but the response is still kept for the footer action.
                    if(getActivity() != null && isAdded()) {
                        tagMarketingUserProperty();
                        setVisibleView(1);

                        if (mStartCheckoutFlag) {
                            mStartCheckoutFlag = false;
                            new CheckoutTagger(getContext()).logStartCheckout(orderSummaryResponse);
                            // Only the first discount bonus is inspected, and the dialog appears
                            // only when its type is the allowance type.
                            if (orderSummaryResponse.getDiscountBonus().size() > 0) {
                                OrderDiscountBonus discount = orderSummaryResponse.getDiscountBonus().get(0);
                                if (discount.getType() == OrderDiscountBonus.ORDER_DISCOUNT_TYPE_ALLOWANCE)
                                    showBonusDialog(discount.getDiscountBonusValueText());
                            }

                        }

                        Freight normalFreigth = orderSummaryResponse.getFreight();
                        Freight expressFreight = orderSummaryResponse.getExpressFreight();
                        ArrayList<DeliveryModeModel> deliveryModels = new ArrayList<>();
                        // Hidden freight options are left out, so list positions are not fixed:
                        // when normal freight is hidden, express takes index 0.
                        if (!orderSummaryResponse.getFreight().isHidden()) {
                            deliveryModels.add(new SampleDeliveryModeModel(getString(R.string.fragment_checkout_step_one_normal_delivery), normalFreigth.getValueText(), normalFreigth.getTime()));
                        }
                        if (!orderSummaryResponse.getExpressFreight().isHidden()) {
                            deliveryModels.add(new SampleDeliveryModeModel(getString(R.string.fragment_checkout_step_one_express_delivery), expressFreight.getValueText(), expressFreight.getTime()));
                        }
                        // The address reported by the summary replaces the local selection, so
                        // later requests and the footer action use it.
                        mSelectedAddress = orderSummaryResponse.getDeliveryClientAddress();
                        SampleCheckoutStepOneModel model = new SampleCheckoutStepOneModel(mSelectedAddress != null ? mSelectedAddress.getAddress() : "",
                                mSelectedAddress != null ? mSelectedAddress.getRecipientName() : "",
                                deliveryModels,
                                orderSummaryResponse.getFreightText());

                        setData(model);

                        mTotalValue = orderSummaryResponse.getOrderNetValueText();
                        if (mCheckoutFooter != null) {
                            mCheckoutFooter.setFooterPriceText(mTotalValue);
                        }

                        if (mRadio != null) {
                            // Index 1 is express only when both options are listed.
                            if (mIsExpressDelivery) {
                                mRadio.selectIndex(1);
                            } else {
                                mRadio.selectIndex(0);
                            }
                            // Listeners are replaced on each summary and capture that response.
                            // Index 0 is express when normal freight is hidden, so its checked
                            // state maps directly. Otherwise index 0 unchecked means express.
                            // Example: with both visible, checking index 1 unchecks index 0, which
                            // fires with b=false and sets express to true.
                            mRadio.getRadioButtonGroupItem(0).getRadioButton().setOnCheckedChangeListener((compoundButton, b) -> {
                                mIsExpressDelivery = orderSummaryResponse.getFreight().isHidden() ? b : !b;
                                fetchSummary();
                            });


                            // A second button exists only when both freight options are visible.
                            if (mRadio.size() > 1) {
                                mRadio.getRadioButtonGroupItem(1).getRadioButton().setOnCheckedChangeListener((compoundButton, b) -> {
                                    mIsExpressDelivery = b;
                                    fetchSummary();
                                });
                            }
                        }
                    }
                }

                @Override
                public void onFailure(RetrofitError error) {
                    if(getActivity() != null && isAdded()) {
                        // The retry repeats the request with whatever address and mode are current
                        // at that moment.
                        handlerErrorWithSpecificPlaceholder(error, 5, () -> {
                            fetchSummary();
                        });
                    }
                }
            });
        }
    }

    private void tagMarketingUserProperty() {

        // Reads the stored response, so it must run after mOrderSummaryResponse is assigned.
        FirebaseOrderProperties props = new FirebaseOrderProperties(getContext(), mOrderSummaryResponse);

        props.sendProperty();

    }




    @Override
    protected void onChangeAddressClick() {
        // mListener is the activity cast in onAttach.
        mListener.onAddressChange(mSelectedAddress);
    }

    @Override
    public void onFooterCallToActionButtonClick() {
        // Recomputes the mode from the radio rather than the flag: index 1 is express, and so is
        // index 0 when normal freight is hidden. Relies on a summary having arrived, since
        // mOrderSummaryResponse and mRadio are read directly.
        mIsExpressDelivery = mRadio.getSelectedIndex() == 1 || (mOrderSummaryResponse.getFreight().isHidden() && mRadio.getSelectedIndex() == 0);
        // True only when the items total is exactly zero; the text sent alongside is the items
        // total, not the net value shown in the footer.
        boolean isFreeShipping = mOrderSummaryResponse.getOrderItemsTotalValue() == 0;
        mListener.onAddressSelection(mSelectedAddress, mIsExpressDelivery, mOrderSummaryResponse.getOrderItemsTotalValueText(), isFreeShipping);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A failed cast is rethrown with the activity's description, so a wrong host fails at
            // attach time rather than at the first click.
            mListener = (CheckoutDeliveryAddressSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement the correct interface");
        }
    }

    public interface CheckoutDeliveryAddressSelectionListener {
        void onAddressChange(Address pAddress);

        void onAddressSelection(Address address, boolean mIsExpressDelivery, String totalAmount, boolean isFreeShipping);
    }

    /**
     * Meant for the host after an address change; the refetch may then replace the address with
     * the one the summary reports.
     */
    public void setSelectedAddress(Address addressSelected) {
        mSelectedAddress = addressSelected;
        fetchSummary();
    }

    private void showBonusDialog(String text){
        // The bonus value text is formatted into the dialog's string resource.
        final AlertDialog alert = AlertDialogBuilderFactory.getBuilder(getContext())
                .setMessage(getActivity().getString(R.string.fragment_checkout_bonus_dialog_label, text))
                .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss())
                .create();
        alert.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen-view event is pushed on every resume, including returns from other screens.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Checkout - Passo 1 - Endereço");
    }
}
