/*
 * Footer holding one button that reports clicks to a registered listener, plus a separator that is
 * hidden during setup. The constructors that take attributes read the button text through the
 * FooterPrimaryButton styleable. Then, in order, they inflate the exchange button layout, bind the
 * views, set the text and click handler, and hide the separator.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class FooterExchangeButton extends FrameLayout {
    @Bind(R.id.component_exchange_button_instruction)
    CustomButton mFooterButton;
    @Bind(R.id.component_footer_exchange_button_separator)
    View mFooterViewSeparator;
    private String mText;
    private Context mContext;
    /**
     * Null until setListener is called; a click with no listener does nothing.
     */
    private FooterPrimaryButtonListener mListener;

    public FooterExchangeButton(Context context) {
        super(context);
        mContext = context;
        initialSetup(context);
    }

    public FooterExchangeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Must run before initialSetup so the text is ready when setupFooterButton applies it.
        getXmlAttrs(attrs, 0);
        initialSetup(context);
    }

    public FooterExchangeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        getXmlAttrs(attrs, defStyleAttr);
        initialSetup(context);
    }

    private void getXmlAttrs(AttributeSet attrs, int defStyleAttr) {
        // Uses the FooterPrimaryButton styleable, so this view reads the same XML attribute as
        // FooterPrimaryButton; index 0 is its first attribute.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FooterPrimaryButton, defStyleAttr, 0);
        mText = typedArray.getString(0);
        typedArray.recycle();
    }

    private void initialSetup(Context context) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_footer_exchange_button, this, true);
        ButterKnife.bind(this);

        setupFooterButton();
        // Runs after binding because mFooterViewSeparator is set only by bind.
        hideFooterViewSeparator();
    }

    private void setupFooterButton() {
        if (mText != null && !mText.isEmpty()) {
            mFooterButton.setText(mText);
        }

        mFooterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onFooterCallToActionButtonClick();
                }
            }
        });
    }

    private void hideFooterViewSeparator() {
        mFooterViewSeparator.setVisibility(GONE);
    }

    public void setListener(FooterPrimaryButtonListener listener) {
        mListener = listener;
    }

    public interface FooterPrimaryButtonListener {
        void onFooterCallToActionButtonClick();
    }
}
