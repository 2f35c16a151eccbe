package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.TypefaceHelper;

/**
 * TextView in the app font: family and weight come from the CustomTextView attributes, or from
 * {@link #setFont(int, int)}.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        setNewTypeFace(null, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNewTypeFace(attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNewTypeFace(attrs, defStyleAttr);
    }

    private void setNewTypeFace(AttributeSet attrs, int defStyle) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyle, 0);
        String fontName = TypefaceHelper.getInstance().getFontName(array, getResources());
        array.recycle();
        setTypeface(TypefaceHelper.getInstance().getFont(fontName, getContext()));
    }

    public void setFont(int familyResId, int weightResId) {
        String fontName = TypefaceHelper.getInstance().getFontName(familyResId, weightResId, getResources());
        setTypeface(TypefaceHelper.getInstance().getFont(fontName, getContext()));
    }

    public void clearAndHide() {
        setText("");
        setVisibility(View.GONE);
    }
}
