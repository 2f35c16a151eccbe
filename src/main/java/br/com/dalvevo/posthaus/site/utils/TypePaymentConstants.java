/*
 * Integer codes for order payment types. The values are 0, 1 and 3, with no 2.
 */
package br.com.dalvevo.posthaus.site.utils;

public class TypePaymentConstants {

    public final static int ORDER_PAYMENT_TYPE_CARD = 0;
    public final static int ORDER_PAYMENT_TYPE_BILLET = 1;
    public final static int ORDER_PAYMENT_TYPE_PREPAYMENT = 3;
}
