/*
 * Picks a time of day with a TimePickerDialog and shows it in the inherited label field. The
 * dialog opens at mSelectedTime, onTimeSet writes the choice back and refreshes the label, and
 * validate checks only whether the label holds text.
 */
package br.com.dalvevo.posthaus.site.components;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomTimePicker extends CustomPicker implements TimePickerDialog.OnTimeSetListener {

    /**
     * Starts at the current time, but the label stays empty until a time is set, so a required
     * picker fails validate until then.
     */
    private Calendar mSelectedTime = Calendar.getInstance();

    public CustomTimePicker(Context context) {
        super(context);
    }

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View.OnClickListener getClickListener(){

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mEnabled) {
                    int hours = mSelectedTime.get(Calendar.HOUR_OF_DAY);
                    int minutes = mSelectedTime.get(Calendar.MINUTE);

                    // The false argument gives a 12-hour dialog, while the label is always written
                    // in 24-hour form.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, CustomTimePicker.this, hours, minutes, false);
                    timePickerDialog.show();
                }
            }
        };
    }

    private void setTimeTextField() {
        mLabelEditText.setForceError(false);
        // Locale.US keeps the digits ASCII, so 2:05 PM becomes 14:05.
        mLabelEditText.setText(new SimpleDateFormat("HH:mm", Locale.US).format(mSelectedTime.getTime()));
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        mSelectedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mSelectedTime.set(Calendar.MINUTE, minute);

        setTimeTextField();
    }

    @Override
    public boolean validate() {
        boolean valid = true;

        if (mRequired && (mLabelEditText.getText().isEmpty())) {
            mLabelEditText.setForceError(true);
            valid = false;
        }
        else {
            mLabelEditText.setForceError(false);
        }

        return valid;
    }

    /**
     * Returns the stored Calendar itself, so a caller's change moves the picker's time without
     * updating the label.
     */
    public Calendar getTime() {
        return mSelectedTime;
    }

    public String getTimeString() {
        return mLabelEditText.getText();
    }

    /**
     * Keeps the caller's Calendar instance, which must not be null.
     */
    public void setTime(Calendar selectedTime) {
        mSelectedTime = selectedTime;
        setTimeTextField();
    }
}
