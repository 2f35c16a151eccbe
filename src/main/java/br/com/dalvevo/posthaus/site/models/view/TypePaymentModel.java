/*
 * Payment choice contract: a type code, a card encryption flag and key, the installment count and
 * its text, the total as text and as a float, a card flag code and a long delivery date.
 */
package br.com.dalvevo.posthaus.site.models.view;

public interface TypePaymentModel {
    int type();

    boolean isCardEncrypted();

    String cardEncryptionKey();

    String installmentValueText();

    int installmentQuantity();

    String totalText();

    float total();

    int cardFlagCode();

    long deliveryDate();
}
