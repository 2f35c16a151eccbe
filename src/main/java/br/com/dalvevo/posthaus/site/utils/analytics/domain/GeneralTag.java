/*
 * Sends the app-wide content-view and chat events to analytics, and only when the tagger was built
 * with a non-null Context.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain;

import android.content.Context;

import br.com.dalvevo.posthaus.site.utils.analytics.FabricTag;
import br.com.dalvevo.posthaus.site.utils.analytics.FirebaseTag;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.common.BaseTagger;

public class GeneralTag
        extends BaseTagger
        implements GeneralAnalytics
{
    /**
     * This field and the next hide the same-named protected fields in BaseTagger; instanceIsValid
     * reads the base copies, while the methods below call these.
     */
    FirebaseTag firebaseTag;

    FabricTag fabricTag;

    public GeneralTag(Context context) {
        super(context);
        // The base constructor and this block both check for a null context, so either both sets
        // of tags exist or neither does.
        if (context != null) {
            this.firebaseTag =  new FirebaseTag(context);
            this.fabricTag = new FabricTag();
        }
    }

    @Override
    public void logContentView(String pageName) {
        if(instanceIsValid()) {
            // Content views go to both Firebase and Fabric; chat opening below goes only to
            // Firebase.
            firebaseTag.logContentView(pageName);
            fabricTag.logContentView(pageName);
        }
    }

    @Override
    public void openedChat(){
        if(instanceIsValid()){
            firebaseTag.openedChat();
        }
    }

}
