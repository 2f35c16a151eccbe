/*
 * Shows a read-only labelled field that opens a radio-list dialog for picking one value from a
 * list of strings. The inner edit text cannot take focus or input; a tap on an overlay view, or
 * focus on the picker itself, hides the soft keyboard and opens the dialog. Choosing an option
 * writes its title into the field and clears any forced error. The selection state lives in the
 * RadioListDialog, and the field only shows its text; validation runs only when the picker is
 * required.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.Validatable;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;

import java.util.List;

public class CustomPicker extends RelativeLayout implements RadioListDialog.RadioListDialogListener, Validatable {
    /**
     * Indices into the dialog's items list that the default-option setters select; they match only
     * if the items were set in that order.
     */
    private static final int FEMALE = 0;
    private static final int MALE = 1;
    private static final int OTHER = 2;
    protected boolean mRequired;
    protected boolean mShowAsRequired;
    protected boolean mEnabled;
    protected String mInputPlaceholder;
    protected String mErrorCaption;
    protected boolean mHideBottomBorder;
    protected CustomLabelEditTextCaption mLabelEditText;
    protected Context mContext;
    private RadioListDialog mRadioListDialog;
    private String mDialogTitle;

    public CustomPicker(Context context) {
        super(context);
        mContext = context;
        getXmlAttrs(null, 0);
        init();
    }

    public CustomPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        getXmlAttrs(attrs, 0);
        init();
    }

    public CustomPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        getXmlAttrs(attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // A dialog still showing when the view leaves the window is removed along with it.
        boolean isDialogShowing = mRadioListDialog != null && mRadioListDialog.isShowing();

        if (isDialogShowing) {
            mRadioListDialog.removeDialog();
        }
    }

    private void getXmlAttrs(final AttributeSet attrs, final int defStyleAttr) {
        // Indices into the CustomPicker styleable: 0 enabled, 1 error caption, 2 hide bottom
        // border, 3 placeholder, 4 show as required, 5 required, 6 dialog title.
        final TypedArray attributesFromXmlLayout = mContext.obtainStyledAttributes(attrs, R.styleable.CustomPicker, defStyleAttr, 0);

        mInputPlaceholder = attributesFromXmlLayout.getString(3);
        mErrorCaption = attributesFromXmlLayout.getString(1);
        mEnabled = attributesFromXmlLayout.getBoolean(0, true);
        mRequired = attributesFromXmlLayout.getBoolean(5, false);
        mShowAsRequired = attributesFromXmlLayout.getBoolean(4, false);
        mHideBottomBorder = attributesFromXmlLayout.getBoolean(2, false);

        mDialogTitle = attributesFromXmlLayout.getString(6);

        // Without a title in XML, the default picker title string is used.
        if (mDialogTitle == null) {
            mDialogTitle = mContext.getString(R.string.custom_picker_default_dialog_title);
        }

        attributesFromXmlLayout.recycle();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_custom_picker, this, true);

        mLabelEditText = (CustomLabelEditTextCaption) findViewById(R.id.component_custom_date_picker_edit_text);

        // The picker itself takes focus in place of the inner edit text, which makes
        // onFocusChanged the second path that opens the dialog.
        setFocusable(true);
        setFocusableInTouchMode(true);

        initItems();
        setupEditText();
        setupListener();
    }

    private void initItems() {
        // Must exist before setupListener wires clicks, since both click and focus paths call
        // showDialog on it.
        mRadioListDialog = new RadioListDialog(mContext, mDialogTitle, this);
    }

    private void setupEditText() {
        mLabelEditText.setInputPlaceholder(mInputPlaceholder);
        mLabelEditText.setErrorCaption(mErrorCaption);
        mLabelEditText.setRequired(mRequired);
        mLabelEditText.setShowAsRequired(mShowAsRequired);
        mLabelEditText.setEnabled(mEnabled);
        mLabelEditText.setHideBottomBorder(mHideBottomBorder);
        // With no focus and input type 0 the inner field never brings up a keyboard or a cursor;
        // only the overlay view's click listener reacts to taps.
        mLabelEditText.getEditText().setFocusable(false);
        mLabelEditText.getEditText().setFocusableInTouchMode(false);
        mLabelEditText.getEditText().setInputType(0);
    }

    private void setupListener() {
        View clickableView = findViewById(R.id.component_custom_date_picker_clickable_view);
        View.OnClickListener onClickListener = getClickListener();
        clickableView.setOnClickListener(onClickListener);
    }

    protected OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Disabled pickers ignore taps; mEnabled follows setEnabled and the XML flag.
                if (mEnabled) {
                    // Requesting focus can itself open the dialog through onFocusChanged; the
                    // click then calls showDialog again.
                    requestFocus();
                    SoftKeyboardHelper.hideKeyboard(mContext);
                    showDialog();
                }
            }
        };
    }

    private void showDialog() {
        // Both the click and focus paths go through here, and the dialog is opened only when
        // isShowing reports false.
        if (!mRadioListDialog.isShowing()) {
            mRadioListDialog.showDialog();
        }
    }

    public void setText(final String text) {
        mLabelEditText.setText(text);
    }

    public String getText() {
        return mLabelEditText.getText();
    }

    public void setItems(final List<String> items) {
        mRadioListDialog.setItems(items);
    }

    public List<String> getItems() {
        return mRadioListDialog.getItems();
    }

    public void setSelectedItemIndex(final int index) {
        mRadioListDialog.setSelectedItemIndex(index);

        // The field text changes only when the dialog accepts the index; otherwise the text and
        // error state are left as they were.
        boolean valid = mRadioListDialog.validate();

        if (valid) {
            String selectedValue = mRadioListDialog.getSelectedItemString();

            setText(selectedValue);

            // Re-running validation after writing the text lets a required field drop an error it
            // showed while empty.
            validate();
        }
    }

    public void setFemaleDefaultOptionPicker() {
        setSelectedItemIndex(FEMALE);
    }

    public void setMaleDefaultOptionPicker() {
        setSelectedItemIndex(MALE);
    }

    public void setOtherDeFaultOptionPicker() {
        setSelectedItemIndex(OTHER);
    }


    public int getSelectedItemIndex() {
        return mRadioListDialog.getSelectedItemIndex();
    }

    public String getSelectedItemString() {
        return mRadioListDialog.getSelectedItemString();
    }

    public void setError(final boolean isError, final String errorCaption) {
        mLabelEditText.setErrorCaption(errorCaption);
        mLabelEditText.setForceError(isError);
    }

    @Override
    public boolean validate() {
        boolean isValid = true;

        // A picker that isn't required always validates, even with no text.
        if (mRequired) {
            isValid = mLabelEditText.validate();
        }

        return isValid;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setHideBottomDivider(boolean hideBottomBorder) {
        mHideBottomBorder = hideBottomBorder;
        mLabelEditText.setHideBottomBorder(mHideBottomBorder);
    }

    @Override
    public void onOptionSelected(final RadioListDialog radioListDialog, final int index, final String title) {
        // Picking an option shows its title and clears any error forced through setError.
        setText(title);
        mLabelEditText.setForceError(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Keeps the click listener's check in step with the enabled state of the view.
        mEnabled = enabled;

        mLabelEditText.setEnabled(enabled);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Only gaining focus opens the dialog; losing focus does nothing extra.
        if (focused) {
            SoftKeyboardHelper.hideKeyboard(mContext);

            showDialog();
        }
    }
}
