/*
 * Draws one gray line, 1dp wide, from the view's top-right corner to its bottom-left corner.
 * Because the ends come from the measured size, the line stretches to whatever size the view is
 * given.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;

public class AscendingDiagonalView extends View {
    private Context mContext;

    public AscendingDiagonalView(Context context) {
        super(context);
        this.mContext = context;
    }

    public AscendingDiagonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public AscendingDiagonalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    @Override
    public void onDraw(Canvas c) {
        float measuredWidth = this.getMeasuredWidth();
        float measuredHeight = this.getMeasuredHeight();

        // A new Paint is made on every draw, and its anti-aliasing is off by default.
        Paint p = new Paint();

        // Converts 1dp to pixels for the current screen; at a display density of 2 the stroke is 2
        // pixels wide.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.getResources().getDisplayMetrics());
        p.setStrokeWidth(stroke);
        p.setColor(ContextCompat.getColor(mContext, R.color.color_gray_darkest));

        // Coordinates are in the view's own space, so (width, 0) is the top-right corner and (0,
        // height) is the bottom-left.
        c.drawLine(measuredWidth, 0, 0, measuredHeight, p);
    }
}
