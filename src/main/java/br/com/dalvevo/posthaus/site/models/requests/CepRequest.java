package br.com.dalvevo.posthaus.site.models.requests;

/**
 * CEP search: by the postal code, or by street, city and state when the customer does not know it.
 */
public class CepRequest {
    private String zipCode;
    private String street;
    private String city;
    private String state;

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }
}
