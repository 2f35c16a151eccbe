/*
 * Drives LoginActivity under Robolectric through four login paths: e-mail and password, password
 * recovery, a Facebook login for a customer with no account yet, and a fingerprint login from
 * saved credentials. Each test builds the activity from an Intent through open, which settles
 * pending work before any view is touched. It then reads the shown screen from the toolbar
 * layout's fragment container. setUp clears the stored session before every test, so the asserts
 * on UserHelper reflect only what that test did. Results are checked through the activity's result
 * code, the next started activity and the stored session.
 */
package br.com.dalvevo.posthaus.site.fragments.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.CheckoutActivity;
import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.fragments.myaccount.UserDataFragment;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.UserCredentialsPreferences;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.lang.reflect.Method;
import java.util.Collections;

import static br.com.dalvevo.posthaus.site.AccountTestSupport.MARIA;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.PASSWORD;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.cleanSession;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen's jobs against the shop server stand-in, opened as the drawer, the bag and the
 * home screen open it: LoginActivity, with the checkout flag or the sign-up type as extras.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private Context mContext;

    @Before
    public void setUp() {
        // Application context from Robolectric; UserHelper and UserCredentialsPreferences are read
        // and written through it in every test.
        mContext = RuntimeEnvironment.getApplication();
        // Cleared before each test so a login left by an earlier test cannot make isLogged true
        // here.
        cleanSession(mContext);
    }

    /**
     * Builds and sets up the activity with the given extras, then calls ShopTest.settle so the
     * work the screen starts on creation is done before the caller acts on it.
     */
    private LoginActivity open(Intent intent) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShopTest.settle();
        return activity;
    }

    /**
     * The fragment now in the activity's main container; its type tells which screen is showing,
     * which the Facebook test waits on.
     */
    private static Fragment content(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_base_toolbar_layout_fragment_container);
    }

    @Test
    public void loginSavesTheSessionAndTheUserData() {
        LoginActivity activity = open(new Intent(mContext, LoginActivity.class));
        LoginFragment login = (LoginFragment) content(activity);
        login.getEmailEditText().setText(MARIA);
        login.getPasswordEditText().setText(PASSWORD);
        login.getSignInButton().performClick();
        // idleUntil returns whether the condition came true; the activity finishing is the sign
        // that the login answer arrived and was handled.
        assertTrue(ShopTest.idleUntil(activity::isFinishing));

        // RESULT_OK tells whichever screen opened the login that a session now exists.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(UserHelper.getInstance(mContext).isLogged());
        // Only e-mail and password were typed, so the stored name can only have come from the
        // server's answer.
        assertEquals("Maria Souza", UserHelper.getInstance(mContext).getUserData().getName());
    }

    @Test
    public void passwordRecoverySendsTheMail() {
        LoginActivity activity = open(new Intent(mContext, LoginActivity.class));
        ((LoginFragment) content(activity)).getForgotButton().performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CustomLabelEditTextCaption) dialog.findViewById(R.id.alert_view_forgot_password_email)).setText(MARIA);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        String sent = mContext.getString(R.string.activity_login_recover_password_success);
        // Success is shown as text somewhere in the window, so the wait searches the whole decor
        // view for the success string.
        assertTrue(ShopTest.idleUntil(() -> findText(activity.getWindow().getDecorView(), sent) != null));
    }

    /** Facebook's answer comes back as the SDK's activity result; João has no account yet. */
    @Test
    public void facebookUserWithoutAccountGoesToSignUpWithTheFacebookData() throws Exception {
        LoginActivity activity = open(new Intent(mContext, LoginActivity.class));
        ((LoginFragment) content(activity)).getFacebookButton().performClick();
        ShadowActivity.IntentForResult facebook = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());

        // The SDK's own login request travels inside the started intent; the answer must be built
        // from that same request object.
        Bundle extras = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request");
        Object request = extras.getParcelable("request");
        // A token as the SDK would hand back, granting only the email permission.
        AccessToken token = new AccessToken("fb-token-joao", "000000000000000", "1020304060",
                Collections.singleton("email"), null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // LoginClient.Result and its factory are not public, so they are reached by reflection,
        // and setAccessible is needed before invoke.
        Class<?> result = Class.forName("com.facebook.login.LoginClient$Result");
        Method tokenResult = result.getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result",
                (android.os.Parcelable) tokenResult.invoke(null, request, token));
        // Delivers the result under the key the SDK reads, as its activity would, so the app's
        // login callback runs as on a real login.
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK, data);

        // With no matching account the app swaps in UserDataFragment, the sign-up form, instead of
        // finishing.
        assertTrue(ShopTest.idleUntil(() -> content(activity) instanceof UserDataFragment));
        UserDataFragment signUp = (UserDataFragment) content(activity);
        // Settled again so the form's fields are filled before they are read.
        ShopTest.settle();
        assertEquals("João Lima", signUp.getFullNameEditText().getText());
        assertEquals("joao@exemplo.example", signUp.getEmailEditText().getText());
        assertEquals(1, signUp.getGenderPicker().getSelectedItemIndex());
    }

    /** Saved credentials and a recognised finger log in; started from the bag, checkout opens next. */
    @Test
    public void fingerprintLoginFromTheBagReturnsToCheckout() {
        // Makes the shadowed FingerprintManager report hardware and one enrolled finger before the
        // activity exists, since the screen checks them when it opens.
        ShadowFingerprintManager fingerprints = Shadow.extract(mContext.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        // Credentials are saved before opening, so the screen finds them on creation, fills the
        // e-mail and shows the fingerprint prompt.
        UserCredentialsPreferences.savePreferences(mContext, MARIA, PASSWORD);

        // goToCheckout is the extra the bag passes; it makes checkout open after the login.
        LoginActivity activity = open(new Intent(mContext, LoginActivity.class).putExtra("goToCheckout", true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(MARIA, ((LoginFragment) content(activity)).getEmailEditText().getText());
        // The shadow reports a recognised finger, which makes the screen log in with the saved
        // e-mail and password.
        fingerprints.authenticationSucceeds();
        assertTrue(ShopTest.idleUntil(activity::isFinishing));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(UserHelper.getInstance(mContext).isLogged());
        // Because of the goToCheckout extra, CheckoutActivity is started besides the result being
        // set.
        assertEquals(CheckoutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
