/*
 * An EditText that fades its root view on setEnabled: half opacity when disabled, full opacity
 * when enabled.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import br.com.dalvevo.posthaus.site.R;

public class CustomSimpleEditText extends EditText {

    public CustomSimpleEditText(Context context) {
        super(context);
        setNewTypeFace(null, 0);
    }

    public CustomSimpleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNewTypeFace(attrs, 0);
    }

    public CustomSimpleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNewTypeFace(attrs, defStyleAttr);
    }

    /**
     * Recycles the TypedArray so the pooled array is given back.
     */
    private void setNewTypeFace(AttributeSet attrs, int defStyle) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyle, 0);

        array.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // getRootView returns the top of the hierarchy this view is attached to, or the view
        // itself when it has no parent.
        getRootView().setAlpha(enabled ? 1f : 0.5f);
    }
}
