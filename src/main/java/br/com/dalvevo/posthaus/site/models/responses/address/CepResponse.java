package br.com.dalvevo.posthaus.site.models.responses.address;

/**
 * One postal code (CEP) found by the address service, with the address it belongs to. Street and
 * neighbourhood are null for a CEP that covers a whole city.
 */
public class CepResponse {
    private String zipCode;
    private String street;
    private String neighborhood;
    private String city;
    private String state;

    public String getZipCode() {
        return zipCode;
    }

    public String getStreet() {
        return street;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
