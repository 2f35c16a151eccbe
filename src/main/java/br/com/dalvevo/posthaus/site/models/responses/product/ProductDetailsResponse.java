/*
 * Holds a product's details in private fields read through getters, with inner row types for
 * per-size prices and per-star review counts. Nothing here sets the private fields, and the list
 * getters return the held list itself, so a caller that modifies a returned list changes this
 * object. colorProducts is also public and can be reassigned directly.
 */
package br.com.dalvevo.posthaus.site.models.responses.product;

import br.com.dalvevo.posthaus.site.models.commons.ColorProduct;
import br.com.dalvevo.posthaus.site.models.commons.HistoryPrices;
import br.com.dalvevo.posthaus.site.models.commons.OfferBannerResponse;
import br.com.dalvevo.posthaus.site.models.commons.Price;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsResponse extends DeepLinkModel {

    private String link;
    private int code;
    private boolean warnMe;
    /**
     * Lists start as empty ArrayLists, so until replaced their getters return an empty list rather
     * than null.
     */
    private List<SizesPrice> sizesPrice = new ArrayList<>();
    private int store;
    private int anchor;
    private String brandName;
    /**
     * category, subCategory and subClass are plain int values here, not the
     * ProductCategoriesResponse tree types.
     */
    private int category;
    private int subCategory;
    private int subClass;
    private String name;
    private String description;
    private List<String> detailedDescription = new ArrayList<>();
    private String imgBrand;
    private String imgPath;
    private List<String> imgName = new ArrayList<>();
    /**
     * reviewsGrade is a float and reviewsAmount a separate int count, alongside the per-star
     * entries in reviewsSummary.
     */
    private float reviewsGrade;
    private int reviewsAmount;
    private List<ReviewsSummary> reviewsSummary = new ArrayList<>();
    /**
     * Each measure table is a list of rows, each row a list of strings.
     */
    private List<List<String>> bodyMeasures = new ArrayList<>();
    private List<List<String>> productMeasures = new ArrayList<>();
    private int catalog;
    private String urlVideoVimeo;
    public List<ColorProduct> colorProducts = new ArrayList<>();
    private OfferBannerResponse banner;
    private List<HistoryPrices> priceHistory = new ArrayList<>();

    public String getLink() {
        return link;
    }

    public int getCode() {
        return code;
    }

    public boolean isWarnMe() {
        return warnMe;
    }

    public List<SizesPrice> getSizesPrice() {
        return sizesPrice;
    }

    public int getStore() {
        return store;
    }

    public int getAnchor() {
        return anchor;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getCategory() {
        return category;
    }

    public int getSubCategory() {
        return subCategory;
    }

    public int getSubClass() {
        return subClass;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getDetailedDescription() {
        return detailedDescription;
    }

    public String getImgBrand() {
        return imgBrand;
    }

    public String getImgPath() {
        return imgPath;
    }

    public List<String> getImgName() {
        return imgName;
    }

    public float getReviewsGrade() {
        return reviewsGrade;
    }

    public int getReviewsAmount() {
        return reviewsAmount;
    }

    public List<ReviewsSummary> getReviewsSummary() {
        return reviewsSummary;
    }

    public List<List<String>> getBodyMeasures() {
        return bodyMeasures;
    }

    public List<List<String>> getProductMeasures() {
        return productMeasures;
    }

    public int getCatalog() {
        return catalog;
    }

    public String getUrlVideoVimeo() {
        return urlVideoVimeo;
    }

    public List<ColorProduct> getColorProducts() {
        return colorProducts;
    }

    public List<HistoryPrices> getPriceHistory() {
        return priceHistory;
    }

    public OfferBannerResponse getBanner() {
        return banner;
    }

    /**
     * SizesPrice is a non-static inner class, so each instance holds a reference to an enclosing
     * ProductDetailsResponse and cannot be created without one.
     */
    public class SizesPrice {
        private String size;
        private Price installmentsPriceText;
        private Price oldPriceText;
        private Price currentPriceText;
        /**
         * price is a raw float kept next to three Price objects; the getters return each as
         * stored, with no conversion between them.
         */
        private float price;
        private boolean available;

        public String getSize() {
            return size;
        }

        public Price getInstallmentsPriceText() {
            return installmentsPriceText;
        }

        public Price getOldPriceText() {
            return oldPriceText;
        }

        public Price getCurrentPriceText() {
            return currentPriceText;
        }

        public float getPrice() {
            return price;
        }

        public boolean isAvailable() {
            return available;
        }
    }

    /**
     * ReviewsSummary pairs a star value with an amount and, as a non-static inner class, is also
     * tied to an enclosing instance.
     */
    public class ReviewsSummary {
        private int star;
        private int amount;

        public int getStar() {
            return star;
        }

        public int getAmount() {
            return amount;
        }
    }
}
