/*
 * Wraps one checkout address so it can be read both through the address model and as a
 * definition-list entry, where the address name is the term and the full address is the
 * description.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.view.CheckoutAddressModel;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;

public class CheckoutAddressPresenter implements CheckoutAddressModel, DefinitionListModel {

    private String address;
    private String addressName;
    private int code;

    public CheckoutAddressPresenter(String address, String addressName, int code){
        this.address = address;
        this.addressName = addressName;
        this.code = code;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getAddressName() {
        return addressName;
    }

    @Override
    public int getCode() {
        return code;
    }

    /**
     * The definition methods reuse the getters, so both interfaces always read the same two
     * fields.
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
