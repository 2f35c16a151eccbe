package br.com.dalvevo.posthaus.site.models.commons;

import br.com.dalvevo.posthaus.site.models.view.CheckoutAddressModel;

import org.parceler.Parcel;

import java.io.Serializable;

/**
 * A customer's delivery address, as the address service sends and receives it. Serializable for
 * intent extras and fragment arguments, and @Parcel for the generated Address$$Parcelable, which
 * reaches the fields by name. Phone parts and the number are boxed, so a missing value is null.
 */
@Parcel
public class Address implements Serializable, CheckoutAddressModel {
    private int code;
    private String recipientName;
    private String street;
    private Integer number;
    private String complement;
    private String neighborhood;
    private String city;
    private String state;
    private String zipcode;
    private Integer homePhoneCode;
    private Integer homePhoneNumber;
    private Integer mobilePhoneCode;
    private Integer mobilePhoneNumber;

    public Address() {
    }

    @Override
    public int getCode() {
        return code;
    }

    /**
     * The title shown above the address in lists: the person who receives the delivery.
     */
    @Override
    public String getAddressName() {
        return recipientName;
    }

    /**
     * The address on three lines: street, number and complement; neighbourhood, city and state;
     * postal code. Parts that are not set are left out.
     */
    @Override
    public String getAddress() {
        String streetLine = join(", ", street, number != null ? number.toString() : null);
        streetLine = join(" - ", streetLine, complement);
        String cityLine = join(" - ", neighborhood, join("/", city, state));
        String zipcodeLine = isSet(zipcode) ? "CEP " + zipcode.trim() : null;
        return join("\n", join("\n", streetLine, cityLine), zipcodeLine);
    }

    /**
     * Joins the parts that are set (not null or blank) with the separator.
     */
    private static String join(String separator, String first, String second) {
        if (isSet(first) && isSet(second)) {
            return first.trim() + separator + second.trim();
        }
        return isSet(first) ? first.trim() : (isSet(second) ? second.trim() : "");
    }

    private static boolean isSet(String part) {
        return part != null && !part.trim().isEmpty();
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public Integer getHomePhoneCode() {
        return homePhoneCode;
    }

    public void setHomePhoneCode(Integer homePhoneCode) {
        this.homePhoneCode = homePhoneCode;
    }

    public Integer getHomePhoneNumber() {
        return homePhoneNumber;
    }

    public void setHomePhoneNumber(Integer homePhoneNumber) {
        this.homePhoneNumber = homePhoneNumber;
    }

    public Integer getMobilePhoneCode() {
        return mobilePhoneCode;
    }

    public void setMobilePhoneCode(Integer mobilePhoneCode) {
        this.mobilePhoneCode = mobilePhoneCode;
    }

    public Integer getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(Integer mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }
}
