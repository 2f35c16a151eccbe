package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.TypefaceHelper;

/**
 * Button in the app font, from the CustomTextView attributes.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
        setNewTypeFace(null, 0);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNewTypeFace(attrs, 0);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNewTypeFace(attrs, defStyleAttr);
    }

    private void setNewTypeFace(AttributeSet attrs, int defStyle) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyle, 0);
        String fontName = TypefaceHelper.getInstance().getFontName(array, getResources());
        array.recycle();
        setTypeface(TypefaceHelper.getInstance().getFont(fontName, getContext()));
    }
}
