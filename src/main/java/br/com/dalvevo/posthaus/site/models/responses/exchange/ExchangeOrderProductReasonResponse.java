/*
 * Pairs an int code with a text reasonDescription, both settable; code starts at 0 and the
 * description at null until set.
 */
package br.com.dalvevo.posthaus.site.models.responses.exchange;

public class ExchangeOrderProductReasonResponse {
    private int code;
    private String reasonDescription;

    public ExchangeOrderProductReasonResponse() {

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
}
