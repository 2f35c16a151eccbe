/*
 * Sets the client code as a Firebase user property. The code is stored at construction and sent
 * only when sendProperty is called.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.login;

import android.content.Context;

import br.com.dalvevo.posthaus.site.utils.analytics.FirebaseUserProperties;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout.SendProperty;

public class FirebaseAccountProperties implements SendProperty {

    FirebaseUserProperties firebaseUserProperties;

    /**
     * The code is boxed, so it can be null; it is passed as-is to sendClientCode.
     */
    Integer clientCode;

    public FirebaseAccountProperties(Context context, Integer clientCode) {
        this.firebaseUserProperties = new FirebaseUserProperties(context);
        this.clientCode = clientCode;
    }

    @Override
    public void sendProperty() {
        this.firebaseUserProperties.sendClientCode(clientCode);
    }
}
