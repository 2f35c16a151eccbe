/*
 * A delivery-option row that inflates its own layout into itself, binds its child views, and fills
 * three text fields from a DeliveryModeModel. Every constructor goes through initialSetup, so the
 * bound fields exist before any other method is called. Through CustomRadioButtonGroupItem it
 * hands a group its radio button, a separate clickable view, and itself as the row view.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.DeliveryModeModel;

import butterknife.Bind;
import butterknife.ButterKnife;

public class DeliveryModeRadio extends LinearLayout implements CustomRadioButtonGroupItem {

    @Bind(R.id.component_delivery_mode_radio_radio)
    RadioButton mRadio;
    @Bind(R.id.component_delivery_mode_radio_term)
    CustomTextView mTerm;
    @Bind(R.id.component_delivery_mode_radio_horizontal_description)
    CustomTextView mHorizontalDescription;
    @Bind(R.id.component_delivery_mode_radio_vertical_description)
    CustomTextView mVerticalDescription;
    @Bind(R.id.component_delivery_mode_radio_container)
    RelativeLayout mContainer;
    @Bind(R.id.component_delivery_mode_radio_clickable)
    View mClickable;

    /**
     * Kept from construction because setData needs a Context to format the delivery time.
     */
    private Context mContext;

    public DeliveryModeRadio(Context context) {

        super(context);
        initialSetup(context);
    }

    public DeliveryModeRadio(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
        initialSetup(context);
    }

    public DeliveryModeRadio(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initialSetup(context);
    }

    /**
     * The name goes into the term field, the value into the horizontal description, and the time
     * into the vertical description. A null data throws a NullPointerException on the first
     * getter.
     */
    public void setData(DeliveryModeModel data) {

        mTerm.setText(data.getName());
        mHorizontalDescription.setText(data.getValue());
        mVerticalDescription.setText(data.getTime(mContext));
    }

    private void initialSetup(Context context) {

        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's views become children of this LinearLayout.
        // This must happen before ButterKnife.bind, or the ids would not be found.
        inflater.inflate(R.layout.component_delivery_mode_radio, this, true);

        ButterKnife.bind(this);
    }


    @Override
    public RadioButton getRadioButton() {
        return mRadio;
    }

    /**
     * This can be a different view from the radio button, so a group can take clicks on the whole
     * row and not only on the radio circle.
     */
    @Override
    public View getClickableView() {
        return mClickable;
    }

    @Override
    public View getView() {
        return this;
    }
}
