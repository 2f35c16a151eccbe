/*
 * Runs the checkout flow as a sequence of fragments inside one toolbar activity, which acts as the
 * listener for each step. The first step gets the address passed in the intent. Choosing an
 * address leads to payment selection, or straight to order review for pre-payment. A card, a
 * billet or the onPaymentSamsung payload each build an OrderDecryptedFinishRequest and open the
 * review step, and finishing the order logs the purchase and shows a confirmation. The address,
 * delivery speed, total and payment type chosen along the way are kept in fields that later steps
 * read.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import br.com.dalvevo.posthaus.site.fragments.address.SelectAddressFragment;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutCreditCardPaymentFragment;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutCreditCardPaymentFragmentBuilder;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutCreditCardPurchaseConfirmationFragment;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepOneFragment;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepOneFragmentBuilder;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepThreeFragment;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepThreeFragmentBuilder;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepTwoFragment;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepTwoFragmentBuilder;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.utils.Helpers.ActivityHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout.CheckoutTagger;

import com.google.firebase.perf.metrics.AppStartTrace;

public class CheckoutActivity extends BaseToolbarActivity implements CheckoutStepOneFragment.CheckoutDeliveryAddressSelectionListener,
        SelectAddressFragment.CheckoutAddressChangeListener, CheckoutStepTwoFragment.CheckoutPaymentSelectionListener,CheckoutStepThreeFragment.CheckoutFinishedOrderListener, CheckoutCreditCardPaymentFragment.CheckoutCardSelectionListener {

    private CheckoutStepOneFragment mCheckoutStepOneFragment;
    private CheckoutStepTwoFragment mCheckoutStepTwoFragment;
    private CheckoutStepThreeFragment mCheckoutStepThreeFragment;

    /**
     * Key for the address extra, used both on the starting intent and on the result returned by
     * onAddressChangeSelected.
     */
    public static String ADDRESS_KEY = "addressKeyBundle";

    /**
     * Set when the confirmation is shown; it switches back and up from popping steps to going
     * home.
     */
    private boolean mOrderFinished = false;

    private Address mSelectedAddress;
    /**
     * Payment type code written into the finish request: the methods below use 0 for card and for
     * onPaymentSamsung, 1 for billet and 3 for pre-payment.
     */
    private int mOrderPaymentType;
    private String mTotalValue;
    private boolean mIsExpressDelivery;

    public static Intent createIntent(Context context, Address address) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra(ADDRESS_KEY, address);
        return intent;
    }

    @Override
    public Fragment initContentFragment() {
        mOrderFinished = false;
        // The address extra may be absent; mSelectedAddress then stays null and step one is built
        // with null.
        if (getIntent().getSerializableExtra(ADDRESS_KEY) != null) {
            mSelectedAddress = (Address) getIntent().getSerializableExtra(ADDRESS_KEY);
        }
        mCheckoutStepOneFragment = CheckoutStepOneFragmentBuilder.newCheckoutStepOneFragment(mSelectedAddress);
        return mCheckoutStepOneFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Starts login for a user who is not logged in, then continues creating this activity as
        // usual.
        if (!UserHelper.getInstance(this).isLogged()) {
            ActivityHelper.startActivity(this, LoginActivity.class);
        }
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onAddressSelection(Address address, boolean isExpressDelivery, String totalValue, boolean prePayment) {
        mSelectedAddress = address;
        mIsExpressDelivery = isExpressDelivery;
        mTotalValue = totalValue;
        if (!prePayment) {
            mCheckoutStepTwoFragment = new CheckoutStepTwoFragmentBuilder(isExpressDelivery, address, totalValue).build();
            setContentFragment(mCheckoutStepTwoFragment, true);
        } else {
            onPrePaymentSelected();
        }
    }

    @Override
    public void onAddressChange(Address address) {
        // Opens the address picker with the given address already passed to it, on the back stack
        // so back returns to step one.
        SelectAddressFragment fragment = SelectAddressFragment.newInstance();
        fragment.onAddressSaved(address);
        setContentFragment(fragment, true);
    }

    @Override
    public void onAddressChangeSelected(Address address) {
        mSelectedAddress = address;
        mCheckoutStepOneFragment.setSelectedAddress(address);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(ADDRESS_KEY, address);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onCardClicked() {
        mOrderPaymentType = 0;
        // Card payment needs card details first, so this opens the card form; review comes later
        // through onCardFilled.
        setContentFragment(new CheckoutCreditCardPaymentFragmentBuilder(mIsExpressDelivery,mSelectedAddress).build(),true);
    }

    @Override
    public void onBilletClicked() {
        mOrderPaymentType = 1;
        // Billet needs no extra data, so the finish request is built here from the stored delivery
        // choice and address code, and review opens directly.
        OrderDecryptedFinishRequest finishRequest = new OrderDecryptedFinishRequest();
        finishRequest.setPaymentType(mOrderPaymentType);
        finishRequest.setFreightExpress(mIsExpressDelivery);
        finishRequest.setClientAddressSelected(mSelectedAddress.getCode());

        setContentFragment(new CheckoutStepThreeFragmentBuilder(finishRequest, mSelectedAddress).build(),true);
    }

    @Override
    public void onPaymentSamsung(int installmentQty, int cardFlag, String payload) {
        mOrderPaymentType = 0;
        OrderDecryptedFinishRequest finishRequest = new OrderDecryptedFinishRequest();
        finishRequest.setCardFlagCode(cardFlag);
        finishRequest.setInstallmentQuantity(installmentQty);
        finishRequest.setPaymentType(0);
        // The address code is set only when an address has been chosen; otherwise the request
        // leaves it unset.
        if ( mSelectedAddress != null ) {
            finishRequest.setClientAddressSelected(mSelectedAddress.getCode());
        }

        finishRequest.setFreightExpress(mIsExpressDelivery);
        finishRequest.setPaymentType(mOrderPaymentType);
        finishRequest.setSamsungPayload(payload);

        mCheckoutStepThreeFragment = new CheckoutStepThreeFragmentBuilder(finishRequest, mSelectedAddress).build();
        setContentFragment(mCheckoutStepThreeFragment, true);
    }

    @Override
    public void onPrePaymentSelected() {
        // Pre-payment builds the same request as billet but with type 3, and keeps the review
        // fragment in a field.
        mOrderPaymentType = 3;
        OrderDecryptedFinishRequest finishRequest = new OrderDecryptedFinishRequest();
        finishRequest.setPaymentType(mOrderPaymentType);
        finishRequest.setFreightExpress(mIsExpressDelivery);
        finishRequest.setClientAddressSelected(mSelectedAddress.getCode());

        mCheckoutStepThreeFragment = new CheckoutStepThreeFragmentBuilder(finishRequest, mSelectedAddress).build();
        setContentFragment(mCheckoutStepThreeFragment, true);
    }

    @Override
    public void onCouponApplied(OrderSummaryResponse orderSummaryResponse) {
        // Only the stored total changes; this method opens no new screen.
        mTotalValue = orderSummaryResponse.getOrderNetValueText();
    }

    @Override
    public void onOrderFinished(UserOrderResponse userOrderResponse, String campaignCode, OrderSummaryResponse orderSummaryResponse) {
        // The purchase is logged first, then mOrderFinished is set before the confirmation opens,
        // so from then on back and up lead home.
        new CheckoutTagger(this).logPurchase(userOrderResponse, campaignCode, orderSummaryResponse);
        mOrderFinished = true;
        setContentFragment(CheckoutCreditCardPurchaseConfirmationFragment.newInstance(userOrderResponse), true);
    }

    @Override
    public void onCardFilled(OrderDecryptedFinishRequest orderFinishRequest) {
        // The card form hands over a complete request, so it goes to review unchanged together
        // with the stored address.
        setContentFragment(new CheckoutStepThreeFragmentBuilder(orderFinishRequest, mSelectedAddress).build(),true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = false;
        switch (item.getItemId()) {
            // When the order is not finished, this case falls through to default, so up behaves as
            // in the base class and pops one step.
            case android.R.id.home:
                if(mOrderFinished){
                    goHome();
                    returnValue = true;
                    break;
                }
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    public void onBackPressed() {
        // After the order is finished, back leaves checkout for the main screen instead of
        // returning to earlier steps.
        if(mOrderFinished)
            goHome();
        else super.onBackPressed();
    }

    private void goHome(){
        Intent intentHome = new Intent(this, MainActivity.class);
        // If a MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP brings it forward and
        // closes the activities above it, this one included.
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentHome);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Records the create time in the app-start trace before the base class sets up the layout
        // and the first step.
        AppStartTrace.setLauncherActivityOnCreateTime("br.com.dalvevo.posthaus.site.activities.CheckoutActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("br.com.dalvevo.posthaus.site.activities.CheckoutActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("br.com.dalvevo.posthaus.site.activities.CheckoutActivity");
        super.onStart();
    }
}
