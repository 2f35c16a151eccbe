/*
 * Request body whose page is fixed to "mobile.home" at construction; every other field keeps the
 * base defaults.
 */
package br.com.dalvevo.posthaus.site.models.requests.Chaordic;

public class HomeChaordicRequest extends BaseChaordicRequest {
    public HomeChaordicRequest() {
        super();

        Page page = new Page("mobile.home");

        setPage(page);
    }
}
