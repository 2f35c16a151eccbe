/*
 * Adapts a product-details response into the view model the product page reads. Size, color and
 * image lists are rebuilt from the held response on every call. The price getters read the size
 * entry at the index given to setSizeSelectedIndex, so a response must be supplied through the
 * constructor or the setter before any getter runs. Carousel lists are stored exactly as their
 * setters receive them. Reviews accumulate across setReviews calls until resetReviews swaps in a
 * new list.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.commons.ColorProduct;
import br.com.dalvevo.posthaus.site.models.commons.HistoryPrices;
import br.com.dalvevo.posthaus.site.models.commons.OfferBannerResponse;
import br.com.dalvevo.posthaus.site.models.commons.SizeGroupRating;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductDetailsResponse;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductReviewListResponse;
import br.com.dalvevo.posthaus.site.models.view.ColorSelectorItemModel;
import br.com.dalvevo.posthaus.site.models.view.CustomCarouselItemModel;
import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.models.view.ProductDetailModel;
import br.com.dalvevo.posthaus.site.models.view.ProductDetailRatingListViewItemModel;
import br.com.dalvevo.posthaus.site.models.view.SizeSelectorItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailPresenter implements ProductDetailModel {

    /**
     * Source of nearly every value here; most getters dereference it without a null check, so it
     * must be set before the view reads anything.
     */
    private ProductDetailsResponse mProductDetailsResponse;
    private ArrayList<ProductCarouselGridItemModel> mBottomProductCarouselItems;
    private ArrayList<ProductCarouselGridItemModel> mTopProductCarouselItems;
    /**
     * Index into the response's size-price list, shared by the three price getters,
     * getProductPrice and getCurrentSize; it starts at the first size.
     */
    private int mSizeSelectedIndex = 0;
    /**
     * Starts empty so getRatingItems returns a usable list before any reviews arrive; setReviews
     * appends to it rather than replacing it.
     */
    private ArrayList<ProductDetailRatingListViewItemModel> mReviews= new ArrayList<>();
    private ProductReviewListResponse mProductReviewListResponse;

    public ProductDetailPresenter() {

    }

    public ProductDetailPresenter(ProductDetailsResponse productDetailsResponse) {
        mProductDetailsResponse = productDetailsResponse;
    }

    public void setProductDetailsResponse(ProductDetailsResponse productDetailsResponse) {
        mProductDetailsResponse = productDetailsResponse;
    }

    @Override
    public ArrayList<SizeSelectorItemModel> getSizes() {
        ArrayList<SizeSelectorItemModel> array = new ArrayList<SizeSelectorItemModel>();
        // Each wrapper keeps a reference to its SizesPrice entry and reads it only when asked, so
        // the state is worked out at call time and not when the list is built.
        for (final ProductDetailsResponse.SizesPrice size : mProductDetailsResponse.getSizesPrice()) {
            SizeSelectorItemModel sizeModel = new SizeSelectorItemModel() {
                @Override
                public int getState() {
                    // An available size gives 0 whatever the warn-me flag says; an unavailable
                    // size gives 1, or 2 when the product has warn-me on.
                    int value = 0;
                    if (!size.isAvailable()) {
                        value = 1; // Indisponível
                        // The flag is read from the outer response field at call time, so swapping
                        // the response later changes what existing wrappers report.
                        if (mProductDetailsResponse.isWarnMe()) {
                            value = 2; // Avise quando chegar
                        }
                    }

                    return value;
                } // 0 - Available, 1 - Unavailable, 2 - WarnMe

                @Override
                public String getTitle() {
                    return size.getSize();
                }
            };
            array.add(sizeModel);
        }
        return array;
    }

    @Override
    public ArrayList<ColorSelectorItemModel> getColors() {
        ArrayList<ColorSelectorItemModel> arrayList = new ArrayList<>();

        // One selector item per color, kept in response order; the numeric product code is turned
        // into a decimal string, so 12345 becomes "12345".
        for (final ColorProduct color : mProductDetailsResponse.getColorProducts()) {
            ColorSelectorItemModel colorSelectorTemp = new ColorSelectorItemModel() {
                @Override
                public String getTitle() {
                    return color.getColor();
                }

                @Override
                public String getHex() {
                    return color.getHex();
                }

                @Override
                public String getProductCode() {
                    return Integer.toString(color.getProductCode());
                }
            };

            arrayList.add(colorSelectorTemp);
        }

        return arrayList;
    }

    @Override
    public ArrayList<ProductCarouselGridItemModel> getTopProductCarouselItems() {
        return mTopProductCarouselItems;
    }

    @Override
    public ArrayList<ProductCarouselGridItemModel> getBottomProductCarouselItems() {
        return mBottomProductCarouselItems;
    }

    @Override
    public ArrayList<CustomCarouselItemModel> getImageCarouselItems() {
        ArrayList<CustomCarouselItemModel> carouselItemModels = new ArrayList<>();
        // Each image name is joined to the image path with a slash and then passed through
        // ImageHelper for sizing; these items carry an image URL and no video.
        for(String image : mProductDetailsResponse.getImgName()) {
            String imgUrl = mProductDetailsResponse.getImgPath() + "/" + image;
            imgUrl = ImageHelper.getInstance().getImageRightSize(imgUrl, 2, true);
            carouselItemModels.add(new CustomCarouselItemPresenter("", imgUrl, null));
        }

        // When a Vimeo id is present, a single video-only item is added after all the images,
        // built from the Vimeo external player URL plus that id.
        if ((mProductDetailsResponse.getUrlVideoVimeo() != null)){
            String videoUrl = "https://player.vimeo.com/external/" + mProductDetailsResponse.getUrlVideoVimeo();
            carouselItemModels.add(new CustomCarouselItemPresenter("", null, videoUrl));
        }
        return carouselItemModels;
    }

    @Override
    public ArrayList<ProductDetailRatingListViewItemModel> getRatingItems() {
        return mReviews;
    }

    @Override
    public String getFormerPrice() {
        String value = "";
        // Returns "" when there are no sizes or the selected size has no old-price text. When
        // sizes exist, the selected index must be within the list.
        if (mProductDetailsResponse.getSizesPrice().size() > 0 && mProductDetailsResponse.getSizesPrice().get(mSizeSelectedIndex).getOldPriceText() != null) {
            value = mProductDetailsResponse.getSizesPrice().get(mSizeSelectedIndex).getOldPriceText().getText();
        }
        return value;
    }

    @Override
    public String getCurrentPrice() {
        String value = "";
        // Uses the same rule as getFormerPrice, applied to the selected size's current-price text.
        if (mProductDetailsResponse.getSizesPrice().size() > 0 && mProductDetailsResponse.getSizesPrice().get(mSizeSelectedIndex).getCurrentPriceText() != null) {
            value = mProductDetailsResponse.getSizesPrice().get(mSizeSelectedIndex).getCurrentPriceText().getText();
        }
        return value;
    }

    @Override
    public String getInstallment() {
        String value = "";

        // Uses the same rule again, for the selected size's installment text; with no sizes the
        // result is "".
        if (mProductDetailsResponse.getSizesPrice().size() > 0 && mProductDetailsResponse.getSizesPrice().get(mSizeSelectedIndex).getInstallmentsPriceText() != null) {
            value = mProductDetailsResponse.getSizesPrice().get(mSizeSelectedIndex).getInstallmentsPriceText().getText();
        }
        return value;
    }

    @Override
    public String getName() {
        return mProductDetailsResponse.getName();
    }

    @Override
    public String getLink() {
        return mProductDetailsResponse.getLink();
    }

    @Override
    public String getDescription() {
        return mProductDetailsResponse.getDescription();
    }

    @Override
    public double getRatingAverage() {
        return mProductDetailsResponse.getReviewsGrade();
    }

    @Override
    public String getRatingText() {
        return "";
    }

    @Override
    public List<HistoryPrices> getHistoryPrices() {
        return mProductDetailsResponse.getPriceHistory();
    }

    /**
     * The index is stored unchecked, and later getters index the size list with it directly, so
     * callers must keep it within that list.
     */
    public void setSizeSelectedIndex(int sizeSelectedIndex) {
        mSizeSelectedIndex = sizeSelectedIndex;
    }

    public String getCurrentSize() {
        // With no sizes this yields ""; otherwise it rebuilds the size list and returns the
        // selected entry's size text.
        return getSizes().size() > 0 ? getSizes().get(mSizeSelectedIndex).getTitle() : "";
    }

    public List<String> getDetailedDescription() {
        return mProductDetailsResponse.getDetailedDescription();
    }

    public void setTopProductCarouselItems(ArrayList<ProductCarouselGridItemModel> topProductCarouselItems) {
        mTopProductCarouselItems = topProductCarouselItems;
    }

    public void setBottomProductCarouselItems(ArrayList<ProductCarouselGridItemModel> bottomProductCarouselItems) {
        mBottomProductCarouselItems = bottomProductCarouselItems;
    }

    public ProductDetailsResponse getProductDetailsResponse() {
        return mProductDetailsResponse;
    }

    /**
     * Keeps the response for getReviewListSize and appends one view item per review. Repeated
     * calls stack up in mReviews, and only resetReviews empties it.
     */
    public void setReviews(ProductReviewListResponse productReviewListResponse) {
        mProductReviewListResponse = productReviewListResponse;
        for (final ProductReviewListResponse.Review review : productReviewListResponse.getReviews()) {
            mReviews.add(new ProductDetailRatingListViewItemModel() {
                @Override
                public int getRating() {
                    return review.getStars();
                }

                @Override
                public String getTitle() {
                    // The title joins the customer name and city/state with " - " between them.
                    return review.getCustomerName() + " - " + review.getCustomerCityState();
                }

                @Override
                public String getBody() {
                    return review.getText();
                }

                @Override
                public SizeGroupRating getRatingGroupSizes() {
                    // A fresh SizeGroupRating is built on each call from the review's size, width
                    // and length values.
                    return new SizeGroupRating(review.getProductSize(), review.getReviewWidth(),
                            review.getReviewLength());
                }
            });
        }
    }

    public void resetReviews() {
        // This replaces the list instead of clearing it, so a list already handed out by
        // getRatingItems keeps its old items.
        mReviews = new ArrayList<>();
    }

    public ProductReviewListResponse getProductReviewListResponse() {
        return mProductReviewListResponse;
    }

    /**
     * Counts only the reviews in the last response given to setReviews, not everything gathered in
     * mReviews; it needs setReviews to have run first.
     */
    public int getReviewListSize() {
        return mProductReviewListResponse.getReviews().size();
    }

    public float getProductPrice() {
        // Gives the selected size's numeric price, but only when that size also has current-price
        // text; otherwise, or when there are no sizes, it returns 0.
        if (mProductDetailsResponse.getSizesPrice().size() > 0 && mProductDetailsResponse.getSizesPrice().get(mSizeSelectedIndex).getCurrentPriceText() != null) {
            return mProductDetailsResponse.getSizesPrice().get(mSizeSelectedIndex).getPrice();
        }
        return 0;
    }

    public OfferBannerResponse getOfferBannerResponse() {
        return mProductDetailsResponse.getBanner();
    }
}
