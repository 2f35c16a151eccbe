/*
 * Holds an int type and a plain text string, read through getters only; type is 0 when never set.
 */
package br.com.dalvevo.posthaus.site.models.responses.company;

public class CompanyInformationResponse {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public String getText() {return text; }
}
