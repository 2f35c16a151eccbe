package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import br.com.dalvevo.posthaus.site.R;

/**
 * Image view whose height follows its width: height = width x ratio (attribute "ratio", 1 when
 * unset), whatever image it shows.
 */
public class RatioImageView extends AppCompatImageView {

    private float mRatio = 1f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRatio(attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readRatio(attrs);
    }

    private void readRatio(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatio = array.getFloat(R.styleable.RatioImageView_ratio, 1f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, Math.round(width * mRatio));
    }
}
