package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;

/**
 * Square colour swatch of the filters. Its background (a white square unless the layout gives
 * another) is what callers tint with the filter's colour.
 */
public class ColorSquare extends View {

    public ColorSquare(Context context) {
        super(context);
        init();
    }

    public ColorSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorSquare(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.bkg_color_square);
        }
        // Each swatch tints its own copy, not the drawable shared by every swatch
        getBackground().mutate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }
}
