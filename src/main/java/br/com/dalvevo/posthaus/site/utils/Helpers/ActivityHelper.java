/*
 * Static shortcuts for launching screens. Each explicit launch builds an Intent from the source
 * activity's base context to the target class, optionally with one string extra or a result
 * request code. startShareTextActivity sends an implicit plain-text share instead.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.app.Activity;
import android.content.Intent;

public class ActivityHelper {

    public static void startActivity(Activity fromActivity, Class toActivity) {
        fromActivity.startActivity(new Intent(fromActivity.getBaseContext(), toActivity));
    }

    /**
     * The result comes back to fromActivity's onActivityResult with this requestCode.
     */
    public static void startActivityForResult(Activity fromActivity, Class toActivity, int requestCode) {
        fromActivity.startActivityForResult(new Intent(fromActivity.getBaseContext(), toActivity), requestCode);
    }

    public static void startActivityWithStringExtra(Activity fromActivity, Class toActivity,
            String extraKey, String extraValue) {
        Intent intent = new Intent(fromActivity.getBaseContext(), toActivity);
        intent.putExtra(extraKey, extraValue);
        fromActivity.startActivity(intent);
    }

    /**
     * Implicit ACTION_SEND with no chooser; if no installed app accepts text/plain, startActivity
     * throws ActivityNotFoundException.
     */
    public static void startShareTextActivity(Activity fromActivity, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        fromActivity.startActivity(sendIntent);
    }
}
