/*
 * Login body holding an access token, a user id and tokenFCM, all set once by the constructor,
 * plus the os value inherited from BaseLogin.
 */
package br.com.dalvevo.posthaus.site.models.requests.login;

public class LoginFacebookRequest extends BaseLogin {
    private String accessToken, userId, tokenFCM;

    public LoginFacebookRequest(String accessToken, String userId, String tokenFCM) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.tokenFCM = tokenFCM;
    }
}
