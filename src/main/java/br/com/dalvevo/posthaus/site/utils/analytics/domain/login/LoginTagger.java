/*
 * Sends login and sign-up events to Firebase and Fabric once instanceIsValid passes.
 */
package br.com.dalvevo.posthaus.site.utils.analytics.domain.login;

import android.content.Context;

import br.com.dalvevo.posthaus.site.utils.analytics.domain.common.BaseTagger;

public class LoginTagger
    extends BaseTagger implements LoginAnalytics
{
    public LoginTagger(Context context) {
        super(context);
    }

    @Override
    public void logLogin(String loginProvider, boolean isNewCostumer, int codigoCliente) {
        if(instanceIsValid()){
            firebaseTag.logLogin(loginProvider, isNewCostumer, codigoCliente);
            // Fabric gets the provider and flag but not the client code, which goes only to
            // Firebase.
            fabricTag.logLogin(loginProvider, isNewCostumer);
        }
    }

    @Override
    public void logSignUp(String signUpProvider, boolean isOptIn, int codigoCliente) {
        if(instanceIsValid()){
            firebaseTag.logSignUp(signUpProvider, isOptIn, codigoCliente);
            // As with login, the client code is dropped for Fabric.
            fabricTag.logSignUp(signUpProvider, isOptIn);
        }
    }
}
