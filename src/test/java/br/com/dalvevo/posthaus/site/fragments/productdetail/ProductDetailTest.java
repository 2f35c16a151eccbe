/*
 * Drives the product page end to end under Robolectric: each test calls ShopTest.server() through
 * open or logIn, builds ProductDetailActivity for a product code, and waits until the page's data
 * has loaded. It then taps views by id, follows the intents, dialogs and fragment changes that
 * result, and checks text and server-side counts. UserHelper and CartHelper are shared singletons,
 * so tests that depend on bag or login state first reset them with loggedOut or logIn. The waits
 * go through idleUntil, which takes a condition and returns whether it came to hold; every such
 * result except the one in reviewCount is asserted.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.activities.ProductDetailActivity;
import br.com.dalvevo.posthaus.site.activities.activities.PhotoBrowserActivity;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.SizeSelector;
import br.com.dalvevo.posthaus.site.models.mock.SampleSizeSelectorItemModel;
import br.com.dalvevo.posthaus.site.models.requests.ReviewAddRequest;
import br.com.dalvevo.posthaus.site.models.requests.login.LoginRequest;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductReviewListResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.LoginResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ProductService;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.Helpers.CartHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import io.techery.properratingbar.ProperRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import retrofit.RetrofitError;
import retrofit.client.Response;

import static br.com.dalvevo.posthaus.site.ShopTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product page and what it opens, against the shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Test
    public void productPageShowsTheProduct() {
        // Product 1001 is reused by several tests, so the exact name, price and installment
        // strings below must match what the server returns for it.
        ProductDetailActivity activity = open("1001");
        ProductDetailFragment page = (ProductDetailFragment) top(activity);
        assertEquals("Vestido Midi Floral Azul", text(activity, R.id.component_product_detail_price_name));
        assertEquals("R$ 139,90", text(activity, R.id.component_product_detail_current_price));
        assertEquals("ou 4x de R$ 34,98 sem juros", text(activity, R.id.component_product_detail_installment));
        // The three counts all come from the loaded product: images in the carousel, one child per
        // color in the color selector, and one entry per size.
        assertEquals(3, page.getImagesCarousel().getImages().size());
        assertEquals(2, page.getColorSelector().getChildCount());
        assertEquals(3, page.mSizeSelector.getSizes().size());
        // find searches the whole subtree for an exact, visible text, so these lines pass wherever
        // in each list or carousel the review or related product is drawn.
        assertTrue(find(activity.findViewById(R.id.fragment_product_detail_rating_list_view), "Tecido leve e caimento lindo."));
        assertTrue(find(activity.findViewById(R.id.fragment_product_detail_top_carousel), "Lenço de Seda Estampado"));
        assertTrue(find(activity.findViewById(R.id.fragment_product_detail_bottom_carousel), "Vestido Midi Floral Vermelho"));

        click(activity, R.id.fragment_product_detail_share_button);
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would not see the share intent again.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Vestido Midi Floral Azul - "));
    }

    @Test
    public void addToBagKeepsTheAnonymousBagAndCountsIt() {
        // Runs before open so that the bag button starts with no anonymous token and a count of
        // zero, even if an earlier test left them set.
        loggedOut();
        ProductDetailActivity activity = open("1003");
        ProductDetailFragment page = (ProductDetailFragment) top(activity);
        UserHelper user = UserHelper.getInstance(activity);

        // Picks the second size on the page itself, so the bag button adds at once instead of
        // asking for a size in a dialog.
        page.mSizeSelector.getChildAt(1).performClick();
        click(activity, R.id.fragment_product_detail_shopping_bag_button);
        // The token becomes non-empty only after the add reaches the server, which is why the test
        // polls rather than checking right away.
        assertTrue(idleUntil(() -> !user.getAnonymousToken().isEmpty()));
        String token = user.getAnonymousToken();
        // The badge's label must read 1 once the first add is done; the second add is then checked
        // for a label of 2.
        assertEquals(1, page.mShoppingListBadge.getLabel());
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Produto adicionado à sacola!"));

        // the second add goes to the same bag
        click(activity, R.id.fragment_product_detail_shopping_bag_button);
        assertTrue(idleUntil(() -> page.mShoppingListBadge.getLabel() == 2));
        // Passes only if the second add kept the token from the first, rather than opening a new
        // anonymous bag.
        assertEquals(token, user.getAnonymousToken());
        assertEquals(2, CartHelper.getInstance(activity).getBagCount());
    }

    @Test
    public void addToWishlistLogsInFirst() {
        loggedOut();
        ProductDetailActivity activity = open("1001");
        // The user is logged out, so tapping the wishlist must first start LoginActivity for a
        // result instead of adding.
        click(activity, R.id.fragment_product_detail_wishlist_button);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // The session has to be stored before the result is delivered, because the page resumes
        // the add when it receives RESULT_OK.
        logIn();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        // The null check comes first because getLatestDialog returns null until some dialog has
        // been created.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Produto adicionado à sua lista de desejos!")));
    }

    @Test
    public void warnMeWhenASoldOutProductArrives() {
        loggedOut();
        ProductDetailActivity activity = open("1005");
        // Product 1005 is sold out, so the bag button carries the warn-me label instead of the
        // add-to-bag label.
        assertEquals("Avise-me quando chegar", text(activity, R.id.fragment_product_detail_shopping_bag_button));
        click(activity, R.id.fragment_product_detail_shopping_bag_button);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CustomLabelEditTextCaption email = dialog.findViewById(R.id.alert_view_product_details_warn_me_email);
        // an e-mail with no @ keeps the dialog open with its caption
        email.setText("cliente.nova.exemplo.example");
        // The click goes through the dialog's own positive button, so the dialog's validation
        // decides whether it closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(email.findViewById(R.id.component_custom_edit_text_view_caption).isShown());
        email.setText("cliente@exemplo.example");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // The success text is looked up from resources, and the test polls because it appears only
        // after the request returns.
        assertTrue(idleUntil(() -> find(activity.getWindow().getDecorView(), activity.getString(R.string.alert_view_product_details_warn_me_success_message))));

        // the sizes set again, two in stock: a button each, the bag's label back, a tap picks its size
        ProductDetailFragment page = (ProductDetailFragment) top(activity);
        // Calling setSizes straight on the fragment rebuilds the selector and the bag button's
        // label without reloading the product.
        page.setSizes(new ArrayList<>(Arrays.asList(new SampleSizeSelectorItemModel(0, "P"), new SampleSizeSelectorItemModel(0, "M"))));
        assertEquals(2, page.mSizeSelector.getChildCount());
        assertEquals(activity.getString(R.string.fragment_product_detail_add_to_bag_button), text(activity, R.id.fragment_product_detail_shopping_bag_button));
        page.mSizeSelector.getChildAt(1).performClick();
        // getSelectedSize returns the model at the tapped child, so child 1 of the two given gives
        // "M".
        assertEquals("M", page.mSizeSelector.getSelectedSize().getTitle());
    }

    @Test
    public void moreDetailsAndMeasurements() {
        ProductDetailActivity activity = open("1001");
        click(activity, R.id.component_product_detail_description_see_full_button);
        // settle lets the fragment transaction run, so that top returns the new fragment and its
        // views can be found by id.
        ShopTest.settle();
        assertTrue(top(activity) instanceof MoreDetailsFragment);
        assertEquals("Vestido Midi Floral Azul", text(activity, R.id.fragment_more_details_product_name));
        // Only a non-zero child count is checked here, so the test does not depend on how many
        // lines or prices the product has.
        assertTrue(((ViewGroup) activity.findViewById(R.id.fragment_more_details_detailed_description)).getChildCount() > 0);
        assertTrue(((ViewGroup) activity.findViewById(R.id.fragment_more_details_detailed_price_list)).getChildCount() > 0);

        // Going back pops MoreDetailsFragment, so the measurement button found next belongs to the
        // product page again.
        activity.onBackPressed();
        ShopTest.settle();
        click(activity, R.id.fragment_product_detail_measurement_button);
        ShopTest.settle();
        assertTrue(top(activity) instanceof MeasurementTableFragment);
        assertTrue(((ViewGroup) activity.findViewById(R.id.fragment_measurement_body_grid)).getChildCount() > 0);
        click(activity, R.id.fragment_measurement_help_button);
        ShopTest.settle();
        assertTrue(top(activity) instanceof MeasurementHelpFragment);
    }

    @Test
    public void reviewsArePagedAndANewOneIsSent() {
        logIn();
        // more reviews than fit one page (5)
        int[] sent = {0};
        // The reviews are posted with the user token of the logIn above and before the page opens,
        // so the page loads with the higher total.
        ProductService reviews = ServiceGenerator.createService(ProductService.class, "https://api.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
        for (int i = 0; i < 5; i++) {
            // The onFailure below is empty, so a failed post shows up only as the wait for five
            // successes failing.
            reviews.addReview(new ReviewAddRequest(1004, 5, "Ótima"), new CancelableCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid, Response response) {
                    sent[0]++;
                }

                @Override
                public void onFailure(RetrofitError error) {
                }
            });
        }
        // All five posts must succeed; fewer leaves sent below 5 and the assertion fails.
        assertTrue(idleUntil(() -> sent[0] == 5));

        ProductDetailActivity activity = open("1004");
        ProductDetailFragment page = (ProductDetailFragment) top(activity);
        // The expected counts are based on the total the page itself loaded, not on a fixed
        // number.
        int total = page.mProductDetailPresenter.getProductDetailsResponse().getReviewsAmount();
        click(activity, R.id.component_product_detail_rating_list_view_link_button);
        ShopTest.settle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.fragment_review_detail_recycler_view);
        // Scrolling to the last adapter item brings the loading footer into view, which is what
        // lets the next page of reviews be fetched.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // summary, button, every review, loading footer
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == total + 3));

        // Scrolling back to position 1 binds the button row, since findViewById only finds the
        // button while its row is laid out.
        list.scrollToPosition(1);
        ShopTest.settle();
        click(activity, R.id.component_reviews_button_view_button);
        ShopTest.settle();
        ((ProperRatingBar) activity.findViewById(R.id.fragment_review_create_stars_view)).getChildAt(3).performClick();
        ((CustomLabelEditTextCaption) activity.findViewById(R.id.fragment_review_create_comments_edit_text)).setText("Veste muito bem.");
        click(activity, R.id.fragment_review_create_send_button);
        // After the send, the review list must become the top fragment again.
        assertTrue(idleUntil(() -> top(activity) instanceof ReviewDetailFragment));
        // The count is read fresh from the server, so it shows that the review was stored, not
        // only that the screen changed.
        assertEquals(total + 1, reviewCount("1004"));
    }

    @Test
    public void photosOpenFullScreenAndComeBackOnTheOneShown() {
        ProductDetailActivity activity = open("1001");
        ProductDetailFragment page = (ProductDetailFragment) top(activity);
        // Calls the carousel's click handler directly, with null in place of a slider view.
        page.getImagesCarousel().onSliderClick(null);
        ShadowActivity.IntentForResult browser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoBrowserActivity.class.getName(), browser.intent.getComponent().getClassName());
        // Masking to the low 16 bits removes the fragment index that the support library puts in
        // the upper bits when a fragment starts an activity for result, leaving the request code
        // the page used.
        assertEquals(3, browser.requestCode & 0xffff);

        // The browser is built from the very intent the page sent, so it sees the same extras and
        // shows the same three images.
        PhotoBrowserActivity photos = Robolectric.buildActivity(PhotoBrowserActivity.class, browser.intent).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) photos.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        click(photos, R.id.view_pager_button);
        // The button in the browser finishes it and sets a result, which shadowOf(photos) then
        // exposes.
        assertTrue(photos.isFinishing());

        // The two activities were built separately, so the browser's result code and intent are
        // handed back to the page by hand.
        shadowOf(activity).receiveResult(browser.intent, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        ShopTest.settle();
        // The page must move its carousel to the photo that was last shown in the browser: item 2
        // here.
        assertEquals(2, page.getImagesCarousel().getCurrentPosition());
    }

    /**
     * A size must be chosen before adding to the bag; a review needs a comment and stars.
     */
    @Test
    public void sizeRequiredBeforeAddingAndReviewValidation() {
        // The anonymous token must start empty, because the assertion at the settle below relies
        // on it.
        loggedOut();
        ProductDetailActivity activity = open("1002");
        ProductDetailFragment page = (ProductDetailFragment) top(activity);
        UserHelper user = UserHelper.getInstance(activity);
        click(activity, R.id.fragment_product_detail_shopping_bag_button);
        Dialog sizes = ShadowDialog.getLatestDialog();
        // The dialog only holds the sizes that can be bought, so its list is shorter than the
        // page's.
        SizeSelector offered = (SizeSelector) sizes.findViewById(R.id.alert_view_select_size_size_selector);
        // only the sizes in stock are offered (P is sold out)
        assertEquals(2, offered.getSizes().size());
        ShopTest.settle();
        // Opening the dialog alone must not create a bag: the token is still empty after
        // everything pending has run.
        assertTrue(user.getAnonymousToken().isEmpty());
        offered.getChildAt(1).performClick();
        assertFalse(sizes.isShowing());
        // The dialog's second choice lands on the page's third size, index 2, because the sold-out
        // size is left out of the dialog's list, so the two selectors count from different lists.
        assertEquals(2, page.mSizeSelector.getSelectedIndex());
        assertTrue(idleUntil(() -> !user.getAnonymousToken().isEmpty()));

        // Product 1002 has no reviews yet, so the write-a-review link is the one in the empty
        // state.
        click(activity, R.id.component_product_detail_rating_list_view_no_review_link_button);
        ShopTest.settle();
        click(activity, R.id.fragment_review_create_send_button);
        ShopTest.settle();
        // The first send has neither a comment nor stars, and the comment is the error shown.
        assertTrue(find(activity.getWindow().getDecorView(), activity.getString(R.string.fragment_review_create_comment_required)));
        ((CustomLabelEditTextCaption) activity.findViewById(R.id.fragment_review_create_comments_edit_text)).setText("Bonito.");
        click(activity, R.id.fragment_review_create_send_button);
        ShopTest.settle();
        // With a comment but still no stars, the rating error is shown next.
        assertTrue(find(activity.getWindow().getDecorView(), activity.getString(R.string.fragment_review_create_rating_required)));
        // nothing was sent: not even the login was asked for
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    // ------------------------------------------------------------------------

    private static ProductDetailActivity open(String code) {
        // Each product test starts the server itself and needs no @Before.
        ShopTest.server();
        // A plain launcher activity provides the Context that ProductDetailActivity.newInstance
        // needs to build its intent.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.newInstance(launcher, code)).setup().get();
        ProductDetailFragment page = (ProductDetailFragment) top(activity);
        // mData stays null until the product request answers, so this waits for the load; settle
        // then lets the views bind it.
        assertTrue(idleUntil(() -> page.mData != null));
        ShopTest.settle();
        return activity;
    }

    private static Fragment top(ProductDetailActivity activity) {
        // Each screen of the flow is a fragment in this one container, so the result is whatever
        // screen is current.
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_menu_fragment_container);
    }

    private static void loggedOut() {
        Context context = RuntimeEnvironment.getApplication();
        UserHelper.getInstance(context).removeLoginData();
        // Clearing the anonymous token and the bag count together means a later add has to create
        // a bag and count from zero.
        UserHelper.getInstance(context).saveAnonymousToken("");
        CartHelper.getInstance(context).saveBagCount(0);
    }

    private static void logIn() {
        ShopTest.server();
        LoginRequest request = new LoginRequest();
        request.setCpfmail("maria@exemplo.example");
        request.setPass("senha123");
        // A one-element array carries the answer out of the callback; onFailure is empty, so a
        // failed login shows only as the wait below failing.
        LoginResponse[] answer = {null};
        ServiceGenerator.createService(UserService.class, "https://ws.shopservice.example", ServiceGenerator.AuthorizationMethod.AUTO)
                .login(request, new CancelableCallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse, Response response) {
                        answer[0] = loginResponse;
                    }

                    @Override
                    public void onFailure(RetrofitError error) {
                    }
                });
        assertTrue(idleUntil(() -> answer[0] != null));
        // The answer is stored through UserHelper, so the app's own code finds the user logged in.
        UserHelper.getInstance(RuntimeEnvironment.getApplication()).saveLoginData(answer[0]);
    }

    private static int reviewCount(String code) {
        // The count starts at -1 as a sign that no answer has come yet.
        int[] count = {-1};
        ServiceGenerator.createService(ProductService.class, "https://api.store.example", ServiceGenerator.AuthorizationMethod.AUTO)
                .listReviews(code, 1, null, new CancelableCallback<ProductReviewListResponse>() {
                    @Override
                    public void onSuccess(ProductReviewListResponse page, Response response) {
                        // The total is taken from the pagination data, so it counts every review
                        // and not only the first page.
                        count[0] = page.getPagination().getTotalReviews();
                    }

                    @Override
                    public void onFailure(RetrofitError error) {
                    }
                });
        // This wait is not asserted: if no answer comes, -1 is returned and the caller's equality
        // check fails.
        idleUntil(() -> count[0] >= 0);
        return count[0];
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener was called, so a view with no
        // handler fails the test here.
        assertTrue(activity.findViewById(id).performClick());
    }

    private static String text(Activity activity, int id) {
        // The cast throws if the id does not name a TextView, which makes the test fail.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Whether a shown TextView under the view holds the text.
     */
    private static boolean find(View view, String text) {
        // Views that are GONE or INVISIBLE stop the search, together with everything under them.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Only an exact match of the whole text counts; a text that only contains it does not.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
