/*
 * A form field that combines a floating-hint text input, a clear/check button, a password button,
 * an error caption and a bottom divider, all inflated from one layout. XML attributes are read
 * into fields first. The setup methods then use those fields to pick the hint, length limit, input
 * type, mask and listeners. Validation runs when the inner field loses focus or when validate() is
 * called. It combines an optional regex, a CPF check, the required flag and an external
 * IEditTextValidator into one state. setState then drives setError and setButton, which recolor
 * the text and divider, expand or collapse the error view and swap the button icon. Public setters
 * re-run the matching setup step, so changes made after inflation take effect.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.jansenfelipe.androidmask.MaskEditTextChangedListener;
import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.Validatable;
import br.com.dalvevo.posthaus.site.utils.Helpers.CPFHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.ExpandCollapseVerticallyHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements HasMask through getMaskFormat/setMaskFormat and Validatable through validate/getView,
 * so it can be driven by code that only knows those interfaces.
 */
public class CustomLabelEditTextCaption extends LinearLayout implements HasMask, Validatable {

    /**
     * Values returned by getState; STATE_RESET means neither success nor error is shown, which is
     * also the initial value of mState.
     */
    public static final int STATE_RESET = 0;
    public static final int STATE_VALID = 1;
    public static final int STATE_INVALID = 2;

    /**
     * Compared against the integer read from XML attribute index 8 (default TEXT). Any value not
     * matched in setupTextInputLayout falls into its final else branch.
     */
    private static final int TEXT = 0;
    private static final int PASSWORD = 1;
    private static final int NUMBER = 2;
    private static final int EMAIL = 3;
    private static final int TEXTAREA = 4;
    private static final int ALPHABET_ONLY = 5;
    private static final int CPF = 6;
    private static final int NO_SUGGESTIONS = 7;

    // Button states
    private static final int HIDDEN = 0;
    /**
     * CLEAR shows a clickable clear icon, SUCCESS a non-clickable check icon, and HIDDEN removes
     * the button from layout.
     */
    private static final int CLEAR = 1;
    private static final int SUCCESS = 2;

    /**
     * Sentinel passed to getResourceId so a missing next-focus attribute can be told apart from a
     * real id.
     */
    private static final int INVALID_ID = -1;
    private static final int EXPAND_COLLAPSE_ANIMATION_DURATION = 200;
    /**
     * Applied by adjustInputMaxLenght whenever the max-length attribute is absent (-1) or not
     * positive.
     */
    private static final int EDIT_TEXT_DEFAULT_MAX_LENGTH = 140;
    private TextInputLayout mTextInputLayout;
    private CustomTextView mCaptionTextView;
    private CustomSimpleEditText mEditTextView;
    private Button mButton;
    private ImageButton passwordButton;
    private RelativeLayout mErrorView;
    private View mBottomDivider;
    private boolean mEnable;
    private int mFormType;
    /**
     * Starts true so that setError(false) on a field that never showed an error changes nothing;
     * it flips to false only inside setError(true).
     */
    private boolean mIsValid = true;
    private IFocusChangeListener mFocusChangeListener;
    private ExpandCollapseVerticallyHelper mExpandCollapseHelper;
    private Resources mResources;
    private MaskEditTextChangedListener mMaskListener;
    private String mErrorCaption;
    private boolean mHideBottomBorder;
    private String mMask;
    private String mInputPlaceHolder;
    private boolean mCapitalizeWords;
    private boolean mRequired;
    private boolean mShowAsRequired;
    /**
     * Holds -1 when the attribute is absent; only values above zero are used as the limit.
     */
    private Integer mMaxLength;
    private String validationRegex;
    private IEditTextValidator mValidatorListener;
    private boolean mDisableInput;
    private IKeyListener mKeyListener;
    private TextWatcher mTextWatcher;
    private Context mContext;
    private AttributeSet mAttrs;
    /**
     * Keeps the error caption from being expanded again while it is already open; reset when
     * setError clears the error.
     */
    private boolean mIsErrorShown;
    private boolean mValidateOnFocusChange;
    private boolean mShowSuccessFeedback;
    private int mState;

