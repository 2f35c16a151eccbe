/*
 * Wires the five star ImageView fields of RatingView to the views with the matching ids in the
 * source, and nulls them on unbind. Each lookup goes through findRequiredView and castView, so a
 * missing star id or a non-ImageView raises an error that names the field.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

/**
 * Stars are bound in order from 1 to 5, the same order setRating uses when it fills them.
 */
public class RatingView$$ViewBinder<T extends RatingView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_rating_view_star_1, "field 'mStar1'");
    target.mStar1 = finder.castView(view, R.id.component_rating_view_star_1, "field 'mStar1'");
    view = finder.findRequiredView(source, R.id.component_rating_view_star_2, "field 'mStar2'");
    target.mStar2 = finder.castView(view, R.id.component_rating_view_star_2, "field 'mStar2'");
    view = finder.findRequiredView(source, R.id.component_rating_view_star_3, "field 'mStar3'");
    target.mStar3 = finder.castView(view, R.id.component_rating_view_star_3, "field 'mStar3'");
    view = finder.findRequiredView(source, R.id.component_rating_view_star_4, "field 'mStar4'");
    target.mStar4 = finder.castView(view, R.id.component_rating_view_star_4, "field 'mStar4'");
    view = finder.findRequiredView(source, R.id.component_rating_view_star_5, "field 'mStar5'");
    target.mStar5 = finder.castView(view, R.id.component_rating_view_star_5, "field 'mStar5'");
  }

  /**
   * After unbind, setRating would fail on the nulled stars.
   */
  @Override public void unbind(T target) {
    target.mStar1 = null;
    target.mStar2 = null;
    target.mStar3 = null;
    target.mStar4 = null;
    target.mStar5 = null;
  }
}
