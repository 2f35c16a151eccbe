/*
 * Extends ListProductRequest with search words, which start empty rather than null. The copying
 * constructor takes the list fields from an existing request and leaves searchWords empty.
 */
package br.com.dalvevo.posthaus.site.models.requests;

public class SearchProductRequest extends ListProductRequest {
    private String searchWords = "";

    public SearchProductRequest() {
    }

    public SearchProductRequest(ListProductRequest listProductRequest) {
        super(listProductRequest);
    }

    public String getSearchWords() {
        return searchWords;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }
}
