package br.com.dalvevo.posthaus.site.models.view;

/**
 * A checkout address: an int code, a name for the address, and the address text.
 */
public interface CheckoutAddressModel {

    int getCode();

    String getAddressName();

    String getAddress();

}
