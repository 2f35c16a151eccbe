// Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers, not served here): the
// events go to the log instead of the Answers service.
package com.crashlytics.android.answers;

import android.util.Log;

/**
 * One fixed instance that needs no Fabric.with setup first, unlike Answers, whose instance comes
 * from Fabric's kit registry.
 */
public class Answers {

    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logPurchase(PurchaseEvent event) {
        Log.d(TAG, "purchase " + event);
    }

    public void logAddToCart(AddToCartEvent event) {
        Log.d(TAG, "addToCart " + event);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        Log.d(TAG, "startCheckout " + event);
    }

    public void logLogin(LoginEvent event) {
        Log.d(TAG, "login " + event);
    }

    public void logSignUp(SignUpEvent event) {
        Log.d(TAG, "signUp " + event);
    }

    public void logSearch(SearchEvent event) {
        Log.d(TAG, "search " + event);
    }

    public void logContentView(ContentViewEvent event) {
        Log.d(TAG, "contentView " + event);
    }
}
