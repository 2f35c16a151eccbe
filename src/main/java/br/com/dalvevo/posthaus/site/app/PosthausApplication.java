package br.com.dalvevo.posthaus.site.app;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.onesignal.OneSignal;

/**
 * The application: keeps its context for the code that has none at hand (services, validators,
 * presenters), read on every request by ServiceGenerator.
 */
public class PosthausApplication extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // OneSignal receives the user's tags after each login (UserHelper.AssignTagOneSignal)
        OneSignal.initWithContext(this);
        // every screen logs to Facebook App Events (BaseFragment's FilterTagger), and login and
        // logout go through Facebook Login: the SDK must be up before the first screen
        FacebookSdk.sdkInitialize(this);
    }
}
