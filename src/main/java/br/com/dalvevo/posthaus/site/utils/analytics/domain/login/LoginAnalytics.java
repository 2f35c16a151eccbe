/*
 * Declares login and sign-up events with provider, a flag and client code.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.login;

public interface LoginAnalytics {
    void logLogin(String loginProvider, boolean isNewCostumer, int codigoCliente );
    void logSignUp(String signUpProvider, boolean isOptIn, int codigoCliente );
}
