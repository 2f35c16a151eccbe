/*
 * Declares filter events: a filter tap and a count of filter results.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.filter;

public interface FilterAnalytics {
    void LogFilterClickTap();
    void LogCountRegisterwithoutRegister(double estoque_filtro, String route);
}
