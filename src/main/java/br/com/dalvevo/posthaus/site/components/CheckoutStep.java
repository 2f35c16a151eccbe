/*
 * A single marker in a checkout progress bar: a FrameLayout that inflates its own layout, holding
 * an icon, a label and a background image, and styles them for one of three states. The XML
 * constructors first read a name and a starting state from the CheckoutStep styleable. init then
 * inflates the layout, binds the child views, sets the label and applies that state. The
 * one-argument constructor skips the attribute read, so its label is null and its state is 0,
 * which is past. Callers restyle later through setState and setImage.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CheckoutStep extends FrameLayout {


    /**
     * State codes accepted by setState. The XML state attribute is read as the same integer and
     * defaults to 0, STATE_PAST.
     */
    public static final int STATE_PAST = 0;
    public static final int STATE_CURRENT = 1;
    public static final int STATE_FUTURE = 2;


    /**
     * Kept for resource and service lookups. It is assigned before getXmlAttrs and init because
     * both read it.
     */
    Context mContext;
    @Bind(R.id.component_checkout_step_img) ImageView mStepImage;
    @Bind(R.id.component_checkout_step_name) CustomTextView mStepName;
    @Bind(R.id.component_checkout_step_bkg) ImageView mStepBkg;

    /**
     * These hold only the XML values until init applies them. setState does not write mState back,
     * so it is not the current state after later calls.
     */
    private String mName;
    private int mState;

    /**
     * Returns the bound label view so callers can change its text after construction.
     */
    public CustomTextView getStepName() {
        return mStepName;
    }

    public CheckoutStep(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CheckoutStep(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Must run before init, since init reads mName and mState.
        getXmlAttrs(attrs, 0);
        init();
    }

    public CheckoutStep(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        getXmlAttrs(attrs, defStyleAttr);
        init();
    }


    /**
     * setColorFilter with a plain color int tints the drawable's drawn pixels with the primary
     * color, so any icon shows in that one color.
     */
    public void setImage(Drawable drawable) {
        mStepImage.setImageDrawable(drawable);
        mStepImage.setColorFilter(ContextCompat.getColor(mContext, R.color.color_primary));
    }

    /**
     * Every branch keeps white text in the primary font family. Past is regular, opaque, on the
     * default background. Current is bold, opaque, on the selected background. Future is regular,
     * half transparent, on the disabled background.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_PAST:
                mStepName.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                mStepName.setFont(R.string.font_family_primary, R.string.font_weight_regular);
                // Alpha and font weight are set in every branch because an earlier call may have
                // left a different value, for example 0.5 from the future state.
                mStepName.setAlpha(1);
                mStepBkg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bkg_checkout_step_is_default));
                break;
            case STATE_CURRENT:
                mStepName.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                mStepName.setFont(R.string.font_family_primary, R.string.font_weight_bold);
                mStepName.setAlpha(1);
                mStepBkg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bkg_checkout_step_is_selected));
                break;
            case STATE_FUTURE:
                mStepName.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                mStepName.setFont(R.string.font_family_primary, R.string.font_weight_regular);
                mStepName.setAlpha(0.5f);
                mStepBkg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bkg_checkout_step_is_disabled));
                break;
            // Any other code logs an error and falls back to a half-transparent regular label over
            // the default background.
            default:
                Log.e(this.getClass().getName(), "Undefined state for this class");
                mStepName.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                mStepName.setFont(R.string.font_family_primary, R.string.font_weight_regular);
                mStepName.setAlpha(0.5f);
                mStepBkg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bkg_checkout_step_is_default));
                break;
        }
    }

    /**
     * Reads attributes by their index in the CheckoutStep styleable: index 1 is the label and
     * index 2 is the state, defaulting to 0. The array is recycled at the end and must not be used
     * after that.
     */
    private void getXmlAttrs(AttributeSet attrs, int defStyle) {

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CheckoutStep, defStyle, 0);
        // An absent name attribute leaves mName null, and init then sets a null label text.
        mName = typedArray.getString(1);
        mState = typedArray.getInt(2, 0);
        typedArray.recycle();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the children the
     * layout adds. Passing true attaches those children directly to this view.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_checkout_step, this, true);

        ButterKnife.bind(this);

        mStepName.setText(mName);
        // Applies the starting state. For the one-argument constructor mState is still 0, so the
        // step starts as past.
        setState(mState);
    }

}
