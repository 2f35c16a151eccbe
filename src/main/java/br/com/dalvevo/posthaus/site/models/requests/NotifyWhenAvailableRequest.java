/*
 * Gathers a product code, a size and a mail address for an availability notice, and exposes
 * setters only.
 */
package br.com.dalvevo.posthaus.site.models.requests;

public class NotifyWhenAvailableRequest {
    private int code;
    private String size;
    private String mail;

    public void setCode(int code) {
        this.code = code;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }
}
