/*
 * Response pairing an int code with a name, read through getters only; code is 0 and name is null
 * when unset.
 */
package br.com.dalvevo.posthaus.site.models.responses.order;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

public class OrderCardFlagResponse extends BaseResponse {
    private int code;
    private String name;

    public OrderCardFlagResponse() {

    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
