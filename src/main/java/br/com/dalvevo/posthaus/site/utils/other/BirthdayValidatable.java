/*
 * Validates a birthdate field in two stages: the field's own validate() first, then an age check
 * on its text through AgeValidator, with a minimum- or maximum-age error caption. The field is
 * held weakly, so each get() returns null once the view is gone.
 */
package br.com.dalvevo.posthaus.site.utils.other;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.models.view.Validatable;
import br.com.dalvevo.posthaus.site.utils.Helpers.AgeValidator;

import java.lang.ref.WeakReference;

public class BirthdayValidatable implements Validatable {

    WeakReference<CustomLabelEditTextCaption> dateText;

    public BirthdayValidatable(CustomLabelEditTextCaption birhday) {
        dateText = new WeakReference<>(birhday);
    }

    @Override
    public boolean validate() {
        // A failed format check returns false at once and leaves the field's own error state as it
        // is; age is only computed from text that passed.
        if (!dateText.get().validate())
            return false;

        AgeValidator ageValidator = new AgeValidator(dateText.get().getText());

        if (ageValidator.isTooYoung()) {
            showError(getView().getContext().getString(R.string.fragment_signup_birthdate_error_minimum_age));
        } else if (ageValidator.isTooOld()) {
            showError(getView().getContext().getString(R.string.fragment_signup_birthdate_error_maximum_age));
        }

        // The result comes from isAgeValid, not from which of the two error branches ran.
        return ageValidator.isAgeValid();
    }

    private void showError(String string) {
        dateText.get().setErrorCaption(string);
        dateText.get().setForceError(true);
    }

    @Override
    public View getView() {
        return dateText.get();
    }
}
