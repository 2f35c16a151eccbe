package br.com.dalvevo.posthaus.site.utils.redirect;

import android.content.Intent;
import android.net.Uri;

import br.com.dalvevo.posthaus.site.utils.Helpers.DeepLinkHelper;

public class ShortLinkIntent implements RedirectImpl {

    private static final String FACEBOOK_TARGET_URL = "target_url";
    private static final String POSTHAUS_SCHEME = "posthaus://";
    private static final String HTTPS_SCHEME = "https://";


    DeepLinkHelper deepLinkHelper;

    public ShortLinkIntent(DeepLinkHelper deepLinkHelper) {
        this.deepLinkHelper = deepLinkHelper;
    }

    @Override
    public void redirect(Intent intent) {
        Uri newDeeplinkUri = changeScheme(intent.getData());
        deepLinkHelper.redirect(newDeeplinkUri);
    }

    public void redirect(Uri appLink) {
        Uri newDeeplinkUri = changeScheme(appLink);
        deepLinkHelper.redirect(newDeeplinkUri);
    }


    private Uri changeScheme(Uri facebookUri) {
        String newHttpsScheme = facebookUri.toString().replace(POSTHAUS_SCHEME, HTTPS_SCHEME);

        int indexTargetUrl = newHttpsScheme.indexOf(FACEBOOK_TARGET_URL);

        String urlWithoutFacebookTarget;

        // A result of -1 (not found) keeps the whole string. So does 0, since there is no
        // preceding separator to drop at index 0.
        if (indexTargetUrl <= 0) {
            urlWithoutFacebookTarget = newHttpsScheme;
        } else {
            urlWithoutFacebookTarget = newHttpsScheme.substring(0, indexTargetUrl - 1); // -1 for disconsider char "&"
        }

        return  Uri.parse(urlWithoutFacebookTarget);

    }

}
