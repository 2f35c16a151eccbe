/*
 * Builds a labelled spinner row by inflating its own layout into this LinearLayout, then looking
 * up the label, caption and spinner views. Construction reads the label, caption and enable flag
 * from XML and applies them in a fixed order. Disabled state greys the spinner and fades the label
 * and caption. Callers fill and query the spinner through the adapter, selection and getter
 * methods.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import br.com.dalvevo.posthaus.site.R;

/**
 * Custom component, a spinner with a label and an optional caption
 */
public class CustomLayoutSpinner extends LinearLayout {

    private CustomTextView mLabelTextView;
    private CustomTextView mCaptionTextView;

    private String mLabel;
    private String mCaption;

    /**
     * Kept from the constructor so initializeView can inflate and read attributes after super has
     * run.
     */
    private Context mContext;
    /**
     * Stays null with the one-argument constructor, so only theme values or the defaults given in
     * getXmlResources apply.
     */
    private AttributeSet mAttrs;

    private Spinner mSpinner;

    /**
     * Filled from XML with a default of true; it drives the spinner, label and caption setup only
     * once, during construction.
     */
    private boolean mEnable;

    /**
     * Scratch value shared by setupLabel and setupCaption; the caption pass overwrites what the
     * label pass stored.
     */
    private int mColor;

    public CustomTextView getmCaptionTextView() {
        return mCaptionTextView;
    }

    public CustomTextView getmLabelTextView() {
        return mLabelTextView;
    }

    public CustomLayoutSpinner(Context context) {
        super(context);
        mContext = context;

        // In the layout editor nothing is inflated, so the preview shows an empty LinearLayout.
        if (!isInEditMode()) {
            initializeView();
        }
    }

    public CustomLayoutSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttrs = attrs;

        if (!isInEditMode()) {
            initializeView();
        }
    }

    public CustomLayoutSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mAttrs = attrs;

        if (!isInEditMode()) {
            initializeView();
        }
    }

    /**
     * Called in {@link #CustomLayoutSpinner(Context)}, {@link #CustomLayoutSpinner(Context, AttributeSet)} or
     * {@link #CustomLayoutSpinner(Context, AttributeSet, int)}
     */
    private void initializeView() {
        if (mContext != null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.component_custom_spinner, this, true);

            mLabelTextView = (CustomTextView) findViewById(R.id.component_custom_spinner_label);
            mCaptionTextView = (CustomTextView) findViewById(R.id.component_custom_spinner_caption);
            mSpinner = (Spinner) findViewById(R.id.component_custom_spinner);

            // Must come first: setSpinner, setupLabel and setupCaption all read the fields it
            // fills, which would otherwise still be null or false.
            getXmlResources();
            setSpinner(mEnable);
            setupLabel(mEnable);
            setupCaption(mEnable);
        }
    }

    /**
     * Reads the label, caption and enable attributes from the xml layout
     */
    private void getXmlResources() {
        // Reads by index into the CustomLayoutSpinner styleable: 0 is the enable flag, 1 the
        // label, 2 the caption.
        TypedArray attributes = mContext.obtainStyledAttributes(mAttrs, R.styleable.CustomLayoutSpinner);
        if (attributes != null) {
            mLabel = attributes.getString(1);
            mCaption = attributes.getString(2);
            mEnable = attributes.getBoolean(0, true);
            attributes.recycle();
        }
    }

    private void setSpinner(boolean enable) {
        // Only ever disables; an enabled flag leaves the spinner's default state untouched.
        if (!enable) {
            mSpinner.setEnabled(false);
        }
    }

    /**
     * Set up the label text
     *
     * @param enable whether the spinner is enabled
     */
    private void setupLabel(boolean enable) {
        mLabelTextView.setText(mLabel);
        // getDimension returns pixels, so dividing by density turns it back into dp for
        // COMPLEX_UNIT_DIP; for example, 12dp at density 2.0 gives 24px, divided by 2 gives 12.
        mLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.font_size_small) / getResources().getDisplayMetrics().density);
        if (!enable) {
            mColor = mLabelTextView.getCurrentTextColor();
            // Alpha 80 of 255 keeps the label's own RGB at roughly 31% opacity to show it as
            // disabled.
            mLabelTextView.setTextColor(Color.argb(80, Color.red(mColor), Color.green(mColor), Color.blue(mColor)));
        }
    }

    /**
     * Set up the caption text
     *
     * @param enable whether the spinner is enabled
     */
    private void setupCaption(boolean enable) {
        // A null or empty caption removes the caption view from the layout entirely instead of
        // leaving blank space.
        if ((mCaption == null) || (mCaption.isEmpty())) {
            mCaptionTextView.setVisibility(View.GONE);
        } else {
            mCaptionTextView.setVisibility(View.VISIBLE);
            mCaptionTextView.setText(mCaption);
            mCaptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.font_size_small) / getResources().getDisplayMetrics().density);
            if (!enable) {
                mColor = mCaptionTextView.getCurrentTextColor();
                mCaptionTextView.setTextColor(Color.argb(80, Color.red(mColor), Color.green(mColor), Color.blue(mColor)));
            }
        }
    }

    public Spinner getSpinner() {
        return mSpinner;
    }

    public void setSelection(int position) {
        mSpinner.setSelection(position);
    }

    public int getSelectedIndex() {
        return mSpinner.getSelectedItemPosition();
    }

    public String getSelectedString() {
        return mSpinner.getSelectedItem().toString();
    }

    public void setArrayAdapter(final ArrayAdapter<CharSequence> adapter) {
        // The drop-down row layout is set before the adapter is attached, so the first drop-down
        // already uses it.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
    }
}
