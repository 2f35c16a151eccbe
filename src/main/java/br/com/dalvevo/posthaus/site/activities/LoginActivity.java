/*
 * Opens either sign-up or login in the toolbar screen, chosen by a string extra: callers put
 * LOGIN_ACTIVITY_TYPE_VALUE_SIGN_UP under LOGIN_ACTIVITY_TYPE_KEY to get the user data form. Each
 * lifecycle callback first passes this activity's name to the Firebase Performance app-start
 * trace.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import br.com.dalvevo.posthaus.site.fragments.login.LoginFragment;
import br.com.dalvevo.posthaus.site.fragments.myaccount.UserDataFragment;

import com.google.firebase.perf.metrics.AppStartTrace;

public class LoginActivity extends BaseToolbarActivity {

    public static final String LOGIN_ACTIVITY_TYPE_KEY = "TYPE";
    public static final String LOGIN_ACTIVITY_TYPE_VALUE_SIGN_UP = "SIGN_UP";

    private Fragment mFragment;

    @Override
    public Fragment initContentFragment() {
        String type = getIntent().getStringExtra(LOGIN_ACTIVITY_TYPE_KEY);
        // Any other value, or no extra at all, gives the login form. The null check runs first, so
        // a missing extra never reaches equals.
        mFragment = type != null && type.equals(LOGIN_ACTIVITY_TYPE_VALUE_SIGN_UP) ? UserDataFragment.newInstance() : LoginFragment.newInstance();
        return mFragment;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime("br.com.dalvevo.posthaus.site.activities.LoginActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("br.com.dalvevo.posthaus.site.activities.LoginActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("br.com.dalvevo.posthaus.site.activities.LoginActivity");
        super.onStart();
    }

}
