/*
 * Wires an OfferBanner's views and clicks. bind assigns the banner image and container fields,
 * routes clicks on either of them to onOfferBannerClicked, and routes clicks on the close view to
 * onCloseClicked. Each click listener is a debouncing one, so rapid repeat taps are collapsed.
 * unbind clears only the two stored fields.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OfferBanner$$ViewBinder<T extends br.com.dalvevo.posthaus.site.components.OfferBanner> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_offer_banner_banner, "field 'banner' and method 'onOfferBannerClicked'");
    target.banner = finder.castView(view, R.id.component_offer_banner_banner, "field 'banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOfferBannerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.component_offer_banner_container, "field 'container' and method 'onOfferBannerClicked'");
    target.container = finder.castView(view, R.id.component_offer_banner_container, "field 'container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOfferBannerClicked();
      }
    });
    // The close view is looked up only to attach its listener; it has no field on the target.
    view = finder.findRequiredView(source, R.id.component_offer_banner_close, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCloseClicked();
      }
    });
  }

  /**
   * The click listeners attached in bind remain on the views after unbind.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.container = null;
  }
}
