/*
 * Combines the checkout, home, login, product and general analytics contracts into one interface,
 * so one object can offer every event method of those five; the filter events are not part of it.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain;

import br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout.CheckoutAnalytics;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.home.HomeAnalytics;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.login.LoginAnalytics;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.product.ProductAnalytics;

public interface AnalyticsProtocol
            extends
        CheckoutAnalytics,
        HomeAnalytics,
        LoginAnalytics,
        ProductAnalytics,
        GeneralAnalytics
{
}
