/*
 * Footer bar on a white background with a label, two text views mDt and mDd, and a button whose
 * clicks go to a registered listener. The constructors that take attributes first read the button
 * text from the styleable attributes, then inflate the layout, bind the views and attach the click
 * handler. The context-only constructor skips reading the attributes. setDt, setDd and setLabel
 * only change text, so they work at any point after construction.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class FooterCallToActionButtonDtDd extends RelativeLayout {
    @Bind(R.id.footer_call_to_action_button_dt_dd_label)
    CustomTextView mLabel;
    @Bind(R.id.footer_call_to_action_button_dt_dd_dt)
    CustomTextView mDt;
    @Bind(R.id.footer_call_to_action_button_dt_dd_dd)
    CustomTextView mDd;
    @Bind(R.id.footer_call_to_action_button_dt_dd_button)
    CustomButton mButton;
    /**
     * Button text read from XML. It stays null when the view is built from code, and the button
     * then keeps the text its layout gives it.
     */
    private String mText;
    private Context mContext;
    /**
     * Null until setListener is called; clicks before then are ignored.
     */
    private FooterCallToActionButtonListener mListener;

    public FooterCallToActionButtonDtDd(Context context) {
        super(context);
        mContext = context;
        initialSetup(context);
    }

    public FooterCallToActionButtonDtDd(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes are read before initialSetup because setupFooterButton applies mText during
        // setup.
        getXmlAttrs(attrs, 0);
        initialSetup(context);
    }

    public FooterCallToActionButtonDtDd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        getXmlAttrs(attrs, defStyleAttr);
        initialSetup(context);
    }

    public void setDt(String dt) {
        mDt.setText(dt);
    }

    public void setDd(String dd) {
        mDd.setText(dd);
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    private void getXmlAttrs(AttributeSet attrs, int defStyleAttr) {
        // Index 0 is the first attribute of the FooterCallToActionButtonDtDd styleable. recycle
        // hands the TypedArray back to the system, so it must come after the read.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FooterCallToActionButtonDtDd, defStyleAttr, 0);
        mText = typedArray.getString(0);
        typedArray.recycle();
    }

    private void initialSetup(Context context) {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_footer_call_to_action_dt_dd, this, true);
        ButterKnife.bind(this);

        setupFooterButton();
    }

    private void setupFooterButton() {
        if (mText != null && !mText.isEmpty()) {
            mButton.setText(mText);
        }

        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onFooterCallToActionButtonDtDdButtonClick();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being delivered.
     */
    public void setListener(FooterCallToActionButtonListener listener) {
        mListener = listener;
    }

    public interface FooterCallToActionButtonListener {
        void onFooterCallToActionButtonDtDdButtonClick();
    }
}
