/*
 * Builds an ACTION_VIEW intent with a bare mailto: URI and the recipients, subject and body as
 * extras. Each with* call changes the same intent and returns this, and build returns that same
 * instance.
 */
package br.com.dalvevo.posthaus.site.utils.redirect;

import android.content.Intent;
import android.net.Uri;

public class EmailIntentBuilder {

    private final String EMAIL_CONFIGURATION_TYPE_INTENT="mailto:";

    Intent intent;

    public EmailIntentBuilder(String[] emails) {

        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(EMAIL_CONFIGURATION_TYPE_INTENT)); //Force mail App by just set 'data'
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
    }

    public EmailIntentBuilder withBody(String textBody) {
        intent.putExtra(Intent.EXTRA_TEXT, textBody);
        return this;
    }

    public EmailIntentBuilder withSubject(String emailSubject) {
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
