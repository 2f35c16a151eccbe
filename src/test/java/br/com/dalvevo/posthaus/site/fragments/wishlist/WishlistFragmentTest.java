/*
 * Tests the wishlist screen opened from MainActivity's drawer against a newly created customer.
 * The @Before starts the server, builds MainActivity, creates the customer, logs them in and adds
 * three products through WishListService. Each test then selects the wishlist menu item, waits
 * through rows until the recycler holds the expected number of bound rows, and taps views inside
 * the rows; row forces a layout each time it is called. The bag and the server's answers are read
 * through the same user-token services the app uses, and @After logs out because UserHelper
 * outlives each test.
 */
package br.com.dalvevo.posthaus.site.fragments.wishlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.AccountTestSupport;
import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.activities.ProductDetailActivity;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.models.commons.CommonProductItem;
import br.com.dalvevo.posthaus.site.models.requests.WishListActionRequest;
import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.ShowBagResponse;
import br.com.dalvevo.posthaus.site.models.responses.wishlist.WishListProductAddedResponse;
import br.com.dalvevo.posthaus.site.models.view.MenuChildItemModel;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.PurchaseBagService;
import br.com.dalvevo.posthaus.site.network.services.WishListService;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wishlist opened from the drawer, for a new customer whose list holds a shoe in stock
 * (3001, size 37), a sweater with no stock (1005, M) and jeans saved with no size (2003).
 */
@RunWith(RobolectricTestRunner.class)
public class WishlistFragmentTest {

    /**
     * One activity for the whole test; all waits, dialogs and intents are looked up through it.
     */
    private MainActivity mActivity;
    /**
     * The new customer's e-mail is used to log in and is expected prefilled in the warn-me dialog.
     */
    private String mEmail;

    @Before
    public void newCustomerWithAWishlist() {
        ShopTest.server();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mEmail = AccountTestSupport.newCustomer();
        logIn();
        // Each pair is a product code and a size; the null size saves the jeans with no size
        // chosen.
        for (Object[] product : new Object[][]{{3001, "37"}, {1005, "M"}, {2003, null}}) {
            WishListActionRequest request = new WishListActionRequest((Integer) product[0], 1);
            request.setSize((String) product[1]);
            // The answer is discarded; only the list the server then holds matters to the tests.
            AccountTestSupport.<WishListProductAddedResponse>call(callback -> service(WishListService.class).addProduct(request, callback));
        }
    }

    @After
    public void logOut() {
        // UserHelper is a process-wide singleton: the next tests start logged out
        UserHelper.getInstance(mActivity).logout();
    }

    @Test
    public void drawerWishlistAsksForLoginThenShowsTheProductsByStock() {
        // Logging out again undoes the login of @Before, so the drawer has to ask for login first.
        UserHelper.getInstance(mActivity).logout();
        // The menu item is matched by its id string; the other fields are left blank or null.
        mActivity.onMenuIemSelection(0, new MenuChildItemModel(mActivity.getString(R.string.menu_id_wishlist), null, "", null, "", ""));
        ShadowActivity host = shadowOf(mActivity);
        // peek leaves the intent in the queue, so the get on the next line can still read it.
        assertTrue(ShopTest.idleUntil(() -> host.peekNextStartedActivityForResult() != null));
        Intent login = host.getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The session is stored before RESULT_OK arrives, so the wishlist loads for the logged-in
        // customer.
        logIn();
        host.receiveResult(login, Activity.RESULT_OK, new Intent());
        RecyclerView list = rows(3);
        assertEquals("Tênis Casual Branco", text(row(list, 0), R.id.component_shopping_list_item_name));
        // The shoe is in stock, so its row shows add-to-cart and hides warn-me; the sweater's row
        // below is the reverse.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.component_wishlist_item_add_to_cart_btn).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.component_wishlist_item_warn_me_button).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.component_wishlist_item_add_to_cart_btn).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.component_wishlist_item_warn_me_button).getVisibility());
        // the bag is the one of the customer who has just logged in
        row(list, 0).findViewById(R.id.component_wishlist_item_add_to_cart_btn).performClick();
        assertTrue(ShopTest.idleUntil(() -> bag().size() == 1));
        // Dismissing the confirmation keeps it from covering the screen when the next tap happens.
        latestDialog().dismiss();

        row(list, 0).findViewById(R.id.component_wishlist_item_shopping_list_main_info).performClick();
        Intent product = host.getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The product page receives the code as a string extra named "productCode".
        assertEquals("3001", product.getStringExtra("productCode"));
    }

    @Test
    public void commentsAreAddedEditedAndRemoved() {
        RecyclerView list = openWishlist();
        row(list, 0).findViewById(R.id.component_wishlist_item_add_comment).performClick();
        answerCommentDialog("Presente da Ana");
        // comment rereads the rebound row, and the test polls because the row changes only after
        // the server answers.
        assertTrue(ShopTest.idleUntil(() -> "Presente da Ana".equals(comment(list))));

        row(list, 0).findViewById(R.id.component_wishlist_comment_edit).performClick();
        answerCommentDialog("Presente do João");
        assertTrue(ShopTest.idleUntil(() -> "Presente do João".equals(comment(list))));

        row(list, 0).findViewById(R.id.component_wishlist_comment_delete).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row can be null while the list is rebinding; once the comment is deleted, the
        // add-comment button is visible again.
        assertTrue(ShopTest.idleUntil(() -> row(list, 0) != null
                && row(list, 0).findViewById(R.id.component_wishlist_item_add_comment).getVisibility() == View.VISIBLE));
    }

