/*
 * Keeps only the first six characters of a card number, parsed into a BigInteger.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import java.math.BigInteger;

public class OrderCardFlagRequest {
    private static final int NUMBER_CARD_MIN_LENGTH_INDEX = 0;
    private static final int NUMBER_CARD_MAX_LENGTH_INDEX = 6;
    private BigInteger cardNumber;

    /**
     * The input must be at least six characters long, and those six must parse as an integer, or
     * substring or BigInteger throws. For "0123456789" the stored value is 12345, since the
     * leading zero is lost.
     */
    public OrderCardFlagRequest(String cardNumber) {
        this.cardNumber = new BigInteger(cardNumber.substring(NUMBER_CARD_MIN_LENGTH_INDEX, NUMBER_CARD_MAX_LENGTH_INDEX));
    }

    public void setCardNumber(BigInteger cardNumber) {
        this.cardNumber = cardNumber;
    }
}
