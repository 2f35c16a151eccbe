/*
 * Holds a product code, a review value and text. They are set only through the constructor, and no
 * getters expose them.
 */
package br.com.dalvevo.posthaus.site.models.requests;

public class ReviewAddRequest {
    private int productCode;
    private int review;
    private String txt;

    public ReviewAddRequest(int productCode, int review, String txt) {
        this.productCode = productCode;
        this.review = review;
        this.txt = txt;
    }
}
