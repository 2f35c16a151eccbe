/*
 * Carries an address and its name for checkout, and also lets the same object be shown as a
 * term/description pair by implementing DefinitionListModel.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.CheckoutAddressModel;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;

public class SampleCheckoutAddressModel implements CheckoutAddressModel, DefinitionListModel {

    private String address;
    private String addressName;

    public SampleCheckoutAddressModel(String address, String addressName) {
        this.address = address;
        this.addressName = addressName;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getAddressName() {
        return addressName;
    }

    /**
     * Returns 0 for every instance, whatever address it holds.
     */
    @Override
    public int getCode() {
        return 0;
    }

    /**
     * The name becomes the term and the full address the description, so a list row shows for
     * example "Home" over the street text.
     */
    @Override
    public String getDefinitionTerm() {
        return getAddressName();
    }

    @Override
    public String getDefinitionDescription() {
        return getAddress();
    }
}
