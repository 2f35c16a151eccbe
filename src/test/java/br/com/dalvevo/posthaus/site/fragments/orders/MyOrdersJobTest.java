package br.com.dalvevo.posthaus.site.fragments.orders;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.AccountTestSupport;
import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.activities.OrderChangePaymentTypeActivity;
import br.com.dalvevo.posthaus.site.activities.OrderReviewActivity;
import br.com.dalvevo.posthaus.site.components.BankBill;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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
 * Orders of the server's customer: 500101 (card, delivered, two products) and 500201 (billet,
 * waiting for payment), reached from the drawer's "my orders".
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobTest {

    private MainActivity mActivity;
    private View mRoot;

    @Before
    public void loggedInHome() {
        Application app = RuntimeEnvironment.getApplication();
        AccountTestSupport.cleanSession(app);
        AccountTestSupport.login(app, AccountTestSupport.MARIA);
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mRoot = mActivity.getWindow().getDecorView();
    }

    private MyOrderListFragment openMyOrders() {
        ((DrawerLayout) mActivity.findViewById(R.id.activity_menu_drawer_layout)).openDrawer(Gravity.LEFT, false);
        pass(500);
        click(mRoot, mActivity.getString(R.string.menu_my_orders));
        MyOrderListFragment list = (MyOrderListFragment) mActivity.getCurrentFragment();
        waitFor(() -> list.userOrderResponseList != null && list.mRecycler.getChildCount() > 0);
        return list;
    }

    /** Taps the order's row, as far down the list as it is; answers the details screen. */
    private OrderDetailsFragment openOrder(MyOrderListFragment list, int orderNumber) {
        int position = 0;
        while (list.userOrderResponseList.get(position).getOrderNumber() != orderNumber) {
            position++;
        }
        RecyclerView recycler = list.mRecycler;
        recycler.scrollToPosition(position);
        View number = waitForText(recycler, "Pedido " + orderNumber);
        recycler.findContainingItemView(number).findViewById(R.id.component_orders_list_item_clickable).performClick();
        waitFor(() -> mActivity.getSupportFragmentManager().findFragmentById(R.id.activity_menu_fragment_container) instanceof OrderDetailsFragment);
        OrderDetailsFragment details = (OrderDetailsFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.activity_menu_fragment_container);
        waitFor(() -> details.getView() != null && details.mProductContainer.getChildCount() > 0 && details.getVisibleView() == 1);
        return details;
    }

    @Test
    public void drawerListsTheOrdersAndATapShowsTheDeliveredCardOrder() {
        MyOrderListFragment list = openMyOrders();
        assertTrue(list.mAdapter.getItemCount() >= 2);
        assertNotNull(findText(list.mRecycler, "Status"));

        OrderDetailsFragment details = openOrder(list, 500101);
        assertEquals(2, details.mProductContainer.getChildCount());
        assertNotNull(findText(details.mStatusDefinition, "Entregue"));
        assertEquals(mActivity.getString(R.string.fragment_order_details_payment_mode_credit_card), details.mPaymentModeDt.getText().toString());
        assertEquals("2X", details.mPaymentModeDd.getText().toString());
        assertTrue(details.mOrderTrackingDl.getChildCount() > 0);
        assertFalse(details.mDeliveryAddressName.getText().toString().isEmpty());
        assertEquals(View.GONE, details.mBankBill.getVisibility());
        assertEquals(View.GONE, details.changePaymentButton.getVisibility());
    }

    @Test
    public void billetOrderDetailsFetchTheBillet() {
        OrderDetailsFragment details = openOrder(openMyOrders(), 500201);
        waitFor(() -> details.mBankBill.findViewById(R.id.component_bank_bill_number) != null
                && findText(details.mBankBill, "34191.00500") != null);
        assertEquals(View.VISIBLE, details.changePaymentButton.getVisibility());
    }

    @Test
    public void changeOfPaymentToBilletEndsOnItsConfirmationWithTheBillet() {
        OrderDetailsFragment details = openOrder(openMyOrders(), 500201);
        details.changePaymentButton.performClick();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        OrderChangePaymentTypeActivity change = Robolectric.buildActivity(OrderChangePaymentTypeActivity.class, intent).setup().get();
        View root = change.getWindow().getDecorView();
        waitFor(() -> change.findViewById(R.id.component_radio_payment_type_bill) != null
                && change.findViewById(R.id.component_radio_payment_type_bill).getVisibility() == View.VISIBLE);
        change.findViewById(R.id.component_radio_payment_type_bill).performClick();
        change.findViewById(R.id.fragment_order_change_payment_type_button).performClick();

        waitFor(() -> change.getSupportFragmentManager().findFragmentById(R.id.activity_base_toolbar_layout_fragment_container) instanceof OrderChangePaymentConfirmationFragment);
        waitForText(root, "34191.00500");
        change.findViewById(R.id.fragment_order_change_confirmation_button).performClick();
        Intent home = shadowOf(change).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
