/*
 * One styled run of text, read through getters only. The bold, underline and italic flags are
 * false when unset, while color, text, linkValue and linkType stay null.
 */
package br.com.dalvevo.posthaus.site.models.responses.company;

public class WordsResponse {
    private boolean bold, underline, italic;
    private String color, text, linkValue, linkType;

    public boolean isBold() {
        return bold;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isItalic() {
        return italic;
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public String getLinkType() {
        return linkType;
    }
}
