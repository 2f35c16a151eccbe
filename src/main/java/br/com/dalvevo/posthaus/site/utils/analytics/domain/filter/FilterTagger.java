/*
 * Sends filter events to Firebase once instanceIsValid passes. The result count is logged only
 * when it shows no stock.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.filter;

import android.content.Context;

import br.com.dalvevo.posthaus.site.utils.analytics.domain.common.BaseTagger;

public class FilterTagger
        extends BaseTagger
        implements FilterAnalytics

{
    public FilterTagger(Context context) {
        super(context);
    }


    @Override
    public void LogFilterClickTap() {
        if (instanceIsValid()) {
            firebaseTag.logFilterClickTap();
        }
    }

    @Override
    public void LogCountRegisterwithoutRegister(double estoque_filtro, String route) {
        if (instanceIsValid()) {
            // Only counts below 1 are logged: 0 or 0.5 are sent, while 1 or 3 are skipped.
            if(estoque_filtro<1){
                firebaseTag.LogCountFilterWithoutRegister(estoque_filtro, route);
            }
        }
    }
}
