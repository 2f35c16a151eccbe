/*
 * Picks how an incoming intent is redirected. An intent with a data URI in the custom deep-link
 * scheme gets ShortLinkIntent, one with any other data URI gets DeepIntent, and one without data
 * gets PushIntent. Each gets a new DeepLinkHelper bound to the activity.
 */
package br.com.dalvevo.posthaus.site.utils.redirect;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.Helpers.DeepLinkHelper;

import java.util.Objects;

public class RedirectFactory {

    public static RedirectImpl createRedirect(AppCompatActivity activity, Intent intent) {

        if (intent.getData() != null) {
            // Objects.equals allows a null scheme, which then falls through to DeepIntent.
            if (Objects.equals(intent.getData().getScheme(), activity.getString(R.string.custom_deep_link_scheme))) {
                return new ShortLinkIntent(new DeepLinkHelper(activity));
            } else {
                return new DeepIntent(new DeepLinkHelper(activity));
            }
        }

        return new PushIntent(new DeepLinkHelper(activity));
    }
}
