/*
 * Holds a wish-list comment: a product code, a size and the comment text. It has only setters,
 * with no getters.
 */
package br.com.dalvevo.posthaus.site.models.requests;

public class WishListCommentRequest {
    private long code;
    private String size;
    private String commentText;

    public void setCode(long code) {
        this.code = code;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }
}
