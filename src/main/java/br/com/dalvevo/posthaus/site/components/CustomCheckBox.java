package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.TypefaceHelper;

/**
 * CheckBox in the app font, from the CustomTextView attributes.
 */
public class CustomCheckBox extends AppCompatCheckBox {

    public CustomCheckBox(Context context) {
        super(context);
        setNewTypeFace(null, 0);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNewTypeFace(attrs, 0);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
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
