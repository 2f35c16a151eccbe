/*
 * Opens MainActivity with ACTION_VIEW intents under Robolectric and checks which fragment lands in
 * the drawer's content container and which activity it starts. The links covered are
 * custom-scheme, app and site links, links that need login, a deferred Facebook link and an
 * unknown path. The static helpers are also used by other tests. view builds the intent, launch
 * and screen start the activity and read its current fragment, and awaitScreen polls the main
 * looper through ShopTest.idleUntil until the fragment and an optional text appear. signIn fills
 * and submits the login screen to produce its result. logOut runs before and after every test, so
 * login state never carries over between tests.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import br.com.dalvevo.posthaus.site.FacebookGraph;
import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.BirthdayVideoActivity;
import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.activities.OrderReviewActivity;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.fragments.companyInformation.ContactUsFragment;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.fragments.myaccount.AddressListFragment;
import br.com.dalvevo.posthaus.site.fragments.myaccount.ChangeEmailFragment;
import br.com.dalvevo.posthaus.site.fragments.myaccount.ChangePasswordFragment;
import br.com.dalvevo.posthaus.site.fragments.myaccount.UserDataFragment;
import br.com.dalvevo.posthaus.site.fragments.orders.MyOrderListFragment;
import br.com.dalvevo.posthaus.site.fragments.orders.OrderDetailsFragment;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.fragments.productdetail.ProductDetailFragment;
import br.com.dalvevo.posthaus.site.fragments.shoppingList.ShoppingListFragment;
import br.com.dalvevo.posthaus.site.fragments.store.FeaturedFragment;
import br.com.dalvevo.posthaus.site.fragments.wishlist.WishlistFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Links into the launcher, as MainActivity hands them to RedirectFactory on resume, against the
 * shop server stand-in (whose deep link service knows the site's paths).
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHelperTest {

    /**
     * Base for the site links; the app links below leave out the scheme.
     */
    private static final String SITE = "https://www.posthaus.example";

    @Before
    @After
    public void logOut() {
        ShopTest.server();
        // UserHelper is a process-wide singleton: each test starts and ends logged out
        UserHelper.getInstance(RuntimeEnvironment.getApplication()).removeLoginData();
    }

    @Test
    public void customSchemeLinkIsResolvedAsAnHttpsLink() {
        // Facebook adds "&target_url=..." to the links it opens; the rest goes to the server
        MainActivity main = launch("posthaus://www.posthaus.example/promocoes?utm_source=fb&target_url=https%3A%2F%2Ffb.me%2Fx");
        awaitScreen(main, FeaturedFragment.class, null);
    }

    @Test
    public void appLinkIsParsedOnTheDevice() {
        // category, subcategory and the named order of the link make the list's request
        MainActivity main = launch("www.posthaus.example/vestidos?cat=1&sub=11&ORDEM=menor-preco");
        awaitScreen(main, ProductListFragment.class, "3 produtos");
        awaitScreen(main, ProductListFragment.class, "Vestido Curto Listrado");
        // a product page link opens the product; an app link with no code leaves the screen as is
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                view("www.posthaus.example/vestido-curto_art1003.html")).setup();
        awaitScreen(controller.get(), ProductDetailFragment.class, "Vestido Curto Listrado");
        // pause, newIntent and then resume deliver a second link to the running activity; the link
        // is handed on only when the activity resumes.
        controller.pause().newIntent(view("www.posthaus.example/vestidos?ctg=")).resume();
        // Runs all pending work first, so a late route would already have changed the screen
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(controller.get()) instanceof ProductDetailFragment);
    }

    @Test
    public void eachRouteOfTheServerOpensItsScreen() {
        // Called for its effect: the customer stays logged in for the account routes below, and
        // the result intent is dropped.
        signIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Starting on /login, the first route, is why the loop sends no new intent for routes[0].
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                view(SITE + "/login")).setup();
        // path, screen, a text of the route's model, an activity the screen starts
        Object[][] routes = {
                {"/login", HomeFragment.class, null, LoginActivity.class},
                {"/cadastro", HomeFragment.class, null, LoginActivity.class},
                {"/aniversario?video_id=abc123", HomeFragment.class, null, BirthdayVideoActivity.class},
                {"/vestido-midi_art1001.html", ProductDetailFragment.class, "Vestido Midi Floral Azul", null},
                {"/busca?q=camisa&ordprd=2", ProductListFragment.class, "Camisa Polo Azul Marinho", null},
                {"/lista?ctg=1&sub=11&sn=112", ProductListFragment.class, "Vestido Midi Floral Vermelho", null},
                {"/sacola", ShoppingListFragment.class, null, null},
                {"/lista-de-desejos", WishlistFragment.class, null, null},
                {"/minha-conta", UserDataFragment.class, null, null},
                {"/minha-conta/enderecos", AddressListFragment.class, null, null},
                {"/minha-conta/pedidos", MyOrderListFragment.class, null, null},
                {"/minha-conta/pedido?numero=500101", OrderDetailsFragment.class, null, null},
                {"/minha-conta/avaliar-pedido?numero=500101", OrderDetailsFragment.class, null, OrderReviewActivity.class},
                {"/minha-conta/email", ChangeEmailFragment.class, null, null},
                {"/minha-conta/senha", ChangePasswordFragment.class, null, null},
                {"/atendimento", ContactUsFragment.class, null, null},
                {"/promocoes", FeaturedFragment.class, "Vestidos com até 22% de desconto", null},
                {"/novidades", FeaturedFragment.class, "Coleção de verão", null},
        };
        // Each later route is delivered to the same running activity, so every route is checked
        // after the screen left by the previous one.
        for (Object[] route : routes) {
            if (route != routes[0]) {
                controller.pause().newIntent(view(SITE + route[0])).resume();
            }
            // A null text checks only the fragment class.
            awaitScreen(controller.get(), (Class<?>) route[1], (String) route[2]);
            if (route[3] != null) {
                // Compared by class name through the started intent's component; for example,
                // /aniversario keeps the home screen yet must start BirthdayVideoActivity.
                assertEquals(((Class<?>) route[3]).getName(), awaitStarted(controller.get()).getComponent().getClassName());
            }
        }
    }

    @Test
    public void linkThatNeedsLoginIsFollowedAfterLogin() {
        // Launched logged out (logOut ran first), so this account route first asks for login.
        MainActivity main = launch(SITE + "/minha-conta/pedidos");
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The one-slot array lets the lambda hand out the intent it found while idleUntil polls
        // for it.
        assertTrue(ShopTest.idleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivityForResult()) != null));
        ShadowActivity.IntentForResult login = started[0];
        assertEquals(4, login.requestCode);
        // Logs in through the exact intent MainActivity sent, then hands the result back as
        // RESULT_OK; only after that may the pending orders link open.
        Intent result = signIn(login.intent);
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, result);
        awaitScreen(main, MyOrderListFragment.class, null);
    }

    @Test
    public void deferredFacebookAppLinkIsFollowedAtStart() {
        // the ad tapped before the app was installed, as the Graph stand-in records it
        FacebookGraph.route().tapAd(RuntimeEnvironment.getApplication().getString(R.string.facebook_app_id),
                "posthaus://www.posthaus.example/novidades?utm_source=fb&target_url=https%3A%2F%2Fwww.posthaus.example%2Fnovidades");
        // Built with no link at all, so the featured screen can only come from the ad tap recorded
        // above for this app id.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitScreen(main, FeaturedFragment.class, "Coleção de verão");
    }

    @Test
    public void unknownLinkLeavesTheHomeScreen() {
        MainActivity main = launch(SITE + "/pagina-que-nao-existe");
        // Lets all pending work finish, so any route the server gave would already show.
        ShopTest.settle();
        // the server knows no such page: the loader the link showed is gone, the home stays
        assertTrue(screen(main) instanceof HomeFragment);
        // Checks that the content view is visible, so the loader shown for the link has been
        // replaced.
        assertEquals(BaseFragment.VISIBLE_VIEW_CONTENT, ((HomeFragment) screen(main)).getVisibleView());
    }

    static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * setup runs the activity through create, start and resume, so the link is handed on before
     * this returns.
     */
    static MainActivity launch(String uri) {
        return Robolectric.buildActivity(MainActivity.class, view(uri)).setup().get();
    }

    /**
     * Gives null while nothing sits in the content container.
     */
    static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_menu_fragment_container);
    }

    /** Runs the main looper until the drawer shows the screen (and, if given, the text). */
    public static void awaitScreen(MainActivity main, Class<?> screenClass, String text) {
        // Both conditions must hold on the same pass; the text is searched in the whole window,
        // not only in the fragment's view.
        boolean shown = ShopTest.idleUntil(() -> screenClass.isInstance(screen(main))
                && (text == null || shows(main.getWindow().getDecorView(), text)));
        // On failure the message names the expected class and text and the fragment actually
        // shown.
        assertTrue(screenClass.getSimpleName() + " " + text + " but " + screen(main), shown);
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees the
     * next started activity.
     */
    private static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // The result of idleUntil is ignored; the assertNotNull below reports the timeout instead.
        ShopTest.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return started[0];
    }

    /**
     * Depth-first search that skips any view not VISIBLE together with its whole subtree; only a
     * TextView whose full text equals the given text matches, so "3 produtos" would not match "3
     * produtos encontrados".
     */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Logs the customer in through the login screen; answers the screen's result. */
    static Intent signIn(Intent loginIntent) {
        // The credentials below are typed into the two fields before the sign-in button is
        // clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((CustomLabelEditTextCaption) login.findViewById(R.id.fragment_login_email_cpf_edit_text)).setText("maria@exemplo.example");
        ((CustomLabelEditTextCaption) login.findViewById(R.id.fragment_login_password_edit_text)).setText("senha123");
        login.findViewById(R.id.fragment_login_signin_button).performClick();
        // The screen finishes only once the server has answered the login, so the result code is
        // read after that.
        assertTrue(ShopTest.idleUntil(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        return shadowOf(login).getResultIntent();
    }
}
