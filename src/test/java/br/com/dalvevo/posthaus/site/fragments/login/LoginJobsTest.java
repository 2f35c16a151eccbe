package br.com.dalvevo.posthaus.site.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static br.com.dalvevo.posthaus.site.AccountTestSupport.MARIA;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.PASSWORD;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.cleanSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        cleanSession(mContext);
    }

    @Test
    public void loginSavesTheSessionAndTheUserData() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(mContext, LoginActivity.class)).setup().get();
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().getFragments().get(0);
        login.getEmailEditText().setText(MARIA);
        login.getPasswordEditText().setText(PASSWORD);
        login.getSignInButton().performClick();
        assertTrue(ShopTest.idleUntil(activity::isFinishing));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(UserHelper.getInstance(mContext).isLogged());
        assertEquals("Maria Souza", UserHelper.getInstance(mContext).getUserData().getName());
    }
}
