/*
 * Validates a card expiry field: a format check through the field's own validate(), then, if that
 * passes, a check of the parsed date through CardHelper. Each path sets a matching error caption.
 * The field is held weakly and read again by each get().
 */
package br.com.dalvevo.posthaus.site.utils.other;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.models.view.Validatable;
import br.com.dalvevo.posthaus.site.utils.Helpers.CardHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.DateHelper;

import java.lang.ref.WeakReference;
import java.util.Date;

public class CreditCardExpirationDateValidatable implements Validatable {

    WeakReference<CustomLabelEditTextCaption> mField;

    public CreditCardExpirationDateValidatable(CustomLabelEditTextCaption field) {
        mField = new WeakReference<>(field);
    }

    @Override
    public boolean validate() {
        boolean isFormatValid = mField.get().validate();
        // Starts false so that a format failure returns false without any date parsing.
        boolean isExpirationValid = false;

        if (!isFormatValid) {
            String errorMsg = PosthausApplication.getContext().getString(R.string.fragment_checkout_credit_card_payment_date_format_error);
            mField.get().setErrorCaption(errorMsg);
            mField.get().setForceError(true);
        } else {
            // Parsing happens only after the format passed, so parseFromShortDate sees text the
            // field already accepted.
            Date expirationDate = DateHelper.parseFromShortDate(mField.get().getText());
            isExpirationValid = CardHelper.isExpirationCardValid(expirationDate);

            // The caption is set on both outcomes, but the error is forced only when the date is
            // invalid; passing false clears an error forced by an earlier bad-format or expired
            // pass.
            String errorMsg = PosthausApplication.getContext().getString(R.string.fragment_checkout_credit_card_payment_date_error);
            mField.get().setErrorCaption(errorMsg);
            mField.get().setForceError(!isExpirationValid);
        }

        return isExpirationValid;
    }

    @Override
    public View getView() {
        return mField.get();
    }
}
