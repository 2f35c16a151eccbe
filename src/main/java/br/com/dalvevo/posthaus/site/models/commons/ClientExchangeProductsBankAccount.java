/*
 * Plain mutable holder for bank account data tied to an order lot, an order sequence and a request
 * sequence. Each field has one getter and one setter that return or store it as given, with no
 * checks. Callers must set every field they need before reading it back.
 */
package br.com.dalvevo.posthaus.site.models.commons;

public class ClientExchangeProductsBankAccount {

    private int orderLotNumber;
    private int orderSequenceNumber;
    private int sequenceRequest;
    private int bankCode;
    /**
     * Agency and account numbers are ints while their digits are Strings, so a number's leading
     * zeros are not kept but a digit can hold any text.
     */
    private int agencyNumberWithouDigit;
    private String agencyDigit;
    private int accountNumberWithoutDigit;
    private String accountDigit;
    private String holderName;
    /**
     * Held as a long, so a value with leading zeros loses them.
     */
    private long cpf;


    /**
     * Leaves the ints and cpf at 0 and the Strings null until the setters run.
     */
    public ClientExchangeProductsBankAccount() {

    }


    public int getOrderLotNumber() {
        return orderLotNumber;
    }

    public void setOrderLotNumber(int orderLotNumber) {
        this.orderLotNumber = orderLotNumber;
    }

    public int getOrderSequenceNumber() {
        return orderSequenceNumber;
    }

    public void setOrderSequenceNumber(int orderSequenceNumber) {
        this.orderSequenceNumber = orderSequenceNumber;
    }

    public int getSequenceRequest() {
        return sequenceRequest;
    }

    public void setSequenceRequest(int sequenceRequest) {
        this.sequenceRequest = sequenceRequest;
    }

    public int getBankCode() {
        return bankCode;
    }

    public void setBankCode(int bankCode) {
        this.bankCode = bankCode;
    }

    public int getAgencyNumberWithouDigit() {
        return agencyNumberWithouDigit;
    }

    public void setAgencyNumberWithouDigit(int agencyNumberWithouDigit) {
        this.agencyNumberWithouDigit = agencyNumberWithouDigit;
    }

    public String getAgencyDigit() {
        return agencyDigit;
    }

    public void setAgencyDigit(String agencyDigit) {
        this.agencyDigit = agencyDigit;
    }

    public int getAccountNumberWithoutDigit() {
        return accountNumberWithoutDigit;
    }

    public void setAccountNumberWithoutDigit(int accountNumberWithoutDigit) {
        this.accountNumberWithoutDigit = accountNumberWithoutDigit;
    }

    public String getAccountDigit() {
        return accountDigit;
    }

    public void setAccountDigit(String accountDigit) {
        this.accountDigit = accountDigit;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public long getCpf() {
        return cpf;
    }

    public void setCpf(long cpf) {
        this.cpf = cpf;
    }
}
