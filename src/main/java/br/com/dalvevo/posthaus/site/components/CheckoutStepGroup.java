/*
 * A three-step checkout progress bar made of three CheckoutStep views joined by two separators.
 * Construction reads the starting step from XML, defaulting to 1. It then inflates and binds the
 * layout, applies bottom padding and the primary background color, and calls setStep. The
 * one-argument constructor skips the XML read, so mStep stays 0 and setStep only logs an error.
 * setStep drives every child: steps before the current one become past with a check icon, the
 * current one shows the shopping bag icon, later ones become future, and a separator is opaque
 * once the step after it is reached.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CheckoutStepGroup extends LinearLayout {

    /**
     * Tag used for this class's log messages.
     */
    public static final String CHECKOUT_STEP_GROUP = CheckoutStepGroup.class.getName();

    Context mContext;
    @Bind(R.id.component_checkout_step_group_1) CheckoutStep mStep1;
    @Bind(R.id.component_checkout_step_group_2) CheckoutStep mStep2;
    @Bind(R.id.component_checkout_step_group_3) CheckoutStep mStep3;
    @Bind(R.id.component_checkout_step_group_separator_1) View mSeparator1;
    @Bind(R.id.component_checkout_step_group_separator_2) View mSeparator2;
    /**
     * Holds only the starting step from XML. setStep does not update it.
     */
    int mStep;


    public CheckoutStepGroup(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CheckoutStepGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        getXmlAttrs(attrs, 0);
        init();
    }

    public CheckoutStepGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        getXmlAttrs(attrs, defStyleAttr);
        init();
    }


    /**
     * Step numbers are 1-based. Icons are set only for steps up to the current one, so future
     * steps keep any icon set by an earlier call; for example, going from 3 back to 1 leaves the
     * check and bag icons on steps 2 and 3.
     */
    public void setStep(int step) {
        switch (step) {
            case 1:
                mStep1.setState(CheckoutStep.STATE_CURRENT);
                mStep2.setState(CheckoutStep.STATE_FUTURE);
                mStep3.setState(CheckoutStep.STATE_FUTURE);
                mStep1.setImage(ContextCompat.getDrawable(getContext(),R.drawable.ic_shopping_bag));
                // A separator is half transparent while the step after it is not yet reached.
                // Separator 1 turns opaque from step 2, and separator 2 from step 3.
                mSeparator1.setAlpha(0.5f);
                mSeparator2.setAlpha(0.5f);
                break;
            case 2:
                mStep1.setState(CheckoutStep.STATE_PAST);
                mStep2.setState(CheckoutStep.STATE_CURRENT);
                mStep3.setState(CheckoutStep.STATE_FUTURE);
                mStep1.setImage(ContextCompat.getDrawable(getContext(),R.drawable.ic_check_checkout));
                mStep2.setImage(ContextCompat.getDrawable(getContext(),R.drawable.ic_shopping_bag));
                mSeparator1.setAlpha(1f);
                mSeparator2.setAlpha(0.5f);
                break;
            case 3:
                mStep1.setState(CheckoutStep.STATE_PAST);
                mStep2.setState(CheckoutStep.STATE_PAST);
                mStep3.setState(CheckoutStep.STATE_CURRENT);
                mStep1.setImage(ContextCompat.getDrawable(getContext(),R.drawable.ic_check_checkout));
                mStep2.setImage(ContextCompat.getDrawable(getContext(),R.drawable.ic_check_checkout));
                mStep3.setImage(ContextCompat.getDrawable(getContext(),R.drawable.ic_shopping_bag));
                mSeparator1.setAlpha(1f);
                mSeparator2.setAlpha(1f);
                break;
            // Values outside 1 to 3, including the 0 left by the one-argument constructor, change
            // nothing here beyond the log entry.
            default:
                Log.e(CHECKOUT_STEP_GROUP, "Undefined step number: It should be >= 1 and <= 3");
                break;
        }
    }

    /**
     * Reads index 0 of the CheckoutStepGroup styleable as the starting step, using 1 when it is
     * absent, then recycles the array.
     */
    private void getXmlAttrs(AttributeSet attrs, int defStyle) {

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CheckoutStepGroup, defStyle, 0);
        mStep = typedArray.getInt(0, 1);
        typedArray.recycle();
    }

    /**
     * Order matters: inflate before bind, and bind before setStep, because setStep uses the bound
     * children.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_checkout_step_group, this, true);

        ButterKnife.bind(this);

        // getDimension returns pixels as a float, and the int cast truncates any fraction.
        setPadding(0,0,0, (int) getContext().getResources().getDimension(R.dimen.margin_extra_small));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_primary));
        setStep(mStep);
    }

}
