/*
 * Reports that a screen was opened in two steps: first through GeneralTag's content-view log, then
 * as an "openScreen" event on the Tag Manager data layer keyed by "screen.screenName".
 */
package br.com.dalvevo.posthaus.site.utils.GTM;

import android.content.Context;

import br.com.dalvevo.posthaus.site.utils.analytics.domain.GeneralTag;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

public class UtilsGTM {

    public static void pushOpenScreenEvent(Context context, String screenName) {

        GeneralTag tag = new GeneralTag(context);
        tag.logContentView(screenName);
        // Any exception from the data layer push is printed and swallowed, so a Tag Manager
        // failure does not reach the caller. The GeneralTag call above sits outside this guard.
        try {
            DataLayer mDataLayer = TagManager.getInstance(context).getDataLayer();
            mDataLayer.pushEvent("openScreen",
                    DataLayer.mapOf("screen.screenName",
                            screenName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
