/*
 * A quantity stepper with minus and plus buttons around a number label. The label text is the only
 * store of the value: increment, decrement and getValue parse it back with Integer.valueOf, and
 * setValue writes it, turning anything below zero into 0. Each button tap changes the value by one
 * and then reports the resulting value to the listener, if one is set.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class Counter extends LinearLayout {

    private Context mContext;
    @Bind(R.id.component_counter_minus) ImageView mCounterMinus;
    @Bind(R.id.component_counter_value) CustomTextView mCounterValue;
    @Bind(R.id.component_counter_plus) ImageView mCounterPlus;

    /**
     * Optional. It is checked for null before each call.
     */
    private CounterListener mListener;

    public Counter(Context context) {
        super(context);
        initialSetup(context);
    }

    public Counter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public Counter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialSetup(context);
    }

    public void setListener(CounterListener listener) {
        mListener = listener;
    }

    private void initialSetup(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_counter, this, true);

        ButterKnife.bind(this);

        setOrientation(HORIZONTAL);
        setBackground(ContextCompat.getDrawable(mContext, R.drawable.bkg_button_type_primary));
        // Starts at 1, which getValue returns until a tap or a setValue call.
        mCounterValue.setText("1");

        mCounterMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the value read back after the change, so a minus tap at 0
                // still reports 0: 0 - 1 = -1, which setValue turns into 0.
                decrement();
                if (mListener != null) {
                    mListener.didSetCounterValue(getValue());
                }
            }
        });

        mCounterPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound. Integer.MAX_VALUE + 1 overflows to a negative number,
                // which setValue then turns into 0.
                increment();
                if (mListener != null) {
                    mListener.didSetCounterValue(getValue());
                }
            }
        });
    }

    private void increment() {
        int newValue = Integer.valueOf(mCounterValue.getText().toString()) + 1;
        setValue(newValue);
    }

    private void decrement() {
        int newValue = Integer.valueOf(mCounterValue.getText().toString()) - 1;
        setValue(newValue);
    }

    /**
     * The label holds digits written by setValue or the constructor. Any other text would make
     * Integer.valueOf throw NumberFormatException.
     */
    public int getValue() {
        return Integer.valueOf(mCounterValue.getText().toString());
    }

    /**
     * Negative input becomes 0; for example, setValue(-3) shows 0. This method does not notify the
     * listener, only button taps do.
     */
    public void setValue(int value) {
        value = value < 0 ? 0 : value;
        mCounterValue.setText(String.valueOf(value));
    }

    public interface CounterListener {
        void didSetCounterValue(int newValue);
    }
}
