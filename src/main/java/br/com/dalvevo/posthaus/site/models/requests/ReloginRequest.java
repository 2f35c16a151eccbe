/*
 * Holds, in a public field, the renew token given to the constructor.
 */
package br.com.dalvevo.posthaus.site.models.requests;

public class ReloginRequest {

    public String renewToken;

    public ReloginRequest(String renewToken) {
        this.renewToken = renewToken;
    }
}