    /**
     * The one-argument constructor leaves mAttrs null, so obtainStyledAttributes returns defaults
     * and every attribute takes the default given to its getter.
     */
    public CustomLabelEditTextCaption(Context context) {
        super(context);
        mContext = context;
        initializeView();
    }

    public CustomLabelEditTextCaption(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    public CustomLabelEditTextCaption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    /**
     * Forwarded to the inner EditText because keyboard navigation starts from that field, not from
     * this container.
     */
    @Override
    public void setNextFocusDownId(int nextFocusDownId) {
        super.setNextFocusDownId(nextFocusDownId);
        mEditTextView.setNextFocusDownId(nextFocusDownId);
    }

    /**
     * Order matters: getXmlResources must fill the fields before the setup methods read them, and
     * all views must be found first because every setup step touches them.
     */
    protected void initializeView() {
        if (mContext != null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is true, so the layout's children become children of this LinearLayout
            // and findViewById below can locate them.
            inflater.inflate(R.layout.component_custom_edit_text, this, true);
            mIsErrorShown = false;
            mTextInputLayout = (TextInputLayout) findViewById(R.id.component_custom_edit_text_view_input_layout);
            mCaptionTextView = (CustomTextView) findViewById(R.id.component_custom_edit_text_view_caption);
            mEditTextView = (CustomSimpleEditText) findViewById(R.id.component_custom_edit_text_view_edit_text);
            mButton = (Button) findViewById(R.id.component_custom_edit_text_clear_btn);
            passwordButton = (ImageButton) findViewById(R.id.component_custom_edit_text_password_btn);
            mErrorView = (RelativeLayout) findViewById(R.id.component_custom_edit_text_error_view);
            mBottomDivider = findViewById(R.id.component_custom_edit_text_bottom_divider);

            // The container itself is focusable so that onFocusChanged fires and can hand focus on
            // to the inner EditText.
            setFocusable(true);
            setFocusableInTouchMode(true);

            getXmlResources();
            setupAnimationHelper();
            setupClickableArea();
            setupTextInputLayout();
            setupCaption();
            setupClearButton();
            setupValidate();
            setupMasks();
            setupKeyListener();
        }
    }

    /**
     * Reads the styleable attributes by position in R.styleable.CustomLabelEditTextCaption, so
     * each index here must match that array's order.
     */
    private void getXmlResources() {
        if (mResources == null) {
            mResources = getResources();
        }

        TypedArray attributesFromXmlLayout = mContext.obtainStyledAttributes(mAttrs,
                R.styleable.CustomLabelEditTextCaption);

        if (attributesFromXmlLayout != null) {
            mEnable = attributesFromXmlLayout.getBoolean(1, true);
            mDisableInput = attributesFromXmlLayout.getBoolean(6, false);
            mFormType = attributesFromXmlLayout.getInt(8, TEXT);
            mInputPlaceHolder = attributesFromXmlLayout.getString(4);
            mErrorCaption = attributesFromXmlLayout.getString(2);
            mMask = attributesFromXmlLayout.getString(10);
            validationRegex = attributesFromXmlLayout.getString(11);
            mCapitalizeWords = attributesFromXmlLayout.getBoolean(14, false);
            mRequired = attributesFromXmlLayout.getBoolean(12, false);
            mShowAsRequired = attributesFromXmlLayout.getBoolean(5, false);
            // Defaults to -1 when unset, which adjustInputMaxLenght turns into the 140-character
            // default.
            mMaxLength = attributesFromXmlLayout.getInt(13, -1);
            mHideBottomBorder = attributesFromXmlLayout.getBoolean(3, false);
            mValidateOnFocusChange = attributesFromXmlLayout.getBoolean(7, true);
            mShowSuccessFeedback = attributesFromXmlLayout.getBoolean(9, true);

            // Applied through the overridden setNextFocusDownId, so the inner EditText gets the
            // same next-focus target.
            int nextFocusDown = attributesFromXmlLayout.getResourceId(0, INVALID_ID);
            if (nextFocusDown != INVALID_ID) {
                this.setNextFocusDownId(nextFocusDown);
            }
            // The TypedArray is recycled only after every value has been copied into a field.
            attributesFromXmlLayout.recycle();
        }
    }

    private void setupAnimationHelper() {
        mExpandCollapseHelper = new ExpandCollapseVerticallyHelper();
        mExpandCollapseHelper.setAnimationDuration(EXPAND_COLLAPSE_ANIMATION_DURATION);
    }

    private void setupClickableArea() {
        // Tapping anywhere on the component, for example the caption area, moves focus into the
        // text field.
        this.setOnClickListener(view -> mEditTextView.requestFocus());
    }

    /**
     * The previous mask listener is removed first, so setMaskFormat can replace the mask without
     * stacking listeners. A null or empty mask leaves the field unmasked.
     */
    private void setupMasks() {
        mEditTextView.removeTextChangedListener(mMaskListener);

        if (mMask != null && !mMask.isEmpty()) {
            mMaskListener =
                    new MaskEditTextChangedListener(mMask, mEditTextView);

            mEditTextView.addTextChangedListener(mMaskListener);
        }
    }

    private void setupClearButton() {
        // Clearing goes through setText, so text watchers such as the mask listener still see the
        // change.
        mButton.setOnClickListener((view) -> mEditTextView.setText(""));
    }

    /**
     * Re-run by setInputPlaceholder, setShowAsRequired and setEnabled. With a placeholder of
     * "Name" and show-as-required on, the hint becomes "Name*".
     */
    private void setupTextInputLayout() {
        if (mInputPlaceHolder != null && !mInputPlaceHolder.isEmpty()) {
            if (mShowAsRequired) {
                mTextInputLayout.setHint(mInputPlaceHolder + "*");
            } else {
                mTextInputLayout.setHint(mInputPlaceHolder);
            }
        }

        setBottomBorderVisibility();
        // The length filter is installed before the input-type branch. For ALPHABET_ONLY,
        // setFilters replaces the whole filter array, so that type ends up with only the alphabet
        // filter.
        adjustInputMaxLenght();
        setEditTextEnabledState();

        // A disabled field, or one with input disabled, gets TYPE_NULL so no soft keyboard opens
        // for it.
        if (mEnable && !mDisableInput) {
            if (mFormType == PASSWORD) {
                mEditTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else if (mFormType == NUMBER) {
                mEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (mFormType == EMAIL) {
                mEditTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

            } else if (mFormType == TEXTAREA) {
                mEditTextView.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mEditTextView.setSingleLine(false);
                mEditTextView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);

            } else if (mFormType == ALPHABET_ONLY) {
                mEditTextView.setInputType(InputType.TYPE_CLASS_TEXT);
                // Each inserted chunk must consist only of ASCII letters and spaces, or the whole
                // chunk is dropped. Pasting "ab1" inserts nothing, while deletions (empty source)
                // pass through unchanged.
                mEditTextView.setFilters(new InputFilter[] {
                        (src, start, end, dst, dstart, dend) -> !src.equals("") && !src.toString().matches("[a-zA-Z ]+") ? "" : src
                });

            } else if (mFormType == CPF) {
                // Only digits can be typed; any dots and dashes come from the mask and are
                // stripped again before the CPF check.
                mEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER);

            } else if (mFormType == NO_SUGGESTIONS) {
                // The text class is combined with flags that turn off suggestions and capitalize words.
                mEditTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

            } else {
                // The capitalize-words attribute is honoured only in this default branch;
                // NO_SUGGESTIONS always capitalizes.
                if (mCapitalizeWords) {
                    mEditTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                } else {
                    mEditTextView.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        } else {
            mEditTextView.setInputType(InputType.TYPE_NULL);
        }
    }

    private void setEditTextEnabledState() {
        // A disabled field is drawn at half opacity, but only mDisableInput and mEnable together
        // decide focusability.
        setAlpha(mEnable ? 1.0f : 0.5f);
        mEditTextView.setFocusableInTouchMode(mEnable && !mDisableInput);
        mEditTextView.setFocusable(mEnable && !mDisableInput);
    }

    /**
     * Any focus listener already set on the EditText is captured and called first, then validation
     * runs, then the component's own IFocusChangeListener.
     */
    private void setupValidate() {
        final View.OnFocusChangeListener existingFocusListener = mEditTextView.getOnFocusChangeListener();

        mEditTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if (existingFocusListener != null) {
                existingFocusListener.onFocusChange(v, hasFocus);
            }
            if (mValidateOnFocusChange) validateField(hasFocus, false);
            if (mFocusChangeListener != null) mFocusChangeListener.onFocusChange(hasFocus);
        });
    }

    /**
     * matchRegex starts true and turns false if a regex is set and the whole text does not match
     * it (matches, not find). For example, a regex of \d+ with text "12a" yields false.
     */
    private void validateField(boolean hasFocus, boolean forceValidate) {
        String message = getText();
        boolean matchRegex = true;

        if (validationRegex != null) {
            Pattern p = Pattern.compile(validationRegex);
            Matcher m = p.matcher(message);
            matchRegex = m.matches();
        }

        // For CPF fields the text is stripped of "-" and "." first, so "123.456.789-09" reaches
        // CPFHelper as "12345678909". A failed check overrides a passing regex.
        if (mFormType == CPF && !CPFHelper.validateCpf(mEditTextView.getText().toString().replace("-", "").replace(".", ""))) {
            matchRegex = false;
        }

        // Losing focus always evaluates the text and hides the button; evaluateMessage may then
        // show the check icon through setState(STATE_VALID).
        if (!hasFocus) {
            mBottomDivider.setBackgroundColor(getResources().getColor(R.color.color_gray_darkest));
            setButton(HIDDEN);
            evaluateMessage(message, matchRegex);
        } else {
            mBottomDivider.setBackgroundColor(getResources().getColor(R.color.color_primary));
            // On gaining focus, an unforced call clears any error while the user edits. A forced
            // call from validate() evaluates right away instead.
            setButton(CLEAR);
            if (forceValidate) {
                evaluateMessage(message, matchRegex);
            } else {
                setMask();
                setState(STATE_RESET);
            }
        }
    }

    /**
     * Empty text resets the field only when it is optional and the external validator passes;
     * otherwise it is invalid. Non-empty text is valid only if both the regex/CPF result and the
     * external validator pass.
     */
    private void evaluateMessage(String message, boolean matchRegex) {
        if (message.equals("")) {
            if (!mRequired && validateListener()) {
                setState(STATE_RESET);
            } else {
                setState(STATE_INVALID);
            }
        } else if (matchRegex && validateListener()) {
            setState(STATE_VALID);
        } else {
            setState(STATE_INVALID);
        }
    }

    /**
     * No external validator counts as passing.
     */
    private boolean validateListener() {
        return mValidatorListener == null || mValidatorListener.validate();
    }

    /**
     * Registers a watcher that strips invalid characters, and only for TEXT fields. A new watcher
     * is added on each call.
     */
    private void setMask() {
        mEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mFormType == TEXT) {
                    removeInvalidCharacters();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The string resource is used as a regex of characters to delete. Calling setText re-enters
     * this watcher, but the second pass finds nothing to remove and stops. The cursor is moved to
     * the end of the cleaned text.
     */
    private void removeInvalidCharacters() {
        String text = mEditTextView.getText().toString();
        String invalidCharacters = mContext.getString(R.string.validation_invalid_characters);
        String cleanText = text.replaceAll(invalidCharacters, "");

        if (!text.equals(cleanText)) {
            mEditTextView.setText(cleanText);
            mEditTextView.setSelection(cleanText.length());
        }
    }

    /**
     * Only STATE_VALID changes the button, to the check icon; RESET and INVALID leave it as
     * validateField set it.
     */
    private void setState(int state) {
        mState = state;
        switch (state) {
            case STATE_VALID:
                setError(false);
                setButton(SUCCESS);
                break;
            case STATE_RESET:
                setError(false);
                break;
            case STATE_INVALID:
                setError(true);
                break;
        }
    }

    public int getState() {
        return mState;
    }

    /**
     * A null caption leaves whatever text the layout gave the caption view.
     */
    private void setupCaption() {
        if (mErrorCaption != null) {
            mCaptionTextView.setText(mErrorCaption);
        }
    }

    private void adjustInputMaxLenght() {
        InputFilter[] filters = new InputFilter[1];

        if (mMaxLength > 0) {
            filters[0] = new InputFilter.LengthFilter(mMaxLength);
            mEditTextView.setFilters(filters);
        } else {
            filters[0] = new InputFilter.LengthFilter(EDIT_TEXT_DEFAULT_MAX_LENGTH);
            mEditTextView.setFilters(filters);
        }
    }


    /**
     * Values not listed, such as an unknown int, leave the button untouched.
     */
    private void setButton(int state) {
        switch (state) {
            case CLEAR:
                mButton.setBackgroundResource(R.drawable.ic_clear);
                mButton.setVisibility(View.VISIBLE);
                mButton.setClickable(true);
                break;
            case SUCCESS:
                mButton.setBackgroundResource(R.drawable.ic_check);
                mButton.setVisibility(mShowSuccessFeedback ? View.VISIBLE : View.GONE);
                mButton.setClickable(false);
                break;
            case HIDDEN:
                mButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Setting mIsValid to the argument first makes setError(false) always take its clearing
     * branch. setError(true) then sets mIsValid to false regardless.
     */
    public void setForceError(boolean error) {
        mIsValid = error;
        setError(error);
    }

    /**
     * Showing an error forces the divider visible even when the bottom border is hidden. Clearing
     * restores it through setBottomBorderVisibility, and runs only if an error is currently
     * applied.
     */
    private void setError(boolean error) {
        if (error) {
            mBottomDivider.setVisibility(View.VISIBLE);

            if (mErrorCaption != null && !mErrorCaption.isEmpty() && !mIsErrorShown) {
                mExpandCollapseHelper.expand(mErrorView);
                mIsErrorShown = true;
            }
            mEditTextView.setTextColor(getResources().getColor(R.color.color_alert));
            mEditTextView.setHintTextColor(getResources().getColor(R.color.color_alert));
            mBottomDivider.setBackgroundColor(getResources().getColor(R.color.color_alert));
            mIsValid = false;
        } else if (!error && !mIsValid) {
            setBottomBorderVisibility();
            mExpandCollapseHelper.collapse(mErrorView);
            mIsErrorShown = false;
            mEditTextView.setTextColor(getResources().getColor(R.color.color_gray_darkest));
            mEditTextView.setHintTextColor(getResources().getColor(R.color.color_gray_darkest));
            mBottomDivider.setBackgroundColor(getResources().getColor(R.color.color_gray_darkest));
            mIsValid = true;
        }
    }

    private void setBottomBorderVisibility() {
        mBottomDivider.setVisibility(mHideBottomBorder ? View.GONE : View.VISIBLE);
    }

    /**
     * Only an Enter key-down is consumed, and only when an IKeyListener is set; all other keys
     * return false so the EditText handles them normally.
     */
    private void setupKeyListener() {
        mEditTextView.setOnKeyListener((v, keyCode, event) -> {
            boolean handled = false;

            if (mKeyListener != null && wasEnterPressed(keyCode, event)) {
                mKeyListener.onEnterPressed();
                handled = true;
            }

            return handled;
        });
    }

    private boolean wasEnterPressed(int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER;
    }

    public EditText getEditText() {
        return mEditTextView;
    }

    public ImageButton getPasswordButton() {
        return passwordButton;
    }

    protected TextInputLayout getTextInputLayout() {
        return mTextInputLayout;
    }

    public String getText() {
        return mEditTextView.getText().toString();
    }

    /**
     * Removes all dots and dashes, so "123.456-7" becomes "1234567".
     */
    public String getCleanText() {
        return mEditTextView.getText().toString().replace(".", "").replace("-", "");
    }

    /**
     * Hint animation is off during the update, so the label jumps to its floating position without
     * animating, and is turned back on afterwards.
     */
    public void setText(String text) {
        beforeSetText();
        mEditTextView.setText(text);
        afterSetText();
    }

    public void setSelection(int index) {
        mEditTextView.setSelection(index);
    }

    public void setImeOptions(int imeOptions) {
        mEditTextView.setImeOptions(imeOptions);
    }

    /**
     * Resolves the resource string and delegates to setText(String), which also toggles hint
     * animation.
     */
    public void setText(int resourceId) {
        beforeSetText();
        setText(mContext.getString(resourceId));
        afterSetText();
    }

    private void afterSetText() {
        mTextInputLayout.setHintAnimationEnabled(true);
    }

    private void beforeSetText() {
        mTextInputLayout.setHintAnimationEnabled(false);
    }

    public void setInputPlaceholder(String placeholder) {
        mInputPlaceHolder = placeholder;
        setupTextInputLayout();
    }

    public void setErrorCaption(String errorCaption) {
        mErrorCaption = errorCaption;
        setupCaption();
    }

    @Override
    public String getMaskFormat() {
        return mMask;
    }

    @Override
    public void setMaskFormat(String maskFormat) {
        mMask = maskFormat;
        setupMasks();
    }

    /**
     * Takes effect at the next validation; a null argument fails when unboxed.
     */
    public void setRequired(Boolean required) {
        this.mRequired = required;
    }

    public void setShowAsRequired(boolean showAsRequired) {
        mShowAsRequired = showAsRequired;
        setupTextInputLayout();
    }

    /**
     * Does not call the superclass; it records the flag and re-runs setupTextInputLayout so alpha,
     * focusability and input type follow it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mEnable = enabled;
        setupTextInputLayout();
    }

    public void setHideBottomBorder(boolean hide) {
        mHideBottomBorder = hide;
        setBottomBorderVisibility();
    }

    public void setFocusChangeListener(IFocusChangeListener listener) {
        mFocusChangeListener = listener;
    }

    /**
     * The container only forwards focus: gaining it passes it straight to the inner EditText,
     * whose focus listener does the validation.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if (gainFocus) {
            mEditTextView.requestFocus();
        }
    }

    /**
     * Forces evaluation whatever the focus is, then reports the mIsValid value that setError has
     * just updated.
     */
    @Override
    public boolean validate() {
        validateField(mEditTextView.hasFocus(), true);
        return mIsValid;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setKeyListener(IKeyListener listener) {
        mKeyListener = listener;
    }

    /**
     * Keeps only one external watcher: the previous one is removed before the new one is added.
     */
    public void setTextChangedListener(TextWatcher textWatcher) {
        mEditTextView.removeTextChangedListener(mTextWatcher);
        mEditTextView.addTextChangedListener(textWatcher);
        mTextWatcher = textWatcher;
    }

    public interface IFocusChangeListener {
        void onFocusChange(boolean focus);
    }

    public interface IEditTextValidator {
        boolean validate();
    }

    public interface IKeyListener {
        void onEnterPressed();
    }
}
