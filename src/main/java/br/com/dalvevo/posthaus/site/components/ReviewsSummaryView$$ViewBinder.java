/*
 * Connects each of the thirteen view fields of a ReviewsSummaryView to the child with the matching
 * id under the given source, and clears them again. These are the average text and stars, a count
 * text and a stars view for each of the five star levels, and the total text. bind resolves each
 * id with findRequiredView, which fails naming the quoted field if the id is missing, and then
 * casts the view to the field's type with castView. unbind sets the same thirteen fields to null.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class ReviewsSummaryView$$ViewBinder<T extends ReviewsSummaryView> implements ButterKnife.ViewBinder<T> {
  /**
   * The source can be the summary view itself or a separate root view, because ReviewsSummaryView
   * binds both ways, and every one of these ids must exist in that tree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_reviews_summary_average_text, "field 'mAverageTextView'");
    target.mAverageTextView = finder.castView(view, R.id.component_reviews_summary_average_text, "field 'mAverageTextView'");
    view = finder.findRequiredView(source, R.id.component_reviews_summary_average_stars, "field 'mAverageStars'");
    target.mAverageStars = finder.castView(view, R.id.component_reviews_summary_average_stars, "field 'mAverageStars'");
    // Each star level binds a text view for its count and a stars view, one after the other, for
    // levels 1 to 5.
    view = finder.findRequiredView(source, R.id.component_reviews_summary_star1_text, "field 'mStar1Count'");
    target.mStar1Count = finder.castView(view, R.id.component_reviews_summary_star1_text, "field 'mStar1Count'");
    view = finder.findRequiredView(source, R.id.component_reviews_summary_star1_stars, "field 'mStar1Stars'");
    target.mStar1Stars = finder.castView(view, R.id.component_reviews_summary_star1_stars, "field 'mStar1Stars'");
    view = finder.findRequiredView(source, R.id.component_reviews_summary_star2_text, "field 'mStar2Count'");
    target.mStar2Count = finder.castView(view, R.id.component_reviews_summary_star2_text, "field 'mStar2Count'");
    view = finder.findRequiredView(source, R.id.component_reviews_summary_star2_stars, "field 'mStar2Stars'");
    target.mStar2Stars = finder.castView(view, R.id.component_reviews_summary_star2_stars, "field 'mStar2Stars'");
    view = finder.findRequiredView(source, R.id.component_reviews_summary_star3_text, "field 'mStar3Count'");
    target.mStar3Count = finder.castView(view, R.id.component_reviews_summary_star3_text, "field 'mStar3Count'");
    view = finder.findRequiredView(source, R.id.component_reviews_summary_star3_stars, "field 'mStar3Stars'");
    target.mStar3Stars = finder.castView(view, R.id.component_reviews_summary_star3_stars, "field 'mStar3Stars'");
    view = finder.findRequiredView(source, R.id.component_reviews_summary_star4_text, "field 'mStar4Count'");
    target.mStar4Count = finder.castView(view, R.id.component_reviews_summary_star4_text, "field 'mStar4Count'");
    view = finder.findRequiredView(source, R.id.component_reviews_summary_star4_stars, "field 'mStar4Stars'");
    target.mStar4Stars = finder.castView(view, R.id.component_reviews_summary_star4_stars, "field 'mStar4Stars'");
    view = finder.findRequiredView(source, R.id.component_reviews_summary_star5_text, "field 'mStar5Count'");
    target.mStar5Count = finder.castView(view, R.id.component_reviews_summary_star5_text, "field 'mStar5Count'");
    view = finder.findRequiredView(source, R.id.component_reviews_summary_star5_stars, "field 'mStar5Stars'");
    target.mStar5Stars = finder.castView(view, R.id.component_reviews_summary_star5_stars, "field 'mStar5Stars'");
    // The total's id has a different prefix from the other ids, and it has to match the name
    // declared in the layout.
    view = finder.findRequiredView(source, R.id.component_review_summary_total_text, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.component_review_summary_total_text, "field 'mTotal'");
  }

  /**
   * Runs when ReviewsSummaryView calls ButterKnife.unbind on detach; after that, its setup methods
   * hit null fields until the view is bound again.
   */
  @Override public void unbind(T target) {
    target.mAverageTextView = null;
    target.mAverageStars = null;
    target.mStar1Count = null;
    target.mStar1Stars = null;
    target.mStar2Count = null;
    target.mStar2Stars = null;
    target.mStar3Count = null;
    target.mStar3Stars = null;
    target.mStar4Count = null;
    target.mStar4Stars = null;
    target.mStar5Count = null;
    target.mStar5Stars = null;
    target.mTotal = null;
  }
}
