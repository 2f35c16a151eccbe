/*
 * Declares the two app-wide events: a page content view and opening chat.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain;

public interface GeneralAnalytics {
    void logContentView(String page);
    void openedChat();
}
