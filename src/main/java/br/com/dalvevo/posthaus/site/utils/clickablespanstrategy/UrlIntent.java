/*
 * Link strategy for the type "url", matched in any letter case. Its span opens the link value with
 * ACTION_VIEW; any other type gets null.
 */
package br.com.dalvevo.posthaus.site.utils.clickablespanstrategy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link type "url": opens the link value in the browser.
 */
public class UrlIntent implements ClickableSpanIntent {

    private static final String LINK_TYPE = "url";

    @Override
    public ClickableSpan getClickableSpan(String linkType, final String linkValue, final Context context) {
        if (!LINK_TYPE.equalsIgnoreCase(linkType)) {
            return null;
        }
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Uri.parse adds no scheme, and startActivity throws ActivityNotFoundException
                // when no app accepts the intent.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkValue)));
            }
        };
    }
}
