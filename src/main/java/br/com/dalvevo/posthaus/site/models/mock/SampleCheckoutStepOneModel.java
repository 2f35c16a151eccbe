/*
 * Bundles what the first checkout step displays: the chosen address and its name, the list of
 * delivery modes and a freight text, all fixed at construction.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.CheckoutStepOneModel;
import br.com.dalvevo.posthaus.site.models.view.DeliveryModeModel;

import java.util.ArrayList;

public class SampleCheckoutStepOneModel implements CheckoutStepOneModel {

    private String address;
    private String addressName;
    private ArrayList<DeliveryModeModel> deliveryModes;
    private String freightInfo;

    /**
     * The fourth argument, freightText, is stored in freightInfo and returned by freightInfo(),
     * which has no get prefix unlike the other accessors.
     */
    public SampleCheckoutStepOneModel(String address, String addressName,
                                      ArrayList<DeliveryModeModel> deliveryModes,
                                      String freightText) {
        this.address = address;
        this.addressName = addressName;
        this.deliveryModes = deliveryModes;
        this.freightInfo = freightText;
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
        return 0;
    }

    /**
     * Returns the caller's own ArrayList, so adding or removing modes through it changes this
     * model too.
     */
    @Override
    public ArrayList<DeliveryModeModel> getDeliveryModes() {
        return deliveryModes;
    }

    @Override
    public String freightInfo() {
        return freightInfo;
    }
}
