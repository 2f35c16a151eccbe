/*
 * Response holding a billet number as a String, so any leading zeros or formatting in it are kept;
 * it is null until filled.
 */
package br.com.dalvevo.posthaus.site.models.responses.order;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

public class OrderBilletResponse extends BaseResponse {
    private String billetNumber;

    public OrderBilletResponse() {

    }

    public String getBilletNumber() {
        return billetNumber;
    }
}
