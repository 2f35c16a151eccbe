/*
 * Sends the user either to the app's store listing for a review or to an email draft addressed to
 * the review recipients. The store redirect tries the market: scheme first and falls back to the
 * web listing URL. The email path uses EmailIntentBuilder and wraps the intent in a chooser.
 */
package br.com.dalvevo.posthaus.site.utils.redirect;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.config.BuildConstants;

public class ReviewRedirect {

    private final String URI_PLAY_STORE_DEEPLINK = "market://details?id=";
    private final String URI_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    private final String APPLICATION_ID = "br.com.dalvevo.posthaus.site";
    /**
     * Passed as a format argument into the email subject beside the client code.
     */
    private final String SO_PLATFORM = "a";

    Context context;

    public ReviewRedirect(Context context) {
        this.context = context;
    }

    public void redirectToPlayStore() {

        final String appPackageName = APPLICATION_ID;
        // If no installed app handles market: URIs, startActivity throws ActivityNotFoundException
        // and the https store page opens instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URI_PLAY_STORE_DEEPLINK + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URI_PLAY_STORE_URL + appPackageName)));
        }
    }

    public void redirectToEmailWithClientCode(String clientCode) {
        // The subject string resource takes two format arguments: the client code, then the
        // platform letter.
        Intent emailIntent = new EmailIntentBuilder(BuildConstants.REVIEW_EMAILS)
                .withSubject(context.getString(R.string.fragment_checkout_credit_card_purchase_review_email_subject, clientCode, SO_PLATFORM))
                .withBody(context.getString(R.string.fragment_checkout_credit_card_purchase_review_email_body))
                .build();

        // The chooser lets the user pick among apps that handle the mailto: intent.
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.email_intent_send_message)));
    }
}
