/*
 * Base fragment for an address form, leaving submission and zip-code lookup to subclasses through
 * onSubmit and runAutocompleteWithCep. onCreateView inflates and binds the views. onViewCreated
 * wires phone masks, phone validation on focus loss, the save and forgot-CEP handlers, focus on
 * the name field and the state list. Saving checks the entries from getFieldsToValidate in order
 * and either submits or scrolls to the first invalid one. Leaving the zip code field triggers the
 * lookup, as does setData when a subclass fills the form. The two phone validators are created
 * lazily and dropped together with the view.
 */
package br.com.dalvevo.posthaus.site.fragments.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomLinkButton;
import br.com.dalvevo.posthaus.site.components.CustomPicker;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.view.AddressModel;
import br.com.dalvevo.posthaus.site.models.view.Validatable;
import br.com.dalvevo.posthaus.site.utils.Helpers.ForgotCEPButtonHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.FormValidatorHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.GetRelativeSpaceHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.PhoneMaskSelectorTextWatcher;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;
import br.com.dalvevo.posthaus.site.utils.other.PhoneValidatable;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

public abstract class BaseAddressFormFragment extends BaseFragment implements ForgotCEPButtonHelper.ForgotCepListener {
    protected boolean editing;
    protected boolean focusZipCode;

    @Bind(R.id.fragment_address_form_full_name)
    CustomLabelEditTextCaption mFullName;

    @Bind(R.id.fragment_address_form_cellphone)
    CustomLabelEditTextCaption mCellphone;

    @Bind(R.id.fragment_address_form_phone)
    CustomLabelEditTextCaption mPhone;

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

    @Bind(R.id.fragment_address_form_address_forgot_cep)
    CustomLinkButton mForgotCep;

    @Bind(R.id.fragment_address_form_body_container)
    ScrollView mScrollView;

    ForgotCEPButtonHelper mForgotPasswordHelper;

    /**
     * Each validator pairs one phone field with the other. Both are built on first use and reset
     * to null in onDestroyView, so a recreated view gets validators built from its new fields.
     */
    Validatable mPhoneValidator;
    Validatable mCellphoneValidator;

    protected Address address;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflateFragment(R.layout.fragment_address_form, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every setup step dereferences views bound in onCreateView, so these calls must stay
        // after that bind. focusOnFirstField also asks for the soft keyboard after a delay.
        setupPhoneMask();
        setupPhoneValidation();
        setupNextFocusDown();
        setupSaveListener();
        setupForgotCepButton();
        focusOnFirstField();
        setupStatePicker();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. The validators are cleared as well because they were
        // built from the old phone fields.
        ButterKnife.unbind(this);
        mPhoneValidator = null;
        mCellphoneValidator = null;
    }

    protected abstract void onSubmit();

    private void setupStatePicker() {
        // The picker takes the states_array resource as its items. Both the picker and the city
        // field are then disabled, so the user cannot change either one directly in this form.
        final List<String> stateList = Arrays.asList(getResources().getStringArray(R.array.states_array));
        mState.setItems(stateList);
        mCity.setEnabled(false);
        mState.setEnabled(false);
    }

    private void setupNextFocusDown() {
        // When focus moves down from the cellphone field, it jumps straight to the zip code field.
        mCellphone.setNextFocusDownId(R.id.fragment_address_form_cep);
    }

    private void setupSaveListener() {

        mSaveButton.setOnClickListener(view -> {
            // An empty result runs the subclass's onSubmit. Otherwise the first invalid entry, in
            // the order given by getFieldsToValidate, decides where to scroll. For example, with a
            // valid name, an invalid home phone and an invalid zip code, the view reported by the
            // home phone validator is the target.
            final List<Validatable> invalidFields = FormValidatorHelper.getInvalidFields(getFieldsToValidate());

            if (invalidFields.size() == 0) {
                onSubmit();
            } else {
                final View viewToScroll = invalidFields.get(0).getView();
                // The scroll is posted on the scroll view with a one millisecond delay rather than
                // run inside the click. The offset is measured from the target view's top relative
                // to the scroll view at the time the post runs.
                mScrollView.postDelayed(() -> {
                    int distanceToScroll = GetRelativeSpaceHelper.getTopToParent(viewToScroll, mScrollView);
                    mScrollView.smoothScrollTo(0, distanceToScroll);
                }, 1);
            }

        });

    }