    @Test
    public void productsGoToTheBagOrAskForWarningsOrLeaveTheList() {
        RecyclerView list = openWishlist();
        // the shoe has its size: it goes to the bag at once
        row(list, 0).findViewById(R.id.component_wishlist_item_add_to_cart_btn).performClick();
        assertTrue(ShopTest.idleUntil(() -> bag().size() == 1));
        latestDialog().dismiss();
        // the jeans have none: the sizes in stock are offered first
        row(list, 2).findViewById(R.id.component_wishlist_item_add_to_cart_btn).performClick();
        // The size dialog appears asynchronously, so the test polls for a dialog holding the size
        // selector before reading it.
        assertTrue(ShopTest.idleUntil(() -> latestDialog().findViewById(R.id.alert_view_select_size_size_selector) != null));
        ViewGroup sizes = latestDialog().findViewById(R.id.alert_view_select_size_size_selector);
        // The second size offered for the jeans is "40", and that tap is what the bag is then
        // checked against.
        assertEquals("40", ((TextView) sizes.getChildAt(1).findViewById(R.id.component_size_selector_item_text)).getText().toString());
        sizes.getChildAt(1).performClick();
        assertTrue(ShopTest.idleUntil(() -> bag().size() == 2));
        // The jeans are the second product in the bag, after the shoe added first.
        assertEquals("40", bag().get(1).getSize());
        latestDialog().dismiss();

        // the sweater has no stock: a warning is asked for the customer's e-mail
        row(list, 1).findViewById(R.id.component_wishlist_item_warn_me_button).performClick();
        AlertDialog warnMe = latestDialog();
        // The dialog must come prefilled with the logged-in customer's e-mail, so a single tap
        // sends it.
        assertEquals(mEmail, ((CustomLabelEditTextCaption) warnMe.findViewById(R.id.alert_view_product_details_warn_me_email)).getText());
        warnMe.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String sent = mActivity.getString(R.string.fragment_wishlist_item_send_email);
        // shows does not check visibility, unlike the find helper of the product tests, and
        // compares the whole text.
        assertTrue(ShopTest.idleUntil(() -> shows(mActivity.getWindow().getDecorView(), sent)));

        // removing asks first; the list then holds two products
        row(list, 1).findViewById(R.id.component_shopping_list_item_price_exclude_button).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The remove is confirmed in a dialog and only then sent, so the count drops to two after
        // the answer.
        assertTrue(ShopTest.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // The jeans move up to position 1 once the sweater is gone, and rows(2) waits for the new
        // layout.
        assertEquals("Calça Jeans Reta", text(rows(2).getChildAt(1), R.id.component_shopping_list_item_name));
    }

    private RecyclerView openWishlist() {
        // The customer is still logged in from @Before, so no login screen comes first.
        mActivity.onMenuIemSelection(0, new MenuChildItemModel(mActivity.getString(R.string.menu_id_wishlist), null, "", null, "", ""));
        return rows(3);
    }

    private RecyclerView rows(int count) {
        assertTrue(ShopTest.idleUntil(() -> {
            RecyclerView list = mActivity.findViewById(R.id.fragment_wishlist_recycler);
            // The list only counts as ready when it exists, has an adapter, holds exactly count
            // items and its last row is bound.
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() != count) {
                return false;
            }
            return row(list, count - 1) != null;
        }));
        // The list is looked up again, because the one inside the lambda cannot be returned.
        return mActivity.findViewById(R.id.fragment_wishlist_recycler);
    }

    /**
     * The row's view, laid out at once (rows that change are bound again in the next layout).
     */
    private static View row(RecyclerView list, int position) {
        // A spec of 0 is UNSPECIFIED with a size of 0, and the tall layout box gives every row
        // room to get a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The holder is null when the position is not laid out, which the callers treat as not
        // ready yet.
        return holder == null ? null : holder.itemView;
    }

    private String comment(RecyclerView list) {
        View row = row(list, 0);
        // Either step can be null while the row rebinds, and then null is returned instead of
        // throwing.
        View text = row == null ? null : row.findViewById(R.id.component_wishlist_comment_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    private void answerCommentDialog(String comment) {
        AlertDialog dialog = latestDialog();
        ((CustomLabelEditTextCaption) dialog.findViewById(R.id.alert_view_wishlist_comment)).setText(comment);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static AlertDialog latestDialog() {
        // The cast throws if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * What the login screen does on success: the session and the customer's data are kept.
     */
    private void logIn() {
        AccountTestSupport.login(mActivity, mEmail);
    }

    private List<CommonProductItem> bag() {
        // The bag is shown with null as the first argument; a null product list becomes empty, so
        // size checks work on an empty bag.
        ShowBagResponse bag = AccountTestSupport.call(callback -> service(PurchaseBagService.class).showBag(null, callback));
        return bag.getProducts() == null ? new ArrayList<>() : bag.getProducts();
    }

    private static <S> S service(Class<S> type) {
        // The user token means each call is made for the customer logged in at that moment.
        return ServiceGenerator.createService(type, "https://ws.storefront.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    }
}
