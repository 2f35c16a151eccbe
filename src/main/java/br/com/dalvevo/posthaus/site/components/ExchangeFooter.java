/*
 * A vertical footer with a white background that inflates a layout holding one exchange button. It
 * forwards a button listener to that button. Each constructor runs initialSetup, which inflates
 * before binding so that the button field is filled.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ExchangeFooter extends LinearLayout {

    @Bind(R.id.component_exchange_footer_button_instruction)
    FooterExchangeButton mFooterExchangeButton;

    public ExchangeFooter(Context context) {
        super(context);

        initialSetup();
    }

    public ExchangeFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialSetup();
    }

    public ExchangeFooter(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialSetup();
    }

    private void initialSetup() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.inflate(R.layout.component_exchange_footer, this, true);

        // This sets a vertical orientation and a white background on the footer itself, not on the
        // inflated button.
        setupLinearLayout(LinearLayout.VERTICAL, R.color.color_white);

        ButterKnife.bind(this);
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type. It hands the
     * listener to the inner button, so taps are reported by that button rather than by the footer
     * view.
     */
    public void setOnClickListener(FooterExchangeButton.FooterPrimaryButtonListener clickListener){

        mFooterExchangeButton.setListener(clickListener);
    }

    /**
     * color is a color resource id, which ContextCompat resolves to a color value for the current
     * context.
     */
    private void setupLinearLayout(int linearLayoutOrientation, int color) {
        setOrientation(linearLayoutOrientation);
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

}
