/*
 * Drives the logged-in customer's order screens end to end under Robolectric. Each test starts
 * from a fresh session and a set-up main activity, opens the order list from the drawer, and taps
 * a row to reach the details fragment. From there it follows the payment-change or review flow
 * into its own activity. Activities the app launches are not started by the framework: the test
 * reads the recorded intent from the shadow and builds the next activity from it by hand.
 * Assertions run only after polling helpers see the views filled by the asynchronous service
 * calls.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import br.com.dalvevo.posthaus.site.AccountTestSupport;
import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.activities.OrderChangePaymentTypeActivity;
import br.com.dalvevo.posthaus.site.activities.OrderReviewActivity;
import br.com.dalvevo.posthaus.site.components.BankBill;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.ReviewListItem;
import br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest;
import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.AddProductBagResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.OrderService;
import br.com.dalvevo.posthaus.site.network.services.PurchaseBagService;
import br.com.dalvevo.posthaus.site.network.services.UserService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Proxy;

import retrofit.Callback;
import retrofit.RetrofitError;

import static br.com.dalvevo.posthaus.site.AccountTestSupport.findText;
import static br.com.dalvevo.posthaus.site.OrdersTestSupport.click;
import static br.com.dalvevo.posthaus.site.OrdersTestSupport.pass;
import static br.com.dalvevo.posthaus.site.OrdersTestSupport.waitFor;
import static br.com.dalvevo.posthaus.site.OrdersTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders of the server's customer: 500101 (card, delivered, two products), 500201 (billet,
 * waiting for payment) and 500301 (delivered), reached from the drawer's "my orders".
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobTest {

    /**
     * Rebuilt before every test; mRoot is its decor view, so text searches cover the whole window
     * and not only the current fragment.
     */
    private MainActivity mActivity;
    private View mRoot;

    @Before
    public void loggedInHome() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears whatever session an earlier test left before logging in, so every test begins
        // from the same logged-in state.
        AccountTestSupport.cleanSession(app);
        AccountTestSupport.login(app, AccountTestSupport.MARIA);
        // setup() runs the activity through create, start and resume, so the home screen and
        // drawer exist before any test touches them.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mRoot = mActivity.getWindow().getDecorView();
    }

    private MyOrderListFragment openMyOrders() {
        ((DrawerLayout) mActivity.findViewById(R.id.activity_menu_drawer_layout)).openDrawer(Gravity.LEFT, false);
        // Pauses after opening the drawer without animation, before the menu entry is looked up by
        // its label and tapped.
        pass(500);
        click(mRoot, mActivity.getString(R.string.menu_my_orders));
        MyOrderListFragment list = (MyOrderListFragment) mActivity.getCurrentFragment();
        // Both conditions matter: a non-null list means the orders arrived, and a child count
        // above zero means rows were bound, which openOrder relies on to find a row's view.
        waitFor(() -> list.userOrderResponseList != null && list.mRecycler.getChildCount() > 0);
        return list;
    }

    /** Taps the order's row, as far down the list as it is; answers the details screen. */
    private OrderDetailsFragment openOrder(MyOrderListFragment list, int orderNumber) {
        // Linear search for the order's index in the loaded list; a number that is not in the list
        // runs past the end and fails with IndexOutOfBoundsException.
        int position = 0;
        while (list.userOrderResponseList.get(position).getOrderNumber() != orderNumber) {
            position++;
        }
        RecyclerView recycler = list.mRecycler;
        // A row that is far down has no view until it is scrolled into range, so the scroll comes
        // before the text lookup.
        recycler.scrollToPosition(position);
        // Waits for the row label, for example "Pedido 500201" for order 500201.
        View number = waitForText(recycler, "Pedido " + orderNumber);
        // Climbs from the label to its containing row and clicks that row's clickable area, not
        // the label itself.
        recycler.findContainingItemView(number).findViewById(R.id.component_orders_list_item_clickable).performClick();
        // The container swaps fragments asynchronously, so this waits until the details fragment
        // has replaced the list before the cast on the next line.
        waitFor(() -> mActivity.getSupportFragmentManager().findFragmentById(R.id.activity_menu_fragment_container) instanceof OrderDetailsFragment);
        OrderDetailsFragment details = (OrderDetailsFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.activity_menu_fragment_container);
        // Waits until the view exists, the product rows are inflated and the fragment reports
        // visible view 1, the state that every caller's assertions read.
        waitFor(() -> details.getView() != null && details.mProductContainer.getChildCount() > 0 && details.getVisibleView() == 1);
        return details;
    }

    @Test
    public void drawerListsTheOrdersAndATapShowsTheDeliveredCardOrder() {
        MyOrderListFragment list = openMyOrders();
        // Checks for at least two rows rather than an exact count.
        assertTrue(list.mAdapter.getItemCount() >= 2);
        assertNotNull(findText(list.mRecycler, "Status"));

        OrderDetailsFragment details = openOrder(list, 500101);
        // Order 500101 has two products, so two product views are inflated.
        assertEquals(2, details.mProductContainer.getChildCount());
        assertNotNull(findText(details.mStatusDefinition, "Entregue"));
        assertEquals(mActivity.getString(R.string.fragment_order_details_payment_mode_credit_card), details.mPaymentModeDt.getText().toString());
        // The installment count of the card order is shown as "2X".
        assertEquals("2X", details.mPaymentModeDd.getText().toString());
        assertTrue(details.mOrderTrackingDl.getChildCount() > 0);
        assertFalse(details.mDeliveryAddressName.getText().toString().isEmpty());
        // A card order shows neither the bank bill nor the payment-change button; order 500201 in
        // the next test shows both.
        assertEquals(View.GONE, details.mBankBill.getVisibility());
        assertEquals(View.GONE, details.changePaymentButton.getVisibility());
    }

    @Test
    public void billetOrderDetailsFetchTheBillet() {
        OrderDetailsFragment details = openOrder(openMyOrders(), 500201);
        // The bill is loaded after the details, so this polls until its number view exists and
        // shows the expected digits.
        waitFor(() -> details.mBankBill.findViewById(R.id.component_bank_bill_number) != null
                && findText(details.mBankBill, "34191.00500") != null);
        // A billet that is still waiting for payment offers the payment change.
        assertEquals(View.VISIBLE, details.changePaymentButton.getVisibility());
    }

    @Test
    public void changeOfPaymentToBilletEndsOnItsConfirmationWithTheBillet() {
        OrderDetailsFragment details = openOrder(openMyOrders(), 500201);
        details.changePaymentButton.performClick();
        // Robolectric records the started intent instead of launching it; building the activity
        // from that intent gives it the same extras.
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        OrderChangePaymentTypeActivity change = Robolectric.buildActivity(OrderChangePaymentTypeActivity.class, intent).setup().get();
        View root = change.getWindow().getDecorView();
        // The radio becomes visible only once the payment options have loaded.
        waitFor(() -> change.findViewById(R.id.component_radio_payment_type_bill) != null
                && change.findViewById(R.id.component_radio_payment_type_bill).getVisibility() == View.VISIBLE);
        change.findViewById(R.id.component_radio_payment_type_bill).performClick();
        change.findViewById(R.id.fragment_order_change_payment_type_button).performClick();

        // On success the confirmation fragment replaces the choice in the toolbar layout's
        // container; the billet digits then appear on it.
        waitFor(() -> change.getSupportFragmentManager().findFragmentById(R.id.activity_base_toolbar_layout_fragment_container) instanceof OrderChangePaymentConfirmationFragment);
        waitForText(root, "34191.00500");
        change.findViewById(R.id.fragment_order_change_confirmation_button).performClick();
        Intent home = shadowOf(change).getNextStartedActivity();
        // Confirming leads home: an intent to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, checked
        // by masking the flags, where a non-zero result means the flag is set.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void reviewOfTheDeliveredOrderAsksTheGradeAndComesBackToTheDetails() {
        // 500301: delivered, not reviewed yet (500101 is left for the deep link to its review)
        OrderDetailsFragment details = openOrder(openMyOrders(), 500301);
        // Order 500301 is delivered and not reviewed, so the review button is offered.
        assertEquals(View.VISIBLE, details.mReviewOrderButton.getVisibility());
        details.mReviewOrderButton.performClick();
        // The ForResult record keeps the intent, which is reused below to deliver the result back
        // to the main activity.
        ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        OrderReviewActivity review = Robolectric.buildActivity(OrderReviewActivity.class, started.intent).setup().get();
        OrderReviewFragment fragment = (OrderReviewFragment) review.getSupportFragmentManager()
                .findFragmentById(R.id.activity_base_toolbar_layout_fragment_container);
        // Order 500301 yields exactly one product row to grade.
        waitFor(() -> fragment.mProductContainer != null && fragment.mProductContainer.getChildCount() == 1);

        // the "recommend" grade is required: nothing is sent without it
        fragment.mSendReviewButton.performClick();
        // The required-field message appears and the activity stays open.
        assertEquals(View.VISIBLE, fragment.mRequiredField.getVisibility());
        assertFalse(review.isFinishing());

        ReviewListItem product = (ReviewListItem) fragment.mProductContainer.getChildAt(0);
        RadioGroup grades = product.findViewById(R.id.component_review_list_item_product_review);
        // Picks the fifth radio of the product's grade group; the line after it fills the opinion
        // text.
        grades.getChildAt(4).performClick();
        ((CustomLabelEditTextCaption) product.findViewById(R.id.component_review_list_item_opinion)).setText("Caimento ótimo");
        // Picks the tenth option of the recommendation group, which satisfies the required field.
        fragment.mRecommendPosthaus.getChildAt(9).performClick();
        fragment.mSendReviewButton.performClick();
        // Sending with all fields filled finishes the activity with RESULT_OK.
        waitFor(review::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());

        // Delivers the result to the main activity, which hands it to the details fragment: the
        // review button hides and the success message is shown.
        shadowOf(mActivity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, details.mReviewOrderButton.getVisibility());
        assertNotNull(waitForText(mRoot, mActivity.getString(R.string.fragment_order_details_review_success)));

        // a review's result, and the user leaves the details at once: the late message is dropped
        details.onActivityResult(OrderDetailsFragment.ORDER_REVIEW_REQUEST_CODE, Activity.RESULT_OK, null);
        ((DrawerLayout) mActivity.findViewById(R.id.activity_menu_drawer_layout)).closeDrawer(Gravity.LEFT, false);
        // Leaves the details straight after a second result; the long pause lets any delayed work
        // that result queued run, and the test fails if that work breaks on a fragment that is no
        // longer added.
        mActivity.onBackPressed();
        pass(1500);
        assertFalse(details.isAdded());
    }

    @Test
    public void changeOfPaymentByCardGoesThroughTheCardForm() {
        // Places a fresh billet order through the services and changes that order's payment, not
        // one of the fixture orders.
        int orderNumber = newBilletOrder();
        OrderDetailsFragment details = openOrder(openMyOrders(), orderNumber);
        details.changePaymentButton.performClick();
        OrderChangePaymentTypeActivity change = Robolectric.buildActivity(OrderChangePaymentTypeActivity.class,
                shadowOf(mActivity).getNextStartedActivity()).setup().get();
        waitFor(() -> change.findViewById(R.id.component_radio_payment_type_credit_card) != null
                && change.findViewById(R.id.component_radio_payment_type_credit_card).getVisibility() == View.VISIBLE);

        // the billet first, with no connection: its error's retry gives back the choice
        OrderService server = ReflectionHelpers.getField(change, "orderService");
        // Swaps the activity's private service for a dynamic proxy: every call takes its last
        // argument as the Retrofit callback, fails it with a network error and returns null, so
        // each request behaves as offline.
        ReflectionHelpers.setField(change, "orderService", Proxy.newProxyInstance(OrderService.class.getClassLoader(),
                new Class<?>[]{OrderService.class}, (proxy, method, args) -> {
                    ((Callback<?>) args[args.length - 1]).failure(RetrofitError.networkError("", new IOException("offline")));
                    return null;
                }));
        change.findViewById(R.id.component_radio_payment_type_bill).performClick();
        change.findViewById(R.id.fragment_order_change_payment_type_button).performClick();
        // The failed billet request shows the error placeholder with its retry button.
        waitFor(() -> change.findViewById(R.id.placeholder_button) != null && change.findViewById(R.id.placeholder_button).isShown());
        // Restores the real service before retrying, so the retry reaches the server.
        ReflectionHelpers.setField(change, "orderService", server);
        change.findViewById(R.id.placeholder_button).performClick();
        // The retry brings back the payment choice, now with the card option shown.
        waitFor(() -> change.findViewById(R.id.component_radio_payment_type_credit_card) != null
                && change.findViewById(R.id.component_radio_payment_type_credit_card).isShown());
        change.findViewById(R.id.component_radio_payment_type_credit_card).performClick();
        change.findViewById(R.id.fragment_order_change_payment_type_button).performClick();

        // a card the server refuses (bad check digit): the error placeholder, whose retry gives
        // back a working form with the card typed before, each text in its own field
        payByCard(change, "4111111111111112");
        // The server refuses the number with the bad check digit, and the error placeholder shows
        // again.
        waitFor(() -> change.findViewById(R.id.placeholder_button) != null && change.findViewById(R.id.placeholder_button).isShown());
        change.findViewById(R.id.placeholder_button).performClick();
        pass(500);
        // The number field formats its text with spaces, so the spaces are stripped before
        // comparing with the typed digits.
        assertEquals("4111111111111112", cardField(change, R.id.fragment_checkout_credit_card_payment_credit_card).getText().replace(" ", ""));
        assertEquals("Maria Souza", cardField(change, R.id.fragment_checkout_credit_card_payment_full_name).getText());
        assertEquals("12/30", cardField(change, R.id.fragment_checkout_credit_card_payment_credit_card_expiration_date).getText());
        // After the retry, the number, name and date are typed back but the security code comes
        // back empty.
        assertEquals("", cardField(change, R.id.fragment_checkout_credit_card_payment_credit_card_code).getText());
        // Sends the form again with a number that the server accepts.
        payByCard(change, "4111111111111111");

        waitFor(() -> change.getSupportFragmentManager().findFragmentById(R.id.activity_base_toolbar_layout_fragment_container)
                instanceof OrderChangePaymentConfirmationFragment);
        pass(500);
        // After a change to card, the confirmation hides its billet section.
        assertEquals(View.GONE, change.findViewById(R.id.fragment_order_change_confirmation_billet).getVisibility());
        UserOrderResponse changed = null;
        // Reads the customer's orders back from the server and keeps the one created for this
        // test.
        for (UserOrderResponse order : AccountTestSupport.<java.util.ArrayList<UserOrderResponse>>call(cb ->
                ServiceGenerator.createService(UserService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN)
                        .listUserOrders(cb))) {
            if (order.getOrderNumber() == orderNumber) changed = order;
        }
        // The order was created with payment type 1 and reads payment option 0 after the switch.
        assertEquals(0, changed.getPaymentOption());
    }

    /**
     * The generic findViewById infers the return type, so no cast is written.
     */
    private static CustomLabelEditTextCaption cardField(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Fills the card form (the holder Maria Souza, 12/30, 123) and sends it. */
    private static void payByCard(Activity change, String number) {
        waitFor(() -> change.findViewById(R.id.fragment_checkout_credit_card_payment_credit_card) != null);
        CustomLabelEditTextCaption card = cardField(change, R.id.fragment_checkout_credit_card_payment_credit_card);
        CustomLabelEditTextCaption name = cardField(change, R.id.fragment_checkout_credit_card_payment_full_name);
        // Each field is focused before its text is set, as a user's typing would do.
        card.getEditText().requestFocus();
        card.setText(number);
        name.getEditText().requestFocus();
        name.setText("Maria Souza");
        cardField(change, R.id.fragment_checkout_credit_card_payment_credit_card_expiration_date).setText("12/30");
        cardField(change, R.id.fragment_checkout_credit_card_payment_credit_card_code).setText("123");
        // Pauses so the typed values are processed before save is pressed.
        pass(1000);
        change.findViewById(R.id.fragment_checkout_credit_card_payment_fragment_save_button).performClick();
    }

    /** A new billet order of the customer (one product), as checkout makes it; answers its number. */
    private static int newBilletOrder() {
        // Puts one product, 1004 in size "M", in the bag first; finishOrder then turns the bag
        // into the order.
        AccountTestSupport.<AddProductBagResponse>call(cb -> ServiceGenerator.createService(PurchaseBagService.class,
                "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN).addProduct(1004, "M", cb));
        OrderDecryptedFinishRequest request = new OrderDecryptedFinishRequest();
        // Payment type 1 and the customer's address 1, the values used for the billet order this
        // method answers.
        request.setPaymentType(1);
        request.setClientAddressSelected(1);
        return AccountTestSupport.<UserOrderResponse>call(cb -> ServiceGenerator.createService(OrderService.class,
                "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN).finishOrder(request, cb)).getOrderNumber();
    }
}
