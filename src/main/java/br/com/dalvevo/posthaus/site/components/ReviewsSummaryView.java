/*
 * Summarises a product's reviews: the average as text and as rounded stars, the number of reviews
 * for each star level, and a total line. The usual constructors inflate the summary layout into
 * this view and bind to it. The (Context, View) constructor instead adds a ready-made view as a
 * child and binds to that one, and setDataViewHolder can rebind to another root before filling.
 * setData resets all five counts, applies the list entries by star value, then fills the average
 * and the total; because bindings are dropped on detach, they must be redone before filling a view
 * that has left the window.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductDetailsResponse;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

public class ReviewsSummaryView extends RelativeLayout {

    @Bind(R.id.component_reviews_summary_average_text)
    CustomTextView mAverageTextView;

    @Bind(R.id.component_reviews_summary_average_stars)
    RatingView mAverageStars;

    @Bind(R.id.component_reviews_summary_star1_text)
    CustomTextView mStar1Count;

    @Bind(R.id.component_reviews_summary_star1_stars)
    RatingView mStar1Stars;

    @Bind(R.id.component_reviews_summary_star2_text)
    CustomTextView mStar2Count;

    @Bind(R.id.component_reviews_summary_star2_stars)
    RatingView mStar2Stars;

    @Bind(R.id.component_reviews_summary_star3_text)
    CustomTextView mStar3Count;

    @Bind(R.id.component_reviews_summary_star3_stars)
    RatingView mStar3Stars;

    @Bind(R.id.component_reviews_summary_star4_text)
    CustomTextView mStar4Count;

    @Bind(R.id.component_reviews_summary_star4_stars)
    RatingView mStar4Stars;

    @Bind(R.id.component_reviews_summary_star5_text)
    CustomTextView mStar5Count;

    @Bind(R.id.component_reviews_summary_star5_stars)
    RatingView mStar5Stars;

    @Bind(R.id.component_review_summary_total_text)
    CustomTextView mTotal;

    private Context mContext;

    public ReviewsSummaryView(Context context) {
        super(context);
        init(context);
    }

    public ReviewsSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReviewsSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ReviewsSummaryView(Context context, View view) {
        super(context);
        init(context, view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears every bound field, so calling setData after detaching without binding again
        // throws a NullPointerException.
        ButterKnife.unbind(this);
    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout.component_reviews_summary_view, this, true);
        setupRootView();
        // Binding must follow the inflate, since the ids only exist once the layout's children
        // have been added.
        ButterKnife.bind(this);
    }

    private void init(Context context, View view) {
        mContext = context;
        setupRootView();
        // The given view becomes the only child and also the binding source, so its tree must
        // contain every id the binder requires.
        addView(view);
        ButterKnife.bind(this, view);
    }

    private void setupRootView() {

    }

    /**
     * Picks the text by count: more than 1 uses the plural format (12 gives the plural text with
     * 12), 0 uses the none text, and 1 uses the singular format. A negative total matches no
     * branch and leaves the previous text.
     */
    private void setupTotal(int totalReviews) {
        if (totalReviews > 1) {
            String stringFormat = getResources().getString(R.string.review_detail_fragment_total_reviews_plural_format);

            mTotal.setText(String.format(stringFormat, totalReviews));

        } else if (totalReviews == 0) {

            mTotal.setText(getResources().getString(R.string.review_detail_fragment_total_reviews_none_text));

        } else if (totalReviews == 1) {
            String stringFormat = getResources().getString(R.string.review_detail_fragment_total_reviews_singular_format);

            mTotal.setText(String.format(stringFormat, totalReviews));
        }
    }

    private void setupStars5(int count) {
        mStar5Count.setText(String.valueOf(count));
        // Each level's stars view always shows its own fixed level; only the count text next to it
        // depends on the data.
        mStar5Stars.setRating(5);
    }

    private void setupStars4(int count) {
        mStar4Count.setText(String.valueOf(count));
        mStar4Stars.setRating(4);
    }

    private void setupStars3(int count) {
        mStar3Count.setText(String.valueOf(count));
        mStar3Stars.setRating(3);
    }

    private void setupStars2(int count) {
        mStar2Count.setText(String.valueOf(count));
        mStar2Stars.setRating(2);
    }

    private void setupStars1(int count) {
        mStar1Count.setText(String.valueOf(count));
        mStar1Stars.setRating(1);
    }

    private void setupRating(double ratingAvg) {
        // The stars show the rounded average while the text keeps one decimal in Brazilian format.
        // For example, 4.26 gives 4 stars and the text "4,3".
        mAverageStars.setRating((int) Math.round(ratingAvg));
        mAverageTextView.setText(String.format(new Locale("pt", "BR"), "%.1f", ratingAvg));
    }

    /**
     * A null list leaves every count at zero. Entries whose star value is outside 1 to 5 are
     * skipped, and when two entries share a star value, the later one wins.
     */
    public void setData(@Nullable List<ProductDetailsResponse.ReviewsSummary> data, double ratingAvg, int total) {

        // Resetting first means a level absent from the data shows 0 rather than a count left over
        // from an earlier call.
        setupStars1(0);
        setupStars2(0);
        setupStars3(0);
        setupStars4(0);
        setupStars5(0);

        if (data != null) {
            for (ProductDetailsResponse.ReviewsSummary reviewsSummary : data) {
                switch (reviewsSummary.getStar()) {
                    case 1:
                        setupStars1(reviewsSummary.getAmount());
                        break;
                    case 2:
                        setupStars2(reviewsSummary.getAmount());
                        break;
                    case 3:
                        setupStars3(reviewsSummary.getAmount());
                        break;
                    case 4:
                        setupStars4(reviewsSummary.getAmount());
                        break;
                    case 5:
                        setupStars5(reviewsSummary.getAmount());
                        break;
                }
            }
        }

        setupRating(ratingAvg);
        setupTotal(total);
    }

    /**
     * Rebinding points every field into rootView, so setData then fills that tree rather than any
     * children this view inflated itself.
     */
    public void setDataViewHolder(List<ProductDetailsResponse.ReviewsSummary> data, double ratingAvg, int total, View rootView) {

        ButterKnife.bind(this, rootView);

        setData(data, ratingAvg, total);
    }
}
