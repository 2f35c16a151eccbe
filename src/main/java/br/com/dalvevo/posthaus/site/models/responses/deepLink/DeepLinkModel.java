/*
 * Response with a deep link code, a user, an anonymous token and a needAuth flag, each with a
 * plain getter and setter. deepLinkCode and needAuth are boxed types, so they are null until set,
 * and unboxing them into an int or boolean throws a NullPointerException.
 */
package br.com.dalvevo.posthaus.site.models.responses.deepLink;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

public class DeepLinkModel extends BaseResponse {
    private Integer deepLinkCode;
    private String user;
    private String anonymousToken;
    private Boolean needAuth;


    public Integer getDeepLinkCode() {
        return deepLinkCode;
    }

    public void setDeepLinkCode(Integer deepLinkCode) {
        this.deepLinkCode = deepLinkCode;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAnonymousToken() {
        return anonymousToken;
    }

    public void setAnonymousToken(String anonymousToken) {
        this.anonymousToken = anonymousToken;
    }

    public Boolean getNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(Boolean needAuth) {
        this.needAuth = needAuth;
    }
}
