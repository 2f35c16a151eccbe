/*
 * Holds one delivery address as eleven plain strings, handed in through the constructor and read
 * back through the AddressModel getters. Setters let code that holds the concrete type change any
 * field afterwards. Each getter simply returns whatever was last stored, so nothing is validated,
 * trimmed or formatted here. Phone numbers are kept as separate area-code and number pairs, one
 * pair for the home line and one for the mobile line.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.AddressModel;

public class SampleAddressModel implements AddressModel {

  /**
   * Fields are package-private, so other classes in this package can read or write them directly
   * without going through the setters.
   */
  String zipCode;
  String street;
  String neighborhood;
  String code;
  String recipientName;
  String complement;
  String homePhoneCode;
  String homePhoneNumber;
  String mobilePhoneCode;
  String mobilePhoneNumber;
  String number;

  /**
   * All eleven parameters are Strings matched by position, so swapping two arguments (for example
   * number and complement) still compiles but shows the wrong value; null is stored as given.
   */
  public SampleAddressModel(String zipCode, String street, String neighborhood, String code,
      String recipientName, String complement, String homePhoneCode, String homePhoneNumber,
      String mobilePhoneCode, String mobilePhoneNumber, String number) {
    this.zipCode = zipCode;
    this.street = street;
    this.neighborhood = neighborhood;
    this.code = code;
    this.recipientName = recipientName;
    this.complement = complement;
    this.homePhoneCode = homePhoneCode;
    this.homePhoneNumber = homePhoneNumber;
    this.mobilePhoneCode = mobilePhoneCode;
    this.mobilePhoneNumber = mobilePhoneNumber;
    this.number = number;
  }

  @Override
  public String getZipCode() {
    return zipCode;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  @Override
  public String getStreet() {
    return street;
  }

  public void setStreet(String street) {
    this.street = street;
  }

  @Override
  public String getNeighborhood() {
    return neighborhood;
  }

  public void setNeighborhood(String neighborhood) {
    this.neighborhood = neighborhood;
  }

  @Override
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  @Override
  public String getRecipientName() {
    return recipientName;
  }

  public void setRecipientName(String recipientName) {
    this.recipientName = recipientName;
  }

  @Override
  public String getComplement() {
    return complement;
  }

  public void setComplement(String complement) {
    this.complement = complement;
  }

  @Override
  public String getHomePhoneCode() {
    return homePhoneCode;
  }

  public void setHomePhoneCode(String homePhoneCode) {
    this.homePhoneCode = homePhoneCode;
  }

  @Override
  public String getHomePhoneNumber() {
    return homePhoneNumber;
  }

  public void setHomePhoneNumber(String homePhoneNumber) {
    this.homePhoneNumber = homePhoneNumber;
  }

  @Override
  public String getMobilePhoneCode() {
    return mobilePhoneCode;
  }

  public void setMobilePhoneCode(String mobilePhoneCode) {
    this.mobilePhoneCode = mobilePhoneCode;
  }

  @Override
  public String getMobilePhoneNumber() {
    return mobilePhoneNumber;
  }

  public void setMobilePhoneNumber(String mobilePhoneNumber) {
    this.mobilePhoneNumber = mobilePhoneNumber;
  }

  @Override
  public String getNumber() {
    return number;
  }

  public void setNumber(String number) {
    this.number = number;
  }
}
