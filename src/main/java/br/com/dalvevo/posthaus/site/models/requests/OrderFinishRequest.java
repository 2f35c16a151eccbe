/*
 * Holds the choices for finishing an order: selected address, express freight, payment type,
 * installment count and account holder name. It is marked @Parcel so it can cross Android
 * components through its Parcelable wrapper.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import org.parceler.Parcel;

@Parcel
public class OrderFinishRequest {

    private static final String SYSTEM = "android";

    /**
     * These fields are package-private because the wrapper in this package reads and writes them
     * directly. Any change to their order or types needs a matching change there.
     */
    boolean freightExpress;
    /**
     * Every new instance starts with system set to "android". No setter changes it, but reading
     * from a parcel overwrites it.
     */
    String system = SYSTEM;
    int installmentQty;
    int clientAddressSelected;
    int paymentType;
    String ownerBankAccountName;

    public OrderFinishRequest() {
    }

    public void setClientAddressSelected(int clientAddressSelected) {
        this.clientAddressSelected = clientAddressSelected;
    }

    public void setFreightExpress(boolean freightExpress) {
        this.freightExpress = freightExpress;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * The setter and getter are named installmentQuantity but store and read the installmentQty
     * field.
     */
    public void setInstallmentQuantity(int installmentQuantity) {
        this.installmentQty = installmentQuantity;
    }

    public void setOwnerBankAccountName(String ownerBankAccountName) {
        this.ownerBankAccountName = ownerBankAccountName;
    }

    public int getClientAddressSelected() {
        return clientAddressSelected;
    }

    public boolean isFreightExpress() {
        return freightExpress;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public int getInstallmentQuantity() {
        return installmentQty;
    }

    public String getOwnerBankAccountName() {
        return ownerBankAccountName;
    }
}
