/*
 * Attaches each view field of a sign-up fragment to the view with its resource id inside a given
 * source, and clears those fields again on unbind. bind looks up every id through the Finder,
 * requires that it exist, and casts it to the field's declared type. unbind sets the same fields
 * back to null. bind has to run before the fragment reads any of these fields. unbind runs once
 * the view hierarchy is gone, so the fragment keeps no references to dead views.
 */
package br.com.dalvevo.posthaus.site.fragments.signup;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

/**
 * The bound T is any BaseSignUpFragment or subclass, because every field written here is declared
 * on that base class and is reachable from this package.
 */
public class BaseSignUpFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.signup.BaseSignUpFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled one after another, each by a lookup followed by a cast. If an id is absent
   * from source or has the wrong type, the call fails with the quoted field description, and the
   * fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is cast and
    // stored.
    View view;
    // The quoted text names the target field. It appears only in the error raised when the lookup
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.fragment_signup_full_name_edit_text, "field 'mFullNameEditText'");
    target.mFullNameEditText = finder.castView(view, R.id.fragment_signup_full_name_edit_text, "field 'mFullNameEditText'");
    view = finder.findRequiredView(source, R.id.fragment_signup_cpf_edit_text, "field 'mCpfEditText'");
    target.mCpfEditText = finder.castView(view, R.id.fragment_signup_cpf_edit_text, "field 'mCpfEditText'");
    view = finder.findRequiredView(source, R.id.fragment_signup_birthdate_date_text, "field 'birthDateText'");
    target.birthDateText = finder.castView(view, R.id.fragment_signup_birthdate_date_text, "field 'birthDateText'");
    view = finder.findRequiredView(source, R.id.fragment_signup_gender_custom_picker, "field 'mGenderPicker'");
    target.mGenderPicker = finder.castView(view, R.id.fragment_signup_gender_custom_picker, "field 'mGenderPicker'");
    view = finder.findRequiredView(source, R.id.fragment_signup_phone_edit_text, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.fragment_signup_phone_edit_text, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.fragment_signup_cellphone_edit_text, "field 'mCellPhoneEditText'");
    target.mCellPhoneEditText = finder.castView(view, R.id.fragment_signup_cellphone_edit_text, "field 'mCellPhoneEditText'");
    view = finder.findRequiredView(source, R.id.fragment_signup_email_edit_text, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.fragment_signup_email_edit_text, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.fragment_signup_password_edit_text, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.fragment_signup_password_edit_text, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.fragment_signup_receive_sms_check_box, "field 'mSmsCheckBox'");
    target.mSmsCheckBox = finder.castView(view, R.id.fragment_signup_receive_sms_check_box, "field 'mSmsCheckBox'");
    view = finder.findRequiredView(source, R.id.fragment_signup_receive_news_check_box, "field 'mNewsCheckBox'");
    target.mNewsCheckBox = finder.castView(view, R.id.fragment_signup_receive_news_check_box, "field 'mNewsCheckBox'");
    // These ids belong to the address form, not the signup prefix, so the source layout has to
    // contain the address form as well or binding fails here.
    view = finder.findRequiredView(source, R.id.fragment_address_form_cep, "field 'mCep'");
    target.mCep = finder.castView(view, R.id.fragment_address_form_cep, "field 'mCep'");
    view = finder.findRequiredView(source, R.id.fragment_address_form_address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.fragment_address_form_address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.fragment_address_form_number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.fragment_address_form_number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.fragment_address_form_complement, "field 'mComplement'");
    target.mComplement = finder.castView(view, R.id.fragment_address_form_complement, "field 'mComplement'");
    view = finder.findRequiredView(source, R.id.fragment_address_form_neighborhood, "field 'mNeighborhood'");
    target.mNeighborhood = finder.castView(view, R.id.fragment_address_form_neighborhood, "field 'mNeighborhood'");
    view = finder.findRequiredView(source, R.id.fragment_address_form_city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.fragment_address_form_city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.fragment_address_form_state, "field 'mState'");
    target.mState = finder.castView(view, R.id.fragment_address_form_state, "field 'mState'");
    // The save button comes from the shared form footer, and it must also be present in the same
    // source.
    view = finder.findRequiredView(source, R.id.partial_form_footer_save_button, "field 'mSaveButton'");
    target.mSaveButton = finder.castView(view, R.id.partial_form_footer_save_button, "field 'mSaveButton'");
    view = finder.findRequiredView(source, R.id.fragment_address_title, "field 'mAddressTitle'");
    target.mAddressTitle = finder.castView(view, R.id.fragment_address_title, "field 'mAddressTitle'");
    view = finder.findRequiredView(source, R.id.fragment_address_caption, "field 'mAddressCaption'");
    target.mAddressCaption = finder.castView(view, R.id.fragment_address_caption, "field 'mAddressCaption'");
    view = finder.findRequiredView(source, R.id.fragment_address_form_address_forgot_cep, "field 'mForgotCep'");
    target.mForgotCep = finder.castView(view, R.id.fragment_address_form_address_forgot_cep, "field 'mForgotCep'");
    // The scroll view is bound last. Validation failures use it to scroll to the first invalid
    // field.
    view = finder.findRequiredView(source, R.id.fragment_signup_scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.fragment_signup_scroll_view, "field 'mScrollView'");
  }

  /**
   * All 22 fields that bind assigned are nulled, so this mirrors bind one for one. Any field added
   * to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mFullNameEditText = null;
    target.mCpfEditText = null;
    target.birthDateText = null;
    target.mGenderPicker = null;
    target.mPhoneEditText = null;
    target.mCellPhoneEditText = null;
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mSmsCheckBox = null;
    target.mNewsCheckBox = null;
    target.mCep = null;
    target.mAddress = null;
    target.mNumber = null;
    target.mComplement = null;
    target.mNeighborhood = null;
    target.mCity = null;
    target.mState = null;
    target.mSaveButton = null;
    target.mAddressTitle = null;
    target.mAddressCaption = null;
    target.mForgotCep = null;
    target.mScrollView = null;
  }
}
