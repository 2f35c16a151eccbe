/*
 * Tests BaseFragment's login detour. goToLogin starts LoginActivity for a result, and an OK result
 * runs the request behind mAuthCallback again. A cancel calls loginCancelled instead, and once the
 * fragment is removed a late callback answer is dropped. LoginNeedingFragment is a bare
 * BaseFragment that counts both outcomes.
 */
package br.com.dalvevo.posthaus.site.fragments;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import retrofit.RetrofitError;
import retrofit.client.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class LoginNeedingFragment extends BaseFragment {
        /**
         * Counts every answer reaching the callback, success and failure alike, so the test sees
         * each time the auth request ran.
         */
        int mAuthAnswers;
        int mCancelledLogins;

        public LoginNeedingFragment() {
            // Set in the constructor, so the callback exists before the fragment is attached and
            // before any login result can arrive.
            mAuthCallback = new CancelableCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid, Response response) {
                    mAuthAnswers++;
                }

                @Override
                public void onFailure(RetrofitError error) {
                    mAuthAnswers++;
                }
            };
        }

        @Override
        protected void loginCancelled() {
            mCancelledLogins++;
        }
    }

    @Test
    public void loginResultRunsTheAuthRequestAgainOrCancels() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginNeedingFragment fragment = new LoginNeedingFragment();
        // A fragment with no view, committed at once so goToLogin can start an activity from it
        // right away.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        ShadowActivity host = shadowOf(activity);

        fragment.goToLogin();
        ShadowActivity.IntentForResult login = host.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The activity hands the result to the fragment that asked for it.
        host.receiveResult(login.intent, Activity.RESULT_OK, null);
        // with no stored login the auth request answers at once: it did run again
        assertEquals(1, fragment.mAuthAnswers);

        fragment.goToLogin();
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, fragment.mCancelledLogins);
        assertEquals(1, fragment.mAuthAnswers);

        // once the screen is gone, a late answer is dropped
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Calls failure on the callback itself. The fragment is gone, so its onFailure must not
        // run and the count stays 1.
        fragment.mAuthCallback.failure(null);
        assertEquals(1, fragment.mAuthAnswers);
    }
}
