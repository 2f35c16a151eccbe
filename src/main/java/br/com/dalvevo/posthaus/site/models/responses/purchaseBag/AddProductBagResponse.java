/*
 * Holds one read-only anonymous string on top of the BaseResponse fields; nothing here assigns it.
 */
package br.com.dalvevo.posthaus.site.models.responses.purchaseBag;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

public class AddProductBagResponse extends BaseResponse {
    private String anonymous;

    public String getAnonymous() {
        return anonymous;
    }
}
