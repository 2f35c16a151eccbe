/*
 * Creates the Firebase, Fabric and Facebook tag objects shared by every tagger subclass, and
 * offers the readiness check that each subclass runs before logging.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.common;

import android.content.Context;

import br.com.dalvevo.posthaus.site.utils.analytics.FabricTag;
import br.com.dalvevo.posthaus.site.utils.analytics.FacebookTag;
import br.com.dalvevo.posthaus.site.utils.analytics.FirebaseTag;

public class BaseTagger {

    protected FirebaseTag firebaseTag;

    protected FabricTag fabricTag;

    protected FacebookTag facebookTag;

    public BaseTagger(Context context ) {
        // With a null context all three tags stay null, which makes instanceIsValid return false.
        if(context != null) {
            this.firebaseTag =  new FirebaseTag(context);
            this.fabricTag = new FabricTag();
            this.facebookTag = new FacebookTag(context);
        }
    }

    protected boolean instanceIsValid(){
        // True only when all three tags are non-null; a single null tag gives false.
        return firebaseTag == null || fabricTag == null || facebookTag == null ? false : true;
    }
}
