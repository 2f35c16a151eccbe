/*
 * An abstract base for sign-up screens that inflates the sign-up layout, binds its form views, and
 * wires up phone masks, blur-time validation, the gender and state pickers, pre-checked opt-in
 * boxes and the save button. Pressing save validates a fixed, ordered list of fields. If none
 * fail, the subclass's onSaveButtonClick runs; otherwise the scroll view moves to the first
 * failing field. Leaving the CEP field with a valid value hands its text to the subclass through
 * requestAddressInfo. The view fields are usable only between onCreateView and onDestroyView, and
 * the phone validators are rebuilt after each new binding.
 */
package br.com.dalvevo.posthaus.site.fragments.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomCheckBox;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomLinkButton;
import br.com.dalvevo.posthaus.site.components.CustomPicker;
import br.com.dalvevo.posthaus.site.components.CustomSnackBar;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.models.view.Validatable;
import br.com.dalvevo.posthaus.site.utils.Helpers.ForgotCEPButtonHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.FormValidatorHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.GetRelativeSpaceHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.PhoneMaskSelectorTextWatcher;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;
import br.com.dalvevo.posthaus.site.utils.other.BirthdayValidatable;
import br.com.dalvevo.posthaus.site.utils.other.PhoneValidatable;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

public abstract class BaseSignUpFragment extends DeepLinkTargetFragment implements View.OnClickListener, CustomLabelEditTextCaption.IFocusChangeListener, ForgotCEPButtonHelper.ForgotCepListener {
    /**
     * Error codes meant for onValidationFail. The values skip 4 and 5, so compare against these
     * constants rather than treating them as a range.
     */
    protected static final int VALIDATION_FAIL_NAME = 0;
    protected static final int VALIDATION_FAIL_CPF = 1;
    protected static final int VALIDATION_FAIL_BIRTHDATE = 2;
    protected static final int VALIDATION_FAIL_GENDER = 3;
    protected static final int VALIDATION_FAIL_EMAIL = 6;

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled again by unbind in onDestroyView.
     */
    @Bind(R.id.fragment_signup_full_name_edit_text)
    CustomLabelEditTextCaption mFullNameEditText;
    @Bind(R.id.fragment_signup_cpf_edit_text)
    CustomLabelEditTextCaption mCpfEditText;
    @Bind(R.id.fragment_signup_birthdate_date_text)
    CustomLabelEditTextCaption birthDateText;
    @Bind(R.id.fragment_signup_gender_custom_picker)
    CustomPicker  mGenderPicker;
    @Bind(R.id.fragment_signup_phone_edit_text)
    CustomLabelEditTextCaption mPhoneEditText;
    @Bind(R.id.fragment_signup_cellphone_edit_text)
    CustomLabelEditTextCaption mCellPhoneEditText;
    @Bind(R.id.fragment_signup_email_edit_text)
    CustomLabelEditTextCaption mEmailEditText;
    @Bind(R.id.fragment_signup_password_edit_text)
    CustomLabelEditTextCaption mPasswordEditText;
    @Bind(R.id.fragment_signup_receive_sms_check_box)
    CustomCheckBox mSmsCheckBox;
    @Bind(R.id.fragment_signup_receive_news_check_box)
    CustomCheckBox mNewsCheckBox;
    @Bind(R.id.fragment_address_form_cep)
    CustomLabelEditTextCaption mCep;
    @Bind(R.id.fragment_address_form_address)
    CustomLabelEditTextCaption mAddress;
    @Bind(R.id.fragment_address_form_number)
    CustomLabelEditTextCaption mNumber;
    @Bind(R.id.fragment_address_form_complement)
    CustomLabelEditTextCaption mComplement;
    @Bind(R.id.fragment_address_form_neighborhood)
    CustomLabelEditTextCaption mNeighborhood;
    @Bind(R.id.fragment_address_form_city)
    CustomLabelEditTextCaption mCity;
    @Bind(R.id.fragment_address_form_state)
    CustomPicker mState;
    @Bind(R.id.partial_form_footer_save_button)
    CustomButton mSaveButton;
    @Bind(R.id.fragment_address_title)
    CustomTextView mAddressTitle;
    @Bind(R.id.fragment_address_form_address_forgot_cep)
    CustomLinkButton mForgotCep;
    @Bind(R.id.fragment_address_caption)
    CustomTextView mAddressCaption;

    @Bind(R.id.fragment_signup_scroll_view)
    ScrollView mScrollView;

    /**
     * Created on first use by the matching getter. Each one wraps the currently bound views.
     */
    private Validatable mPhoneValidator;
    private Validatable mCellphoneValidator;
    private Validatable mBirthdayValidator;

