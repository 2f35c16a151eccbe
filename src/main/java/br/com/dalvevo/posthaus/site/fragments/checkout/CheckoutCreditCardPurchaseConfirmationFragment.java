/*
 * Unwraps the placed order from its arguments and gives the base confirmation screen its values,
 * taken from that order and from the stored user. newInstance wraps the order with Parceler and
 * onCreate unwraps it, so the order getters rely on onCreate having run. For a billet order,
 * onViewCreated shows the billet area and requests its number, and the area's retry calls the same
 * request.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.models.requests.OrderBilletRequest;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderBilletResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderDiscountBonus;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.OrderService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.redirect.ReviewRedirect;

import org.parceler.Parcels;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * "Order placed": the order number, the e-mail the confirmation goes to, the billet number of a
 * billet order (fetched from the server, with copy), the freight note, and the question whether
 * the user likes the app (yes opens the store page, no an e-mail to the shop).
 */
public class CheckoutCreditCardPurchaseConfirmationFragment extends BaseCheckoutCreditCardPurchaseConfirmationFragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ORDER_KEY = "order";
    /**
     * The getTypeOrder value for which the billet area is shown and its number fetched.
     */
    private static final int PAYMENT_TYPE_BILLET = 1;

    private OrderService mOrderService = ServiceGenerator.createService(OrderService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    private UserOrderResponse mOrder;

    public static CheckoutCreditCardPurchaseConfirmationFragment newInstance(UserOrderResponse order) {
        CheckoutCreditCardPurchaseConfirmationFragment fragment = new CheckoutCreditCardPurchaseConfirmationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ORDER_KEY, Parcels.wrap(order));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments Bundle stays with the fragment, so a recreated fragment unwraps the same
        // order here.
        mOrder = Parcels.unwrap(getArguments().getParcelable(ORDER_KEY));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only value 1 shows the billet area; card orders and orders with nothing to pay hide it.
        if (getTypeOrder() == PAYMENT_TYPE_BILLET) {
            mBankBillLayout.setVisibility(View.VISIBLE);
            fetchBilletNumber();
        } else {
            mBankBillLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Checkout - Confirmação");
    }

    /**
     * Shows the loader, then asks the server for the billet of the order's lot and sequential
     * numbers. Both are parsed as int, so they must be numeric strings, e.g. "12" becomes 12.
     */
    private void fetchBilletNumber() {
        mBankBill.showLoading();
        OrderBilletRequest request = new OrderBilletRequest();
        request.setLotNumber(Integer.parseInt(mOrder.getLotNumber()));
        request.setSequentialOrderNumber(Integer.parseInt(mOrder.getSequentialNumber()));
        mOrderService.generateBillet(request, new CancelableCallback<OrderBilletResponse>() {
            @Override
            public void onSuccess(OrderBilletResponse billet, Response response) {
                // Skips the update when the billet view is no longer bound.
                if (mBankBill != null) {
                    mBankBill.setBankBillNumber(billet.getBilletNumber());
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                // The billet area offers to fetch the number again.
                if (mBankBill != null) {
                    mBankBill.showFetchBankBillNumber();
                }
            }
        });
    }

    /**
     * With no stored user data this returns an empty UserResponse, so callers need no null check
     * on the user; its fields may still be null.
     */
    private UserResponse getUser() {
        UserResponse user = UserHelper.getInstance(getActivity()).getUserData();
        return user != null ? user : new UserResponse();
    }

    @Override
    protected String getName() {
        // Example: " first last " trims to "first last" and splits to "first"; a null name gives
        // "".
        String name = getUser().getName();
        // The salutation uses the first name.
        return name != null ? name.trim().split(" ")[0] : "";
    }

    @Override
    protected String getOrderNumber() {
        return mOrder.getOrderNumberString();
    }

    @Override
    protected String getEmail() {
        String email = getUser().getEmail();
        return email != null ? email : "";
    }

    /**
     * An order paid (in part) with an exchange allowance.
     */
    @Override
    protected boolean isExchangeOrder() {
        // A null bonus list counts as no allowance; the first allowance bonus ends the search.
        if (mOrder.getDiscountBonus() != null) {
            for (OrderDiscountBonus bonus : mOrder.getDiscountBonus()) {
                if (bonus.getType() == OrderDiscountBonus.ORDER_DISCOUNT_TYPE_ALLOWANCE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The payment type: 0 card, 1 billet, 3 nothing left to pay.
     */
    @Override
    protected int getTypeOrder() {
        return mOrder.getPaymentOption();
    }

    @Override
    protected String getFreightObs() {
        // A null freight or a null text gives "", so the note is empty instead of failing.
        return mOrder.getFreight() != null && mOrder.getFreight().getTxt() != null ? mOrder.getFreight().getTxt() : "";
    }

    @Override
    protected void onReturnClick() {
        Intent intentHome = new Intent(getContext(), MainActivity.class);
        // CLEAR_TOP goes back to a MainActivity already in the task and finishes the activities
        // above it, instead of stacking a new home screen.
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentHome);
    }

    @Override
    protected void onPositiveReviewClick() {
        new ReviewRedirect(getContext()).redirectToPlayStore();
    }

    @Override
    protected void onNegativeReviewClick() {
        new ReviewRedirect(getContext()).redirectToEmailWithClientCode(String.valueOf(getUser().getClientCode()));
    }

    @Override
    public void onFetchBilletButtonClick(CharSequence billetNumber) {
        // The passed number is not used; the billet is requested again as in onViewCreated.
        fetchBilletNumber();
    }

    @Override
    public void onBilletCopied(CharSequence billetNumber) {
        // BankBill has already told the user that the number was copied.
    }
}
