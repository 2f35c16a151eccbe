/*
 * Read access to one address: zip code, street, number, complement, neighborhood, a code, a
 * recipient name and two phones.
 */
package br.com.dalvevo.posthaus.site.models.view;

public interface AddressModel {

    String getZipCode();

    String getStreet();

    String getNumber();

    String getComplement();

    String getNeighborhood();

    String getCode();

    /**
     * Each phone is split into a number and a separate code getter, for mobile and home alike.
     */
    String getMobilePhoneNumber();

    String getMobilePhoneCode();

    String getHomePhoneNumber();

    String getHomePhoneCode();

    String getRecipientName();
}
