/*
 * Holds one page of product reviews together with its pagination figures. The reviews list starts
 * empty, so getReviewsListSize gives 0 instead of failing when no reviews are present.
 */
package br.com.dalvevo.posthaus.site.models.responses.product;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ProductReviewListResponse extends BaseResponse {

    private List<Review> reviews;
    private Pagination pagination;

    public ProductReviewListResponse() {
        reviews = new ArrayList<>();
    }

    public List<Review> getReviews() {
        return reviews;
    }

    /**
     * Counts only the entries held in reviews; Pagination carries a separate totalReviews figure.
     */
    public int getReviewsListSize() {
        return reviews.size();
    }

    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Paging figures for the review list, read through getters.
     */
    public class Pagination {

        private int currentPage;

        private int totalPages;

        private int totalReviews;

        public int getTotalReviews() {
            return this.totalReviews;
        }

        public int getTotalPages() {
            return this.totalPages;
        }

        public int getCurrentPage() {
            return this.currentPage;
        }
    }

    /**
     * One customer review: a star count, the customer's name and city/state, the text, and the
     * size, length and width values, all kept as strings except the stars.
     */
    public class Review {
        private int stars;

        public int getStars() {
            return stars;
        }

        private String customerName;

        private String customerCityState;

        private String text;

        private String productSize;

        private String reviewLength;

        private String reviewWidth;

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerCityState() {
            return customerCityState;
        }

        public String getText() {
            return text;
        }

        public String getProductSize() {
            return productSize;
        }

        public String getReviewWidth() {
            return reviewWidth;
        }

        public String getReviewLength() {
            return reviewLength;
        }
    }
}
