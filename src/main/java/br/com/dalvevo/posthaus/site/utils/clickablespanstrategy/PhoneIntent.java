package br.com.dalvevo.posthaus.site.utils.clickablespanstrategy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link type "phone": opens the dialer with the link value; the user still places the call.
 */
public class PhoneIntent implements ClickableSpanIntent {

    private static final String LINK_TYPE = "phone";

    @Override
    public ClickableSpan getClickableSpan(String linkType, final String linkValue, final Context context) {
        if (!LINK_TYPE.equalsIgnoreCase(linkType)) {
            return null;
        }
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + linkValue)));
            }
        };
    }
}
