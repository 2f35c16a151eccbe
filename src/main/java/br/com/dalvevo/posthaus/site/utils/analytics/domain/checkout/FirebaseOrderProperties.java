/*
 * Sets a Firebase marketing user property from an order. The constructor stores the order summary
 * and builds a FirebaseUserProperties from the context. sendProperty reads the campaign code only
 * when it is called, not at construction.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout;

import android.content.Context;

import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.utils.analytics.FirebaseUserProperties;

public class FirebaseOrderProperties implements SendProperty {

    FirebaseUserProperties firebaseUserProperties;

    OrderSummaryResponse orderSummaryResponse;

    public FirebaseOrderProperties(Context context, OrderSummaryResponse orderSummaryResponse) {
        this.firebaseUserProperties = new FirebaseUserProperties(context);
        this.orderSummaryResponse = orderSummaryResponse;
    }

    @Override
    public void sendProperty() {
        // A null order summary here throws NullPointerException, because getCampainCode is called
        // on it directly.
        this.firebaseUserProperties.sendMktProperty(orderSummaryResponse.getCampainCode());
    }
}
