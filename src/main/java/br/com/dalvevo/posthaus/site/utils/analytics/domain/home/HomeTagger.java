/*
 * Forwards home-banner taps to Firebase only, after the instanceIsValid check.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.home;

import android.content.Context;

import br.com.dalvevo.posthaus.site.utils.analytics.domain.common.BaseTagger;

public class HomeTagger
        extends BaseTagger
        implements HomeAnalytics
{
    public HomeTagger(Context context) {
        super(context);
    }

    @Override
    public void logHomeBannerTopTap() {
        if (instanceIsValid()) {
            firebaseTag.logHomeBannerTopTap();
        }
    }

    @Override
    public void logHomeBannerOfferTap(int homeOfferListSize) {
        if (instanceIsValid()) {
            firebaseTag.logHomeBannerOfferTap(homeOfferListSize);
        }
    }


}
