/*
 * Draws a five-star rating by tinting star images. The constructors inflate the star layout into
 * this view and bind the five images, after which setRating can be called any number of times.
 * Each call resolves the two colors from the stored context and tints every star, so earlier
 * ratings never leave stale colors behind.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class RatingView extends LinearLayout {

    @Bind(R.id.component_rating_view_star_1)
    ImageView mStar1;

    @Bind(R.id.component_rating_view_star_2)
    ImageView mStar2;

    @Bind(R.id.component_rating_view_star_3)
    ImageView mStar3;

    @Bind(R.id.component_rating_view_star_4)
    ImageView mStar4;

    @Bind(R.id.component_rating_view_star_5)
    ImageView mStar5;

    /**
     * Kept so setRating can resolve colors after construction.
     */
    private Context mContext;

    private static final String RATING_VIEW_TAG = RatingView.class.getName();

    public RatingView(Context context) {
        super(context);
        initialSetup(context);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup(context);
    }

    private void initialSetup(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_rating_view, this, true);

        ButterKnife.bind(this);

    }

    /**
     * The first rating stars get the secondary color and the rest gray; e.g. 3 colors stars 1–3
     * and grays 4 and 5. Every case sets all five stars.
     */
    public void setRating(int rating) {
        int colorGray = ContextCompat.getColor(mContext, R.color.color_gray);
        int colorSecondary = ContextCompat.getColor(mContext, R.color.color_secondary);
        switch (rating) {
            case 1:
                mStar1.setColorFilter(colorSecondary);
                mStar2.setColorFilter(colorGray);
                mStar3.setColorFilter(colorGray);
                mStar4.setColorFilter(colorGray);
                mStar5.setColorFilter(colorGray);
                break;
            case 2:
                mStar1.setColorFilter(colorSecondary);
                mStar2.setColorFilter(colorSecondary);
                mStar3.setColorFilter(colorGray);
                mStar4.setColorFilter(colorGray);
                mStar5.setColorFilter(colorGray);
                break;
            case 3:
                mStar1.setColorFilter(colorSecondary);
                mStar2.setColorFilter(colorSecondary);
                mStar3.setColorFilter(colorSecondary);
                mStar4.setColorFilter(colorGray);
                mStar5.setColorFilter(colorGray);
                break;
            case 4:
                mStar1.setColorFilter(colorSecondary);
                mStar2.setColorFilter(colorSecondary);
                mStar3.setColorFilter(colorSecondary);
                mStar4.setColorFilter(colorSecondary);
                mStar5.setColorFilter(colorGray);
                break;
            case 5:
                mStar1.setColorFilter(colorSecondary);
                mStar2.setColorFilter(colorSecondary);
                mStar3.setColorFilter(colorSecondary);
                mStar4.setColorFilter(colorSecondary);
                mStar5.setColorFilter(colorSecondary);
                break;
            // Any value outside 1–5, including 0, negatives and 6 or more, grays all stars and
            // logs an error, with a separate message for 0.
            default:
                mStar1.setColorFilter(colorGray);
                mStar2.setColorFilter(colorGray);
                mStar3.setColorFilter(colorGray);
                mStar4.setColorFilter(colorGray);
                mStar5.setColorFilter(colorGray);
                if (rating == 0) {
                    Log.e(RATING_VIEW_TAG, "Rating should not be 0");
                } else {
                    Log.e(RATING_VIEW_TAG, "Rating should be a number between 0 and 5");
                }
                break;
        }
    }

}
