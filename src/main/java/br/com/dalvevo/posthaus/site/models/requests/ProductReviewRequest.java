/*
 * Carries one product's review: product code, size, comment and up to three grades (overall, width
 * and height).
 */
package br.com.dalvevo.posthaus.site.models.requests;

public class ProductReviewRequest {
    private long productCode;
    private String size;
    private String reviewProductComment;
    /**
     * The grades are Integers so they can be left null. Each getter returns int, so calling it
     * while that grade is null throws NullPointerException from unboxing.
     */
    private Integer reviewProductGrade;
    private Integer reviewProductWidthGrade;
    private Integer reviewProductHeightGrade;

    public long getProductCode() {
        return productCode;
    }

    public void setProductCode(long productCode) {
        this.productCode = productCode;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getReviewProductComment() {
        return reviewProductComment;
    }

    public void setReviewProductComment(String reviewProductComment) {
        this.reviewProductComment = reviewProductComment;
    }

    public int getReviewProductGrade() {
        return reviewProductGrade;
    }

    public void setReviewProductGrade(Integer reviewProductGrade) {
        this.reviewProductGrade = reviewProductGrade;
    }

    public int getReviewProductWidthGrade() {
        return reviewProductWidthGrade;
    }

    public void setReviewProductWidthGrade(Integer reviewProductWidthGrade) {
        this.reviewProductWidthGrade = reviewProductWidthGrade;
    }

    public int getReviewProductHeightGrade() {
        return reviewProductHeightGrade;
    }

    public void setReviewProductHeightGrade(Integer reviewProductHeightGrade) {
        this.reviewProductHeightGrade = reviewProductHeightGrade;
    }
}
