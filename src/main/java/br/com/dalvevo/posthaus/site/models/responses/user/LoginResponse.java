/*
 * Login result: token and retoken strings, an expiration as a long, a client code and a list of
 * key/value tags. All fields are read-only here.
 */
package br.com.dalvevo.posthaus.site.models.responses.user;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import java.util.List;

public class LoginResponse extends BaseResponse {
    private String token;
    private String retoken;
    private long expiration;
    /**
     * A boxed Integer, so it can be null, unlike expiration, which defaults to 0; unboxing a null
     * value throws.
     */
    private Integer clientCode;
    private List<Tag> tags;

    public String getToken() {
        return token;
    }

    public String getRetoken() {
        return retoken;
    }

    public long getExpiration() {
        return expiration;
    }

    public Integer getClientCode() {
        return clientCode;
    }

    public List<Tag> getTags() {
        return tags;
    }

    /**
     * An inner, non-static pair of key and value strings, each read through its getter.
     */
    public class Tag {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
