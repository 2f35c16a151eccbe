/*
 * Lazily created singleton that updates a bank-code field after a lookup. On success it clears the
 * field's forced error flag; on failure it empties the field and re-runs the field's validation on
 * the empty text.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;

public class BankHelper {
    private static BankHelper mInstance = null;

    public static BankHelper getInstance() {
        if(mInstance == null) {
            mInstance = new BankHelper();
        }
        return mInstance;
    }

    public void handleWithSuccessEvent(final CustomLabelEditTextCaption bankCode) {
        bankCode.setForceError(false);
    }

    public void handleWithFailEvent(final CustomLabelEditTextCaption bankCode) {
        bankCode.setText("");
        bankCode.validate();
    }
}
