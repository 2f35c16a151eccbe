package br.com.dalvevo.posthaus.site.models.view;

import java.util.ArrayList;

/**
 * A checkout address that also gives freight info and a list of delivery modes.
 */
public interface CheckoutStepOneModel
        extends CheckoutAddressModel {

    String freightInfo();

    ArrayList<DeliveryModeModel> getDeliveryModes();

}
