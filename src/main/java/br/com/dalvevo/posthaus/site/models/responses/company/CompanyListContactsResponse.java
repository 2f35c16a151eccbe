/*
 * Response holding a service name and a list of text lines; the list starts empty, so getText
 * returns an empty list rather than null when nothing fills it.
 */
package br.com.dalvevo.posthaus.site.models.responses.company;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CompanyListContactsResponse extends BaseResponse {
    private String serviceName;
    private List<String> text = new ArrayList<>();


    public List<String> getText() {
        return text;
    }

    public String getServiceName() {
        return serviceName;
    }
}
