/*
 * Single-method contract for objects that push one stored user property.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.checkout;

public interface SendProperty {
    void sendProperty();
}
