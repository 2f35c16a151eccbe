/*
 * Mutable holder for an option with an integer code, a reason text and a note. Setters store
 * values as given, and a new instance starts with code 0 and null texts.
 */
package br.com.dalvevo.posthaus.site.models.commons;

public class ExchangeOption {

    private int code;
    private String reasonDescription;
    private String note;


    public ExchangeOption() {

    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public void setReasonDescription(String reasonDescription) {
        this.reasonDescription = reasonDescription;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
