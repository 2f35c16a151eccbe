/*
 * Each test builds one activity straight from an intent with Robolectric and checks what it loaded
 * or shows: the URL its WebView last loaded, the toolbar title, or the fragment in the toolbar
 * layout's container. When one screen starts another, as the home link does with the video, the
 * test takes the queued intent and builds that activity itself, since Robolectric only records
 * started activities.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import br.com.dalvevo.posthaus.site.AccountTestSupport;
import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.adapters.CategoryGridAdapter;
import br.com.dalvevo.posthaus.site.fragments.myaccount.MyAccountMenuFragment;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.remoteconfig.RemoteConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The toolbar screens of the info branch: the web page, the birthday video (deep link 450 from
 * home), and the home and account screens started by an intent.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoActivitiesTest {

    @Before
    public void startServer() {
        // Runs before each test, so every activity's requests reach ShopTest's server from setup
        // on.
        ShopTest.server();
    }

    @Test
    public void webPageShowsTheUrlUnderItsTitle() {
        // setClassName targets the activity directly; the page address and title travel as its
        // URL_KEY and TOOLBAR_TITLE extras.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName("br.com.dalvevo.posthaus.site", SimpleWebviewActivity.class.getName())
                .putExtra(SimpleWebviewActivity.URL_KEY, "http://127.0.0.1:9/chat")
                .putExtra(SimpleWebviewActivity.TOOLBAR_TITLE, "Chat");
        ActivityController<SimpleWebviewActivity> controller = Robolectric.buildActivity(SimpleWebviewActivity.class, intent).setup();
        SimpleWebviewActivity activity = controller.get();

        WebView webView = activity.findViewById(R.id.fragment_simple_web_view_web_view);
        // The shadow records the requested address, so the page need not answer for this check to
        // pass.
        assertEquals("http://127.0.0.1:9/chat", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Chat", activity.getSupportActionBar().getTitle());

        // turned, the screen holds its one restored page
        activity = controller.recreate().get();
        // Recreation restores the fragment; adding another on top of it would make two children
        // here.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.activity_base_toolbar_layout_fragment_container)).getChildCount());
    }

    @Test
    public void birthdayLinkOpensTheVideoOfItsId() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.posthaus.example/aniversario?video_id=v450"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // The video screen is started only after the link is handled on the looper, so the test
        // idles until an intent is queued. idleUntil returns whether that happened.
        assertTrue(ShopTest.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));

        // Unlike peekNextStartedActivity, this takes the intent off the queue.
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(BirthdayVideoActivity.class.getName(), video.getComponent().getClassName());
        BirthdayVideoActivity activity = Robolectric.buildActivity(BirthdayVideoActivity.class, video).setup().get();
        WebView player = activity.findViewById(R.id.fragment_birthday_video_web_view);
        // The link's video_id value ends up in the player's embed address.
        assertEquals("https://video.posthaus.example/embed/v450?autoplay=1&playsinline=1", shadowOf(player).getLastLoadedUrl());
    }

    @Test
    public void homeAndAccountScreensWorkWhenStartedByAnIntent() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView tiles = home.findViewById(R.id.fragment_home_category_grid);
        // The grid fills from the server after setup, so the test waits for its four tiles.
        assertTrue(ShopTest.idleUntil(() -> tiles.getChildCount() == 4));
        // "Feminino" names a category: its products open in this screen, which has no drawer
        ((CategoryGridAdapter.ViewHolder) tiles.findViewHolderForAdapterPosition(0)).getClickableView().performClick();
        // The wait's result is not checked here; the assertion after it reports the failure.
        ShopTest.idleUntil(() -> content(home) instanceof ProductListFragment);
        assertTrue(content(home) instanceof ProductListFragment);

        AccountTestSupport.login(home, AccountTestSupport.MARIA);
        // Built after the login, so the account screen is set up with the session already stored.
        MyAccountMenuActivity account = Robolectric.buildActivity(MyAccountMenuActivity.class).setup().get();
        assertTrue(content(account) instanceof MyAccountMenuFragment);
        assertEquals(account.getString(R.string.menu_my_account), account.getSupportActionBar().getTitle());
        // logout here, where no drawer menu is to be updated
        account.findViewById(R.id.fragment_my_account_menu_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the logout finish before the session is checked.
        ShopTest.settle();
        assertFalse(UserHelper.getInstance(account).isLogged());

        // nothing calls RemoteConfiguration; its default value comes from res/xml/remote_config
        AtomicReference<String> drawerVariant = new AtomicReference<>();
        // fetchValue hands the value to the listener given here, drawerVariant::set, and the test
        // polls until it is set.
        new RemoteConfiguration(home, drawerVariant::set).fetchValue();
        ShopTest.idleUntil(() -> drawerVariant.get() != null);
        assertEquals(home.getString(R.string.remote_config_drawer_default), drawerVariant.get());
    }

    /**
     * The home and account screens both keep their screen in the toolbar layout's fragment
     * container.
     */
    private static Fragment content(BaseToolbarActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_base_toolbar_layout_fragment_container);
    }
}
