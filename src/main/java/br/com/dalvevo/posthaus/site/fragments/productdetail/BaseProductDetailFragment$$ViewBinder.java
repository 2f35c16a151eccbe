package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.ColorSelector;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomCarousel;
import br.com.dalvevo.posthaus.site.components.OfferBanner;
import br.com.dalvevo.posthaus.site.components.ProductCarouselGridWrapper;
import br.com.dalvevo.posthaus.site.components.ProductDetailDescriptionView;
import br.com.dalvevo.posthaus.site.components.ProductDetailPriceView;
import br.com.dalvevo.posthaus.site.components.ProductDetailRatingListView;
import br.com.dalvevo.posthaus.site.components.SizeSelector;

import butterknife.ButterKnife;

/**
 * Binds the product page's views to the fragment's fields. Every id is required, so a layout
 * missing one of them fails at bind time.
 */
public class BaseProductDetailFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.productdetail.BaseProductDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_product_detail_images_carousel, "field 'mImagesCarousel'");
    target.mImagesCarousel = finder.<CustomCarousel>castView(view, R.id.fragment_product_detail_images_carousel, "field 'mImagesCarousel'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_price_view, "field 'mPriceView'");
    target.mPriceView = finder.<ProductDetailPriceView>castView(view, R.id.fragment_product_detail_price_view, "field 'mPriceView'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_color_section, "field 'mColorSection'");
    target.mColorSection = finder.<View>castView(view, R.id.fragment_product_detail_color_section, "field 'mColorSection'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_color_selector, "field 'mColorSelector'");
    target.mColorSelector = finder.<ColorSelector>castView(view, R.id.fragment_product_detail_color_selector, "field 'mColorSelector'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_size_section, "field 'mSizeSection'");
    target.mSizeSection = finder.<View>castView(view, R.id.fragment_product_detail_size_section, "field 'mSizeSection'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_size_selector, "field 'mSizeSelector'");
    target.mSizeSelector = finder.<SizeSelector>castView(view, R.id.fragment_product_detail_size_selector, "field 'mSizeSelector'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_measurement_button, "field 'mMeasurementButton'");
    target.mMeasurementButton = finder.<View>castView(view, R.id.fragment_product_detail_measurement_button, "field 'mMeasurementButton'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_shopping_bag_button, "field 'mShoppingBagButton'");
    target.mShoppingBagButton = finder.<CustomButton>castView(view, R.id.fragment_product_detail_shopping_bag_button, "field 'mShoppingBagButton'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_wishlist_button, "field 'mWishlistButton'");
    target.mWishlistButton = finder.<View>castView(view, R.id.fragment_product_detail_wishlist_button, "field 'mWishlistButton'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_share_button, "field 'mShareButton'");
    target.mShareButton = finder.<View>castView(view, R.id.fragment_product_detail_share_button, "field 'mShareButton'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_description_view, "field 'mDescriptionView'");
    target.mDescriptionView = finder.<ProductDetailDescriptionView>castView(view, R.id.fragment_product_detail_description_view, "field 'mDescriptionView'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_rating_list_view, "field 'mRatingListView'");
    target.mRatingListView = finder.<ProductDetailRatingListView>castView(view, R.id.fragment_product_detail_rating_list_view, "field 'mRatingListView'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_top_carousel_label, "field 'mTopProductCarouselLabel'");
    target.mTopProductCarouselLabel = finder.<View>castView(view, R.id.fragment_product_detail_top_carousel_label, "field 'mTopProductCarouselLabel'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_top_carousel, "field 'mTopProductCarousel'");
    target.mTopProductCarousel = finder.<ProductCarouselGridWrapper>castView(view, R.id.fragment_product_detail_top_carousel, "field 'mTopProductCarousel'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_bottom_carousel_label, "field 'mBottomProductCarouselLabel'");
    target.mBottomProductCarouselLabel = finder.<View>castView(view, R.id.fragment_product_detail_bottom_carousel_label, "field 'mBottomProductCarouselLabel'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_bottom_carousel, "field 'mBottomProductCarousel'");
    target.mBottomProductCarousel = finder.<ProductCarouselGridWrapper>castView(view, R.id.fragment_product_detail_bottom_carousel, "field 'mBottomProductCarousel'");
    view = finder.findRequiredView(source, R.id.fragment_product_detail_offer_banner, "field 'offerBanner'");
    target.offerBanner = finder.<OfferBanner>castView(view, R.id.fragment_product_detail_offer_banner, "field 'offerBanner'");
  }

  @Override public void unbind(T target) {
    target.mImagesCarousel = null;
    target.mPriceView = null;
    target.mColorSection = null;
    target.mColorSelector = null;
    target.mSizeSection = null;
    target.mSizeSelector = null;
    target.mMeasurementButton = null;
    target.mShoppingBagButton = null;
    target.mWishlistButton = null;
    target.mShareButton = null;
    target.mDescriptionView = null;
    target.mRatingListView = null;
    target.mTopProductCarouselLabel = null;
    target.mTopProductCarousel = null;
    target.mBottomProductCarouselLabel = null;
    target.mBottomProductCarousel = null;
    target.offerBanner = null;
  }
}
