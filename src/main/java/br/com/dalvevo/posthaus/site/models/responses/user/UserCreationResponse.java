/*
 * Result of creating a user: the client data plus token and retoken. Unlike its sibling responses,
 * it has no base type.
 */
package br.com.dalvevo.posthaus.site.models.responses.user;

public class UserCreationResponse {
    private UserResponse client;
    private String token;
    private String retoken;

    public UserResponse getClient() {
        return client;
    }

    public String getToken() {
        return token;
    }

    public String getRetoken() {
        return retoken;
    }
}
