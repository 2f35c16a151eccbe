package br.com.dalvevo.posthaus.site.models.responses.deepLink;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answer of the deep link service: the route code, the user the link belongs to, a new anonymous
 * token, whether the target needs a login, and the route's payload as raw JSON, parsed later into
 * the route's model.
 */
public class DeepLinkResponse {
    private int code;
    private String user;
    private String anonymousToken;
    private boolean needAuth;
    private JsonElement result;

    public int getCode() {
        return code;
    }

    public String getUser() {
        return user;
    }

    public String getAnonymousToken() {
        return anonymousToken;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public JsonElement getResult() {
        return result;
    }

    public void setResult(JsonObject result) {
        this.result = result;
    }
}
