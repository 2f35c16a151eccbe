/*
 * Lazily created singleton that applies a postal-code lookup result to an address form. On success
 * it copies city, street, neighborhood and state from the response into their fields. On failure
 * it clears the code, re-validates it and gives it focus, then empties the other four fields.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomPicker;
import br.com.dalvevo.posthaus.site.models.responses.address.CepResponse;

public class CEPHelper {
    private static CEPHelper mInstance = null;

    public static CEPHelper getInstance() {
        if(mInstance == null) {
            mInstance = new CEPHelper();
        }
        return mInstance;
    }

    public void handleWithSuccessEvent(final CepResponse response,
                                       final CustomLabelEditTextCaption cep,
                                       final CustomLabelEditTextCaption city,
                                       final CustomLabelEditTextCaption address,
                                       final CustomLabelEditTextCaption neighborhood,
                                       final CustomPicker state) {
        city.setText(response.getCity());
        address.setText(response.getStreet());
        neighborhood.setText(response.getNeighborhood());
        state.setText(response.getState());

        // Only the code, address and neighborhood fields have their forced error cleared. City and
        // state are filled, but their error state is left as it was.
        cep.setForceError(false);
        address.setForceError(false);
        neighborhood.setForceError(false);
    }

    public void handleWithFailEvent(final CustomLabelEditTextCaption cep,
                                    final CustomLabelEditTextCaption city,
                                    final CustomLabelEditTextCaption address,
                                    final CustomLabelEditTextCaption neighborhood,
                                    final CustomPicker state) {
        cep.setText("");
        cep.validate();
        // Focus returns to the emptied code field so the user can type it again, while the
        // dependent fields are blanked below.
        cep.requestFocus();

        address.setText("");
        neighborhood.setText("");
        city.setText("");
        state.setText("");
    }
}
