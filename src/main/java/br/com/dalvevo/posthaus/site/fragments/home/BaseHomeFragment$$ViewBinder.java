package br.com.dalvevo.posthaus.site.fragments.home;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

/**
 * Binds the home layout's views by id; findRequiredView fails when the layout lacks one.
 */
public class BaseHomeFragment$$ViewBinder<T extends BaseHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_home_scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.fragment_home_scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.fragment_home_images_carousel, "field 'mImagesCarousel'");
        target.mImagesCarousel = finder.castView(view, R.id.fragment_home_images_carousel, "field 'mImagesCarousel'");
        view = finder.findRequiredView(source, R.id.fragment_home_offers_carousel, "field 'mOffersCarousel'");
        target.mOffersCarousel = finder.castView(view, R.id.fragment_home_offers_carousel, "field 'mOffersCarousel'");
        view = finder.findRequiredView(source, R.id.fragment_home_category_grid, "field 'mCategoryGrid'");
        target.mCategoryGrid = finder.castView(view, R.id.fragment_home_category_grid, "field 'mCategoryGrid'");
        view = finder.findRequiredView(source, R.id.fragment_home_product_carousel_top_label, "field 'mProductCarouselTopLabel'");
        target.mProductCarouselTopLabel = view;
        view = finder.findRequiredView(source, R.id.fragment_home_product_carousel_top, "field 'mProductCarouselTop'");
        target.mProductCarouselTop = finder.castView(view, R.id.fragment_home_product_carousel_top, "field 'mProductCarouselTop'");
        view = finder.findRequiredView(source, R.id.fragment_home_product_carousel_bottom, "field 'mProductCarouselBottom'");
        target.mProductCarouselBottom = finder.castView(view, R.id.fragment_home_product_carousel_bottom, "field 'mProductCarouselBottom'");
    }

    @Override
    public void unbind(T target) {
        target.mScrollView = null;
        target.mImagesCarousel = null;
        target.mOffersCarousel = null;
        target.mCategoryGrid = null;
        target.mProductCarouselTopLabel = null;
        target.mProductCarouselTop = null;
        target.mProductCarouselBottom = null;
    }
}
