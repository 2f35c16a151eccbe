/*
 * Attaches the slider and page indicator of a CustomCarousel to its fields. bind looks each view
 * up by id in the source hierarchy, casts it to the field's type and assigns it. unbind clears
 * both fields, so the carousel's posted tasks must check for null.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

public class CustomCarousel$$ViewBinder<T extends CustomCarousel> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent; the quoted field
        // name is used in that error message.
        view = (View) finder.findRequiredView(source, R.id.component_custom_carousel_carousel, "field 'mCarousel'");
        target.mCarousel = (SliderLayout) finder.castView(view, R.id.component_custom_carousel_carousel, "field 'mCarousel'");
        view = (View) finder.findRequiredView(source, R.id.component_custom_carousel_indicator, "field 'mIndicator'");
        target.mIndicator = (PagerIndicator) finder.castView(view, R.id.component_custom_carousel_indicator, "field 'mIndicator'");
    }

    @Override public void unbind(T target) {
        target.mCarousel = null;
        target.mIndicator = null;
    }
}
