/*
 * Wraps one token string, set by the constructor and only read afterwards, since no setter exists.
 */
package br.com.dalvevo.posthaus.site.models.requests;

public class FCMTokenRequest {
    String tokenFCM;

    public FCMTokenRequest(String token) {
        tokenFCM = token;
    }

    public String getTokenFCM() {
        return tokenFCM;
    }
}
