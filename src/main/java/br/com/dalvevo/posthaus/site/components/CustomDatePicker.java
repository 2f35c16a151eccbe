/*
 * Date field that opens a DatePickerDialog when clicked or focused, writes the chosen date as
 * dd/MM/yyyy into the inherited label field, and validates it. mSelectedDate starts at the current
 * moment and seeds each new dialog. Both onDateSet and setDate update it together with the text.
 * validate fails on an empty required field or on a date after now.
 */
package br.com.dalvevo.posthaus.site.components;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import br.com.dalvevo.posthaus.site.models.view.Validatable;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomDatePicker extends CustomPicker implements DatePickerDialog.OnDateSetListener, Validatable {

    private Calendar mSelectedDate;
    private DatePickerDialog mDialog;

    public CustomDatePicker(Context context) {
        super(context);

        initialSetup();
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialSetup();
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialSetup();
    }

    private void initialSetup() {
        mSelectedDate = Calendar.getInstance();

        // Being focusable lets focus arrive by keyboard navigation, and onFocusChanged then opens
        // the dialog.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected View.OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored while mEnabled is false. requestFocus can itself reach
                // onFocusChanged and showDialog, and the isShowing check keeps that from opening a
                // second dialog.
                if (mEnabled) {
                    requestFocus();
                    showDialog();
                }
            }
        };
    }

    private void showDialog() {
        // A new dialog is built only when none is showing. Calendar.MONTH is zero-based, which is
        // what DatePickerDialog expects.
        if (mDialog == null || !mDialog.isShowing()) {
            // Close keyboard if needed
            SoftKeyboardHelper.hideKeyboard(mContext);

            int year = mSelectedDate.get(Calendar.YEAR);
            int month = mSelectedDate.get(Calendar.MONTH);
            int day = mSelectedDate.get(Calendar.DAY_OF_MONTH);
            mDialog = new DatePickerDialog(mContext, this, year, month, day);
            mDialog.show();
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(false, direction, previouslyFocusedRect);

        if (gainFocus) {
            showDialog();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear arrives zero-based, so it passes straight into Calendar.set.
        mSelectedDate.set(year, monthOfYear, dayOfMonth);
        setDateTextField();
    }

    private void setDateTextField() {
        mLabelEditText.setForceError(false);
        // Locale.US fixes the digits and format regardless of the device locale.
        mLabelEditText.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(mSelectedDate.getTime()));
    }

    @Override
    public boolean validate() {
        boolean valid = true;
        // A date picked for tomorrow fails even when the field is optional. An untouched optional
        // field passes, because mSelectedDate was set at construction and so is not after the new
        // Date taken here.
        if ((mRequired && mLabelEditText.getText().isEmpty()) || mSelectedDate.getTime().after(new Date())) {
            mLabelEditText.setForceError(true);
            valid = false;
        } else {
            mLabelEditText.setForceError(false);
        }

        return valid;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling on detach keeps the dialog from outliving the view.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    public Calendar getDate() {
        return mSelectedDate;
    }

    public String getDateString() {
        return mLabelEditText.getText();
    }

    /**
     * Keeps the caller's Calendar object itself, so later picks in onDateSet change that same
     * object; a null argument throws in setDateTextField.
     */
    public void setDate(Calendar customerBirthDate) {
        this.mSelectedDate = customerBirthDate;
        setDateTextField();
    }
}
