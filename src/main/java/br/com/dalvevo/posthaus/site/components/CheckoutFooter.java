/*
 * Shows a white vertical footer with a label, a price text and a primary button, each filled from
 * outside through a setter. Construction inflates the layout into this view, sets the orientation
 * and background, and then binds the child views, so the setters work once the constructor
 * returns.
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

public class CheckoutFooter extends LinearLayout {
    @Bind(R.id.component_checkout_footer_price)
    CustomTextView mFooterText;

    @Bind(R.id.component_checkout_footer_button)
    FooterPrimaryButton mFooterPrimaryButton;

    @Bind(R.id.component_checkout_footer_label)
    CustomTextView mFooterLabelText;

    public CheckoutFooter(Context context) {
        super(context);
        initialSetup();
    }

    public CheckoutFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialSetup();
    }

    public CheckoutFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup();
    }

    private void initialSetup() {
        // inflating the layout inside the checkout footer
        // when inflated it becomes a child
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_checkout_footer, this, true);
        setupLinearLayout(LinearLayout.VERTICAL, R.color.color_white);

        // binding all the views
        ButterKnife.bind(this);
    }

    /**
     * Overloads View's setOnClickListener with the button's own listener type. It only forwards to
     * the primary button and does not make the footer itself clickable.
     */
    public void setOnClickListener(FooterPrimaryButton.FooterPrimaryButtonListener clickListener) {
        mFooterPrimaryButton.setListener(clickListener);
    }

    public void setFooterPriceText(String text){
        mFooterText.setText(text);
    }

    /**
     * background is a color resource id, not a color value; ContextCompat turns it into the actual
     * color.
     */
    private void setupLinearLayout(int orientation, int background){
        setOrientation(orientation);
        setBackgroundColor(ContextCompat.getColor(getContext(), background));
    }

    public void setFooterLabelText(String text) {
        mFooterLabelText.setText(text);
    }
}
