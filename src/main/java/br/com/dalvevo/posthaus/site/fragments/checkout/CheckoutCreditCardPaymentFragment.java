package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.presenters.TypePaymentPresenter;
import br.com.dalvevo.posthaus.site.models.requests.OrderCardFlagRequest;
import br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderCardFlagResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderPaymentOptionsResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.models.view.TypePaymentModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.OrderService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.CardHelper;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Card form of checkout and of an order's payment change: the card flag comes from the server by
 * the number's first six digits, the installments from the card options of that flag. A valid form
 * hands an OrderDecryptedFinishRequest to the host's CheckoutCardSelectionListener.
 */
@FragmentWithArgs
public class CheckoutCreditCardPaymentFragment extends BaseCheckoutCreditCardPaymentFragment {

    private static final int CARD_FLAG_DIGITS = 6;
    private static final int CARD_PAYMENT_TYPE = 0;

    @Arg
    boolean isExpressDelivery;

    /**
     * Null when an order's payment is changed; then paymentList is given.
     */
    @Arg
    Address selectedAddress;

    @Arg(required = false)
    ArrayList<TypePaymentModel> paymentList;

    private OrderService mOrderService = ServiceGenerator.createService(OrderService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    private CheckoutCardSelectionListener mListener;

    /**
     * The flag of the number whose first digits are mFlagPrefix; 0 while unknown.
     */
    private int mCardFlagCode;
    private String mFlagPrefix;
    /**
     * The card options of the flag, in the order the picker lists them.
     */
    private List<TypePaymentModel> mInstallments = new ArrayList<>();
    /**
     * The card fields last sent, kept by this form only (never written to the device's storage).
     */
    private String mSavedCard;
    private String mSavedName;
    private String mSavedDate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (CheckoutCardSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement the correct interface");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentArgs.inject(this);

        // This build has no card scanner.
        mCardScan.setVisibility(View.GONE);
        // A form shown again (Back, or the retry after an error) shows the card restoreCardFields
        // keeps, not the saved view state, which would put one text in every field (their inner
        // views share ids); the flag of its number is asked for again for the new picker.
        mScrollView.setSaveFromParentEnabled(false);
        mFlagPrefix = null;
        restoreCardFields();

        mCreditCard.setFocusChangeListener(hasFocus -> {
            if (!hasFocus && mCreditCard != null) {
                fetchCardFlag();
            }
        });

        if (paymentList != null) {
            onPaymentOptions();
        } else {
            fetchPaymentOptions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Checkout - Cartão de Crédito");
    }

    /**
     * The options of the order's summary, for the delivery address and mode chosen in checkout.
     */
    private void fetchPaymentOptions() {
        if (selectedAddress == null) {
            return;
        }
        setVisibleView(3);
        mOrderService.getSummary(selectedAddress.getCode(), isExpressDelivery, new CancelableCallback<OrderSummaryResponse>() {
            @Override
            public void onSuccess(OrderSummaryResponse summary, Response response) {
                if (!isAdded() || mCardsContainer == null) {
                    return;
                }
                setVisibleView(1);
                paymentList = new ArrayList<>();
                if (summary.getPaymenOptions() != null) {
                    for (OrderPaymentOptionsResponse option : summary.getPaymenOptions()) {
                        paymentList.add(new TypePaymentPresenter(option));
                    }
                }
                onPaymentOptions();
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerErrorWithSpecificPlaceholder(error, 0, () -> fetchPaymentOptions());
            }
        });
    }

    private void onPaymentOptions() {
        showAcceptedFlags();
        if (cardDigits().length() >= CARD_FLAG_DIGITS) {
            fetchCardFlag();
        }
    }

    /**
     * One icon per flag with card options; the flag of the typed number in colour.
     */
    private void showAcceptedFlags() {
        mCardsContainer.removeAllViews();
        List<Integer> flags = new ArrayList<>();
        for (TypePaymentModel option : paymentList) {
            if (option.type() == CARD_PAYMENT_TYPE && !flags.contains(option.cardFlagCode())
                    && CardHelper.getFlagResource(option.cardFlagCode(), false) != 0) {
                flags.add(option.cardFlagCode());
                ImageView icon = new ImageView(getActivity());
                icon.setImageResource(CardHelper.getFlagResource(option.cardFlagCode(), option.cardFlagCode() == mCardFlagCode));
                icon.setContentDescription(String.valueOf(option.cardFlagCode()));
                int margin = (int) getResources().getDimension(R.dimen.margin_extra_small);
                icon.setPadding(0, 0, margin, margin);
                mCardsContainer.addView(icon);
            }
        }
    }

    private String cardDigits() {
        return mCreditCard.getText().replaceAll("[^0-9]", "");
    }

    private void fetchCardFlag() {
        final String digits = cardDigits();
        if (digits.length() < CARD_FLAG_DIGITS) {
            setCardFlag(null, 0);
            return;
        }
        final String prefix = digits.substring(0, CARD_FLAG_DIGITS);
        if (prefix.equals(mFlagPrefix) || paymentList == null) {
            return;
        }
        mOrderService.getCardFlag(new OrderCardFlagRequest(digits), new CancelableCallback<OrderCardFlagResponse>() {
            @Override
            public void onSuccess(OrderCardFlagResponse flag, Response response) {
                if (isAdded() && mCreditCard != null) {
                    setCardFlag(prefix, flag.getCode());
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                if (!isAdded() || mCreditCard == null) {
                    return;
                }
                setCardFlag(null, 0);
                String message = getErrorMessage(error);
                mCreditCard.setErrorCaption(message.isEmpty() ? getString(R.string.fragment_checkout_credit_card_payment_flag_error) : message);
                mCreditCard.setForceError(true);
            }
        });
    }

    /**
     * Shows the flag and puts its card options in the installments picker, the first one chosen;
     * each option reads its quantity and the value of one installment.
     */
    private void setCardFlag(String prefix, int cardFlagCode) {
        mFlagPrefix = prefix;
        mCardFlagCode = cardFlagCode;
        int flagResource = CardHelper.getFlagResource(cardFlagCode, true);
        if (flagResource != 0) {
            mFlagCardPlaceholder.setImageResource(flagResource);
        } else {
            mFlagCardPlaceholder.setImageResource(R.drawable.ic_credit_card_placeholder);
        }

        mInstallments = new ArrayList<>();
        List<String> items = new ArrayList<>();
        if (paymentList != null) {
            for (TypePaymentModel option : paymentList) {
                if (option.type() == CARD_PAYMENT_TYPE && cardFlagCode != 0 && option.cardFlagCode() == cardFlagCode) {
                    mInstallments.add(option);
                    items.add(option.installmentQuantity() == 1
                            ? getString(R.string.fragment_checkout_payment_type_in_cash) + " " + option.installmentValueText()
                            : getString(R.string.fragment_checkout_credit_card_payment_installment_item, option.installmentQuantity(), option.installmentValueText()));
                }
            }
            showAcceptedFlags();
        }
        mPicker.setItems(items);
        mPicker.setText("");
        if (!items.isEmpty()) {
            mPicker.setSelectedItemIndex(0);
        }
    }

    @Override
    protected void onSaveButtonClick() {
        String digits = cardDigits();
        int installment = mPicker.getSelectedItemIndex();
        if (mCardFlagCode == 0 || mFlagPrefix == null || !digits.startsWith(mFlagPrefix)
                || installment < 0 || installment >= mInstallments.size()) {
            showSnackBarMessage(1, R.string.fragment_checkout_credit_card_payment_flag_error);
            fetchCardFlag();
            return;
        }

        // The expiry passed CreditCardExpirationDateValidatable, so it reads MM/yy.
        String expiration = mCreditCardExpirationDate.getText();

        OrderDecryptedFinishRequest request = new OrderDecryptedFinishRequest();
        request.setPaymentType(CARD_PAYMENT_TYPE);
        request.setFreightExpress(isExpressDelivery);
        if (selectedAddress != null) {
            request.setClientAddressSelected(selectedAddress.getCode());
        }
        request.setCardFlagCode(mCardFlagCode);
        request.setCardNumber(Long.parseLong(digits));
        request.setCardPersonName(mFullName.getText().trim());
        request.setCardSafetyCode(mCreditCardCode.getText());
        request.setCardExpirationMonth(Integer.parseInt(expiration.substring(0, 2)));
        request.setCardExpirationYear(2000 + Integer.parseInt(expiration.substring(3, 5)));
        request.setInstallmentQuantity(mInstallments.get(installment).installmentQuantity());

        saveCardFields();
        mListener.onCardFilled(request);
    }

    private void saveCardFields() {
        mSavedCard = mCreditCard.getText();
        mSavedName = mFullName.getText();
        mSavedDate = mCreditCardExpirationDate.getText();
    }

    /**
     * Coming back to the form shows the card typed before, except its security code.
     */
    private void restoreCardFields() {
        if (mSavedCard != null) {
            mCreditCard.setText(mSavedCard);
        }
        if (mSavedName != null) {
            mFullName.setText(mSavedName);
        }
        if (mSavedDate != null) {
            mCreditCardExpirationDate.setText(mSavedDate);
        }
    }

    /**
     * No card scanner is in this build; its button is hidden.
     */
    @Override
    protected void runCardScan() {
    }

    public interface CheckoutCardSelectionListener {
        void onCardFilled(OrderDecryptedFinishRequest orderFinishRequest);
    }
}
