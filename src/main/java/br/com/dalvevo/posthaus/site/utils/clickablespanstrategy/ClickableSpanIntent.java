package br.com.dalvevo.posthaus.site.utils.clickablespanstrategy;

import android.content.Context;
import android.text.style.ClickableSpan;

/**
 * One kind of link in institutional text. Returns the span that opens the link when the link type
 * is this strategy's, or null so that the next strategy is asked.
 */
public interface ClickableSpanIntent {

    ClickableSpan getClickableSpan(String linkType, String linkValue, Context context);
}
