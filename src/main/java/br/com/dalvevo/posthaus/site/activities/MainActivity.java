/*
 * Hosts the home screen inside the menu drawer activity and sends incoming intents and deep links
 * to their destinations. onCreate adds a HomeFragment only when the fragment container is empty,
 * refreshes the menu items, builds a DeepLinkHelper, starts tag manager setup and asks the
 * Facebook SDK for a deferred app link. Each onResume hands the pending intent (from onNewIntent,
 * or else the launch intent) to a redirect picked by RedirectFactory, then discards it. Results
 * from login (code 2), deep-link login (code 4) and speech recognition (code 5) come back through
 * onActivityResult.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomSearchView;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.store.HomeCategoryResponse;
import br.com.dalvevo.posthaus.site.utils.Helpers.ActivityHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.DeepLinkHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.RedirectHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.analytics.TagManagerSetup;
import br.com.dalvevo.posthaus.site.utils.redirect.RedirectFactory;
import br.com.dalvevo.posthaus.site.utils.redirect.RedirectImpl;
import br.com.dalvevo.posthaus.site.utils.redirect.ShortLinkIntent;

import com.facebook.applinks.AppLinkData;
import com.google.firebase.perf.metrics.AppStartTrace;

public class MainActivity extends MenuActivity implements
                                               BaseFragment.UpdateLoginInfoListener,
                                               MenuActivity.DrawerActionBarListener,
                                               HomeFragment.HomeListener {

    /**
     * Intent waiting for the next redirectIntent call. Null means the activity's own intent is
     * used instead.
     */
    private Intent intentReceived;
    private DeepLinkHelper deepLinkHelper;
    /**
     * Deep link target stored through setDeepLinkMetadata. A successful request code 4 result
     * redirects to it and then clears it.
     */
    private Uri deepLinkUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The AppStartTrace calls in onCreate, onStart and onResume record launcher start-up
        // timing. Each one runs before the matching super call.
        AppStartTrace.setLauncherActivityOnCreateTime("br.com.dalvevo.posthaus.site.activities.MainActivity");
        super.onCreate(savedInstanceState);

        setupHomeFragment();

        updateMenuItems();

        deepLinkHelper = new DeepLinkHelper(this);

        setupTagManager();

        facebookAppLink();
    }

    /**
     * Fetches the deferred App Link metadata from the Facebook SDK and, when present,
     * redirects to its target Uri on the UI thread.
     */
    private void facebookAppLink() {
        AppLinkData.fetchDeferredAppLinkData(this, appLinkData -> {
            if(appLinkData != null) {
                // The SDK callback is not assumed to run on the main thread, so the redirect is
                // posted to the UI thread.
                runOnUiThread(() -> {
                    ShortLinkIntent shortLinkIntent = new ShortLinkIntent(new DeepLinkHelper(this));
                    shortLinkIntent.redirect(appLinkData.getTargetUri());
                });
            }
        });
    }

    private void setupTagManager() {
        new TagManagerSetup(this);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("br.com.dalvevo.posthaus.site.activities.MainActivity");
        super.onResume();
        // Runs on every resume, including returns from other screens. Because redirectIntent
        // empties the intent afterwards, later resumes pass an empty Intent to the factory.
        redirectIntent();
    }

    @Override
    public void onLoginInfoUpdated() {
        updateMenuItems();
    }

    @Override
    void onDrawerOpened() { }

    @Override
    void onDrawerClosed() { }

    @Override
    public void onHomeSelection() {
        // The replacement goes on the back stack, so Back returns to the fragment shown before.
        prepareForTransaction(new HomeFragment(), getString(R.string.menu_id_home));
        commitReplaceTransactionWithBack();
    }

    @Override
    public void onSessionSelection() {
        // A logged-out user gets LoginActivity with request code 2. Its OK result only refreshes
        // the menu, in onActivityResult.
        if (!UserHelper.getInstance(this).isLogged())
            ActivityHelper.startActivityForResult(this, LoginActivity.class, 2);
        else
            goToMyAccount();
    }

    private void setupHomeFragment() {
        // After recreation the fragment manager restores the previous fragment. Checking the
        // container keeps a second HomeFragment from being added.
        Fragment homeFragment = getSupportFragmentManager().findFragmentById(R.id.activity_menu_fragment_container);

        if (homeFragment == null) {
            prepareForTransaction(HomeFragment.newInstance(), getString(R.string.menu_id_home));
            commitReplaceTransaction();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK)
                updateMenuItems();
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                UserHelper userHelper = UserHelper.getInstance(this);
                // Both the login flag and a non-empty token are required to follow the stored
                // link. Otherwise the user is sent home.
                if (userHelper.isLogged() && !userHelper.getUserToken().isEmpty()) {
                    deepLinkHelper.redirect(deepLinkUri);
                    clearDeepLinkMetadata();
                } else
                    new RedirectHelper(this).redirectToHome();
            }
        } else if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                // The search view exists only while the search screen is shown, so a missing view
                // simply ignores the speech results.
                CustomSearchView searchView = (CustomSearchView) findViewById(R.id.fragment_search_search_view);
                if (searchView != null)
                    searchView.onSpeechRecognitionResults(data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {}

    /**
     * Keeps the new intent so it is handled by the next onResume.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intentReceived = intent;
    }

    /**
     * Redirects according to the received intent (or the launch intent),
     * then clears it so it is not handled again.
     */
    private void redirectIntent() {
        if (intentReceived == null)
            intentReceived = getIntent();

        RedirectImpl redirect = RedirectFactory.createRedirect(this, intentReceived);
        redirect.redirect(intentReceived);

        intentReceived = null;
        // Replacing the activity's intent with an empty one keeps the same link from being handled
        // again on a later resume.
        setIntent(new Intent());
    }

    public void setDeepLinkMetadata(Uri deepLinkURL) {
        deepLinkUri = deepLinkURL;
    }

    private void clearDeepLinkMetadata() {
        setDeepLinkMetadata(null);
    }

    public void redirectToHome(DeepLinkModel deepLinkModel) {
        setupHomeFragment();
        Fragment fragment = getCurrentFragment();

        // The model is applied only when the container already holds a HomeFragment.
        // setupHomeFragment adds one only if the container is empty, so any other current fragment
        // leaves the model unused. Calling onResume directly makes the fragment act on the new
        // model at once.
        if (deepLinkModel != null && fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).setDeepLinkModel(deepLinkModel);
            fragment.onResume();
        }
    }

    @Override
    public void onCategorySelect(HomeCategoryResponse category) {
        categorySelected(category);
    }

    @Override
    public void setOnActionBarClick(View.OnClickListener listener) {
        // Screens that register a listener here receive clicks on the whole toolbar.
        mToolbar.setOnClickListener(listener);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("br.com.dalvevo.posthaus.site.activities.MainActivity");
        super.onStart();
    }

}
