/*
 * Validates one phone field as half of a pair, where at least one of the two numbers must be
 * filled. If both are empty, this field gets the required-field caption, a forced error and a
 * false result. Otherwise this field runs its own validate(), and validateOtherPhone checks or
 * clears the other field. fixErrorMsg must run before validate() so that the caption is in place
 * when the field shows its error.
 */
package br.com.dalvevo.posthaus.site.utils.other;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.models.view.Validatable;

import java.lang.ref.WeakReference;

public class PhoneValidatable implements Validatable {

    WeakReference<CustomLabelEditTextCaption> thisPhone;
    WeakReference<CustomLabelEditTextCaption> otherPhone;

    public PhoneValidatable(CustomLabelEditTextCaption thisPhone, CustomLabelEditTextCaption otherPhone) {
        this.thisPhone = new WeakReference<>(thisPhone);
        this.otherPhone = new WeakReference<>(otherPhone);
    }

    @Override
    public boolean validate() {
        boolean isThisEmpty = thisPhone.get().getText().isEmpty();
        boolean isOtherEmpty = otherPhone.get().getText().isEmpty();
        boolean isBothEmpty = isThisEmpty && isOtherEmpty ? true : false;

        // Example: this empty and other filled leaves the caption unchanged. isThisValid is then
        // whatever this field's validate() returns for empty text.
        fixErrorMsg(isThisEmpty, isBothEmpty);

        // With both empty, the field's own validate() is skipped, so the required-field error
        // forced below stands on its own.
        boolean isThisValid = isBothEmpty ? false : thisPhone.get().validate();

        if(isBothEmpty) {
            thisPhone.get().setForceError(true);
        } else {
            validateOtherPhone(isOtherEmpty, isThisValid);
        }

        return isThisValid;
    }

    private void fixErrorMsg(boolean isThisEmpty, boolean isBothEmpty) {
        if(isBothEmpty) {
            thisPhone.get().setErrorCaption(PosthausApplication.getContext().getString(R.string.fragment_address_form_error_required_phone_field));
        } else if(!isThisEmpty){
            thisPhone.get().setErrorCaption(PosthausApplication.getContext().getString(R.string.fragment_address_form_error_phone_field_error));
        }
        // otherwise (this is empty and the other has characters) it will fall in the next validation
    }

    /**
     * A non-empty other field is validated for its own display state only; its result does not
     * affect the return value of validate().
     */
    private void validateOtherPhone(boolean isOtherEmpty, boolean isThisValid) {
        if(!isOtherEmpty) {
            otherPhone.get().validate();
        }

        // When this number is valid, an empty other number is acceptable, so any forced error on
        // it is cleared.
        if(isThisValid && isOtherEmpty) {
            otherPhone.get().setForceError(false);
        }
    }

    @Override
    public View getView() {
        return thisPhone.get();
    }
}
