/*
 * Footer with one button that forwards clicks to a registered listener, plus a separator hidden
 * during setup. The constructors that take attributes first read the button text from the
 * FooterPrimaryButton styleable. Then every constructor inflates the primary button layout, binds
 * the views, applies the text and click handler, and hides the separator.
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

public class FooterPrimaryButton extends FrameLayout {
    @Bind(R.id.component_footer_button)
    CustomButton mFooterButton;
    @Bind(R.id.component_footer_button_separator)
    View mFooterViewSeparator;
    private String mText;
    private Context mContext;
    /**
     * Null until setListener is called; clicks before then are ignored.
     */
    private FooterPrimaryButtonListener mListener;

    public FooterPrimaryButton(Context context) {
        super(context);
        mContext = context;
        initialSetup(context);
    }

    public FooterPrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Reads the attributes before initialSetup, because setupFooterButton uses mText.
        getXmlAttrs(attrs, 0);
        initialSetup(context);
    }

    public FooterPrimaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        getXmlAttrs(attrs, defStyleAttr);
        initialSetup(context);
    }

    private void getXmlAttrs(AttributeSet attrs, int defStyleAttr) {
        // Index 0 is the first attribute of the styleable; the TypedArray is recycled right after
        // the read.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FooterPrimaryButton, defStyleAttr, 0);
        mText = typedArray.getString(0);
        typedArray.recycle();
    }

    private void initialSetup(Context context) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_footer_primary_button, this, true);
        ButterKnife.bind(this);

        setupFooterButton();
        hideFooterViewSeparator();
    }

    private void setupFooterButton() {
        // An absent or empty text leaves whatever text the layout sets on the button.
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

    /**
     * Replaces any earlier listener; null turns click delivery off.
     */
    public void setListener(FooterPrimaryButtonListener listener) {
        mListener = listener;
    }

    public interface FooterPrimaryButtonListener {
        void onFooterCallToActionButtonClick();
    }
}
