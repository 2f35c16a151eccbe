/*
 * Base for login bodies that sets os to "android" in its constructor, so every subclass instance
 * carries that value.
 */
package br.com.dalvevo.posthaus.site.models.requests.login;

public class BaseLogin {

    private final String os;

    public BaseLogin() {
        os = "android";
    }
}
