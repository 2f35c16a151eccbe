// Stand-in for ProperRatingBar (io.techery:properratingbar, not served here): a row of five stars;
// tapping a star sets the rating to its position, and getRating() reads it (0 while none is chosen).
package io.techery.properratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProperRatingBar extends LinearLayout {

    private static final int TICKS = 5;
    private static final int COLOR_ON = Color.rgb(0xE6, 0x9B, 0x00);
    private static final int COLOR_OFF = Color.rgb(0x9E, 0x9E, 0x9E);

    private int mRating;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        // Attributes reach only LinearLayout: always five stars, none preselected, unlike the
        // library, which reads tick count and default rating from its XML attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setFocusable(true);
        for (int i = 0; i < TICKS; i++) {
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(32);
            star.setGravity(Gravity.CENTER);
            star.setContentDescription(value + " de " + TICKS);
            star.setOnClickListener(view -> setRatingFromTap(value));
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        paint();
    }

    public int getRating() {
        return mRating;
    }

    private void setRatingFromTap(int rating) {
        mRating = rating;
        paint();
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < mRating ? COLOR_ON : COLOR_OFF);
        }
    }
}
