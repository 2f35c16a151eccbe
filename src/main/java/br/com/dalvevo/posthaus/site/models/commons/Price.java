/*
 * Read-only pair of a hex string and display text. Both stay null unless filled from outside the
 * class.
 */
package br.com.dalvevo.posthaus.site.models.commons;

public class Price {
    private String hex;
    private String text;
    public String getHex() {
        return hex;
    }
    public String getText() {
        return text;
    }
}