    private void setupForgotCepButton() {

        mForgotCep.setOnClickListener(view ->
                getForgotPasswordHelper().showForgotCEPDialog(getContext()));

        mCep.setFocusChangeListener(hasFocus -> {
            // Autocomplete runs only when the zip field loses focus. It is skipped while
            // getVisibleView() returns 3, and also once the view has been unbound and mCep is
            // null. The lookup receives getCleanText() rather than the displayed text.
            if (hasFocus || getVisibleView() == 3 || mCep == null) {
                return;
            }

            runAutocompleteWithCep(mCep.getCleanText());
        });
    }

    protected abstract void runAutocompleteWithCep(final String cep);

    private void setupPhoneMask() {
        // Each phone field gets its own mask watcher instance, bound to that field.
        mCellphone.setTextChangedListener(new PhoneMaskSelectorTextWatcher(mCellphone));
        mPhone.setTextChangedListener(new PhoneMaskSelectorTextWatcher(mPhone));
    }

    private void setupPhoneValidation() {
        final CustomLabelEditTextCaption.IFocusChangeListener iFocusChangeListenerCellPhone = (hasFocus) -> {
            // Validation runs only on focus loss, and the null checks stop it after the views have
            // been unbound. Each field validates through its own validator, which is also given
            // the other phone field.
            if (hasFocus || mCellphone == null || mPhone == null) {
                return;
            }
            getCellphoneValidator().validate();
        };
        final CustomLabelEditTextCaption.IFocusChangeListener iFocusChangeListenerPhone = (hasFocus) -> {
            if (hasFocus || mCellphone == null || mPhone == null) {
                return;
            }
            getPhoneValidator().validate();
        };
        mCellphone.setFocusChangeListener(iFocusChangeListenerCellPhone);
        mPhone.setFocusChangeListener(iFocusChangeListenerPhone);
    }

    protected void focusOnFirstField() {
        final CustomLabelEditTextCaption firstEditable = mFullName;
        focusField(firstEditable);
    }

    protected void focusOnZipCode() {
        final CustomLabelEditTextCaption zipCode = mCep;
        focusField(zipCode);
    }

    private void focusField(final CustomLabelEditTextCaption firstEditable) {
        // Focus is requested first, then the caret moves to the end of any existing text, then the
        // keyboard is asked to appear after a delay.
        firstEditable.requestFocus();
        firstEditable.setSelection(firstEditable.getText().length());

        SoftKeyboardHelper.showKeyboardDelayed(getActivity());
    }

    protected void setData(final AddressModel data) {
        // Home and mobile phones are each rebuilt from a code and a number through the
        // phone_format string. City and state are not written here; runAutocompleteWithCep is
        // called last with the model's zip code.
        mFullName.setText(data.getRecipientName());

        final String formattedPhone = getString(R.string.phone_format, data.getHomePhoneCode(), data.getHomePhoneNumber());
        mPhone.setText(formattedPhone);

        final String formattedMobilPhone = getString(R.string.phone_format, data.getMobilePhoneCode(), data.getMobilePhoneNumber());
        mCellphone.setText(formattedMobilPhone);

        mCep.setText(data.getZipCode());
        mAddress.setText(data.getStreet());
        mNumber.setText(data.getNumber());
        mComplement.setText(data.getComplement());
        mNeighborhood.setText(data.getNeighborhood());

        runAutocompleteWithCep(data.getZipCode());
    }

    public ForgotCEPButtonHelper getForgotPasswordHelper() {
        // The helper is created once with this fragment as its listener. It is kept across view
        // recreation, since onDestroyView does not clear it.
        if (mForgotPasswordHelper == null) {
            mForgotPasswordHelper = new ForgotCEPButtonHelper(this);
        }
        return mForgotPasswordHelper;
    }

    protected List<Validatable> getFieldsToValidate() {
        // This order is also the scroll order used by the save button. City and state are not
        // validated. Both phones are checked through their paired validators instead of the raw
        // fields.
        Validatable[] fieldsToValidate = {
                mFullName,
                getPhoneValidator(),
                getCellphoneValidator(),
                mCep,
                mAddress,
                mNumber,
                mComplement,
                mNeighborhood,
        };
        return Arrays.asList(fieldsToValidate);
    }

    private Validatable getPhoneValidator() {
        if (mPhoneValidator == null) {
            mPhoneValidator = new PhoneValidatable(mPhone, mCellphone);
        }
        return mPhoneValidator;
    }

    private Validatable getCellphoneValidator() {
        if (mCellphoneValidator == null) {
            mCellphoneValidator = new PhoneValidatable(mCellphone, mPhone);
        }
        return mCellphoneValidator;
    }
}
