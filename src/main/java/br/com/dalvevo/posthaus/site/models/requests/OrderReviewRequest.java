/*
 * Bundles a review of a whole order, identified by lot number and sequential order number. It
 * carries an optional grade, a comment and a list of ProductReviewRequest entries.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import java.util.ArrayList;

public class OrderReviewRequest {
    private int lotNumber;
    private int sequentialOrderNumber;
    /**
     * setProductReviews keeps the given list by reference and does not copy it.
     */
    private ArrayList<ProductReviewRequest> productReviews;
    /**
     * The grade is an Integer so it can stay null. getReviewOrderGrade unboxes it to int, which
     * throws NullPointerException while it is null.
     */
    private Integer reviewOrderGrade;
    private String reviewComment;

    public int getLotNumber() {
        return lotNumber;
    }

    public void setLotNumber(int lotNumber) {
        this.lotNumber = lotNumber;
    }

    public int getSequentialOrderNumber() {
        return sequentialOrderNumber;
    }

    public void setSequentialOrderNumber(int sequentialOrderNumber) {
        this.sequentialOrderNumber = sequentialOrderNumber;
    }

    public ArrayList<ProductReviewRequest> getProductReviews() {
        return productReviews;
    }

    public void setProductReviews(ArrayList<ProductReviewRequest> productReviews) {
        this.productReviews = productReviews;
    }

    public int getReviewOrderGrade() {
        return reviewOrderGrade;
    }

    public void setReviewOrderGrade(Integer reviewOrderGrade) {
        this.reviewOrderGrade = reviewOrderGrade;
    }

    public String getReviewComment() {
        return reviewComment;
    }

    public void setReviewComment(String reviewComment) {
        this.reviewComment = reviewComment;
    }
}
