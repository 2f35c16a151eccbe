/*
 * Link strategy for the type "email", matched in any letter case. It returns a span that, when
 * tapped, starts a mail intent addressed to the link value; any other type gets null.
 */
package br.com.dalvevo.posthaus.site.utils.clickablespanstrategy;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import br.com.dalvevo.posthaus.site.utils.redirect.EmailIntentBuilder;

/**
 * Link type "email": opens a mail app addressed to the link value.
 */
public class EmailItent implements ClickableSpanIntent {

    private static final String LINK_TYPE = "email";

    @Override
    public ClickableSpan getClickableSpan(String linkType, final String linkValue, final Context context) {
        if (!LINK_TYPE.equalsIgnoreCase(linkType)) {
            return null;
        }
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The link value becomes the only entry of the recipient array.
                context.startActivity(new EmailIntentBuilder(new String[]{linkValue}).build());
            }
        };
    }
}