    /**
     * Created on first use by getForgotPasswordHelper and reused afterwards.
     */
    ForgotCEPButtonHelper mForgotPasswordHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Binding straight after inflation guarantees that every view field is non-null by the
        // time onViewCreated runs its setup steps.
        View view = inflateFragment(R.layout.fragment_signup, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // The click opens the CEP help dialog through the lazily created helper, using the current
        // activity.
        mForgotCep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getForgotPasswordHelper().showForgotCEPDialog(getActivity());
            }
        });

        // Every setup step dereferences bound views, so these calls depend on the binding done in
        // onCreateView.
        setupPhoneMask();
        setupPhoneValidation();
        setupGenderPicker();
        setupStatePicker();
        setupAddressForm();
        setupSaveButton();
        setupSMSbutton();
        setupReceiveNewsButton();
    }

    private void setupPhoneMask() {
        mCellPhoneEditText.setTextChangedListener(new PhoneMaskSelectorTextWatcher(mCellPhoneEditText));
        mPhoneEditText.setTextChangedListener(new PhoneMaskSelectorTextWatcher(mPhoneEditText));
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // After unbind the view fields are null. The phone validators still point at the old
        // views, so they are cleared and the getters rebuild them around the next bound views.
        ButterKnife.unbind(this);
        mPhoneValidator = null;
        mCellphoneValidator = null;
    }

    private void setupGenderPicker() {
        List<String> genderList = Arrays.asList(getResources().getStringArray(R.array.genders_array));
        mGenderPicker.setItems(genderList);
        // Preselects a gender option, so the picker starts with a value instead of being empty.
        mGenderPicker.setFemaleDefaultOptionPicker();
    }

    private void setupStatePicker() {
        List<String> stateList = Arrays.asList(getResources().getStringArray(R.array.states_array));
        mState.setItems(stateList);
        // State and city are disabled, so the user cannot edit them here and any value must be set
        // by code.
        mState.setEnabled(false);
        mCity.setEnabled(false);
    }

    private void setupSaveButton() {
        mSaveButton.setText(R.string.register);
        // Validates fields in the order returned by getFieldsToValidate. An empty result means
        // every field passed, and the save proceeds with isModified always true from this path.
        mSaveButton.setOnClickListener(view -> {
            List<Validatable> invalidFields = FormValidatorHelper.getInvalidFields(getFieldsToValidate());

            if (invalidFields.size() == 0) {
                onSaveButtonClick(true);
            } else {
                // scroll to the first invalid field
                View viewToScroll=invalidFields.get(0).getView();
                // The 1 ms post runs the measurement after the current message, so any layout
                // change caused by validation is reflected in the offset. getTopToParent returns
                // the field's top relative to the scroll view, which is then used as the y target.
                mScrollView.postDelayed(() -> {
                    int distanceToScroll = GetRelativeSpaceHelper.getTopToParent(viewToScroll, mScrollView);
                    mScrollView.smoothScrollTo(0, distanceToScroll);
                }, 1);
            }
        });
    }

    private void setupSMSbutton(){
        // Both opt-in boxes start checked, and the user has to clear them to opt out.
        mSmsCheckBox.setChecked(true);
    }

    private void setupReceiveNewsButton(){
        mNewsCheckBox.setChecked(true);
    }

    private void setupAddressForm() {
        // The fragment itself listens to CEP focus changes, so its onFocusChange below handles
        // only this field.
        mCep.setFocusChangeListener(this);
    }

    /**
     * Places the cursor after any existing text. For a name of "Ana", getText has length 3 and the
     * selection is set to 3. The keyboard is then shown with a delay so it opens once focus has
     * been taken.
     */
    protected void focusOnFirstField(){
        getFullNameEditText().requestFocus();
        getFullNameEditText().setSelection(getFullNameEditText().getText().length());
        SoftKeyboardHelper.showKeyboardDelayed(getActivity());
    }

    @Override
    public void onClick(View v) {

    }

    private void showErrorMessage(int error) {
        CustomSnackBar.show(getActivity(), 1, error);
    }

    private void scrollToView(View view) {
        if (mScrollView != null && view != null) {
            // The null checks keep this a no-op after unbind or when given no view.
            mScrollView.scrollTo(0, view.getScrollY());
        }
    }

    protected void scrollToTop() {
        scrollToView(mFullNameEditText);
    }

    protected abstract void onSaveButtonClick(boolean isModified);

    protected abstract void onValidationFail(int error);

    /**
     * Receives the CEP text only after it has passed the field's own validate, on blur.
     */
    protected abstract void requestAddressInfo(String cep);

    @Override
    public void onFocusChange(boolean hasFocus) {
        // Acts only when focus is lost. mCep is null after unbind, so a late focus callback after
        // onDestroyView does nothing.
        if (!hasFocus && mCep != null) {
            if (mCep.validate()) {
                requestAddressInfo(mCep.getText());
            }
        }
    }

    /**
     * Each phone field re-checks its own validator when it loses focus. Both validators read the
     * two fields, so the null check covers both views.
     */
    private void setupPhoneValidation(){
        CustomLabelEditTextCaption.IFocusChangeListener iFocusChangeListenerCellPhone =
                new CustomLabelEditTextCaption.IFocusChangeListener() {
                    @Override
                    public void onFocusChange(boolean hasFocus) {
                        if (!hasFocus && mCellPhoneEditText != null && mPhoneEditText != null) {
                            getCellphoneValidator().validate();
                        }
                    }
                };

        CustomLabelEditTextCaption.IFocusChangeListener iFocusChangeListenerPhone =
                new CustomLabelEditTextCaption.IFocusChangeListener() {
                    @Override
                    public void onFocusChange(boolean hasFocus) {
                        if (!hasFocus && mCellPhoneEditText != null && mPhoneEditText != null) {
                            getPhoneValidator().validate();
                        }
                    }
                };

        mCellPhoneEditText.setFocusChangeListener(iFocusChangeListenerCellPhone);
        mPhoneEditText.setFocusChangeListener(iFocusChangeListenerPhone);
    }

    /**
     * These accessors return the bound views, which are null before onCreateView and after
     * onDestroyView.
     */
    public CustomButton getSaveButton() {
        return mSaveButton;
    }
    public CustomLabelEditTextCaption getFullNameEditText() {
        return mFullNameEditText;
    }
    public CustomLabelEditTextCaption getCpfEditText() {
        return mCpfEditText;
    }
    public CustomLabelEditTextCaption getBirthdateDateText() {
        return birthDateText;
    }
    public CustomPicker getGenderPicker() {
        return mGenderPicker;
    }
    public CustomLabelEditTextCaption getPhoneEditText() {
        return mPhoneEditText;
    }
    public CustomLabelEditTextCaption getCellPhoneEditText() {
        return mCellPhoneEditText;
    }
    public CustomLabelEditTextCaption getEmailEditText() {
        return mEmailEditText;
    }
    public CustomLabelEditTextCaption getPasswordEditText() { return mPasswordEditText; }
    public CustomCheckBox getSmsCheckBox() { return mSmsCheckBox; }
    public CustomCheckBox getNewsCheckBox() { return mNewsCheckBox; }
    public CustomLabelEditTextCaption getCep() {
        return mCep;
    }
    public CustomLabelEditTextCaption getAddress() {
        return mAddress;
    }
    public CustomLabelEditTextCaption getNumber() {
        return mNumber;
    }
    public CustomLabelEditTextCaption getComplement() { return mComplement; }
    public CustomLabelEditTextCaption getNeighborhood() {
        return mNeighborhood;
    }
    public CustomLabelEditTextCaption getCity() {
        return mCity;
    }
    public CustomPicker getState() {
        return mState;
    }
    public CustomTextView getAddressTitle() { return mAddressTitle; }
    public CustomLinkButton getForgotCep() { return mForgotCep; }
    public CustomTextView getAddressCaption() { return mAddressCaption; }
    /**
     * Builds the helper on first call with this fragment as its listener, then returns the same
     * instance on later calls.
     */
    public ForgotCEPButtonHelper getForgotPasswordHelper(){
        if (mForgotPasswordHelper == null){
            mForgotPasswordHelper =  new ForgotCEPButtonHelper(this);
        }
        return mForgotPasswordHelper;
    }

    protected List<Validatable> getFieldsToValidate() {
        // Order sets which invalid field the save button scrolls to. Birthday and the two phones
        // go through wrapper validators; the other entries are the views themselves. The opt-in
        // checkboxes are not validated.
        Validatable[] fieldsToValidate = {
                mFullNameEditText,
                mCpfEditText,
                getBirthdayValidator(),
                mGenderPicker,
                getPhoneValidator(),
                getCellphoneValidator(),
                mEmailEditText,
                mPasswordEditText,
                mCep,
                mAddress,
                mNumber,
                mComplement,
                mNeighborhood,
                mCity,
                mState
        };
        // A new fixed-size list is built on each call, so callers cannot add to or remove from it.
        return Arrays.asList(fieldsToValidate);
    }

    protected Validatable getPhoneValidator() {
        // Takes the landline field first and the cellphone second. getCellphoneValidator swaps the
        // order, so each validator checks its own field against the other.
        if(mPhoneValidator == null) mPhoneValidator = new PhoneValidatable(mPhoneEditText, mCellPhoneEditText);
        return mPhoneValidator;
    }

    protected Validatable getCellphoneValidator() {
        if(mCellphoneValidator == null) mCellphoneValidator = new PhoneValidatable(mCellPhoneEditText, mPhoneEditText);
        return mCellphoneValidator;
    }

    protected Validatable getBirthdayValidator() {
        // Wraps the bound birth date field on the first call and reuses that instance afterwards.
        if(mBirthdayValidator == null) mBirthdayValidator = new BirthdayValidatable(birthDateText);
        return mBirthdayValidator;
    }
}
