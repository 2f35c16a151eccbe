/*
 * Snapshot of a payment option, copied field by field from either an order's payment or a
 * payment-options response. It is exposed read-only through TypePaymentModel and is Serializable.
 * Which constructor was used decides which fields hold real data.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.responses.order.OrderPaymentOptionsResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderTypePayment;
import br.com.dalvevo.posthaus.site.models.view.TypePaymentModel;

import java.io.Serializable;

public class TypePaymentPresenter implements TypePaymentModel, Serializable {
    private int paymentType;
    private String totalText;
    private float total;
    private long deliveryDate;
    private String cardEncryptionKey;
    private boolean isCardEncrypted;
    private int installmentQuantity;
    private String installmentValueText;
    private int cardFlagCode;

    /**
     * Both totalText and installmentValueText take the installment value text, and total takes the
     * installment value, so here "total" holds the per-installment figure.
     */
    public TypePaymentPresenter(OrderTypePayment orderTypePayment) {
        paymentType = orderTypePayment.getType();
        totalText = orderTypePayment.getInstallmentValueText();
        total = orderTypePayment.getInstallmentValue();
        deliveryDate = orderTypePayment.getDeliveryDate();
        // Only this constructor fills the delivery date and card-encryption fields.
        cardEncryptionKey = orderTypePayment.getEncryptionKey();
        isCardEncrypted = orderTypePayment.isCardEncrypted();
        installmentValueText = orderTypePayment.getInstallmentValueText();
        installmentQuantity = orderTypePayment.getInstallmentQuantity();
        cardFlagCode = orderTypePayment.getCardFlagCode();
    }

    /**
     * No delivery date, encryption key or encryption flag are copied from this response, so those
     * keep their defaults of 0, null and false.
     */
    public TypePaymentPresenter(OrderPaymentOptionsResponse orderPaymentOptionsResponse) {
        paymentType = orderPaymentOptionsResponse.getType();
        // As in the other constructor, both text fields get the same installment value text.
        totalText = orderPaymentOptionsResponse.getInstallmentValueText();
        total = orderPaymentOptionsResponse.getInstallmentValue();
        installmentQuantity = orderPaymentOptionsResponse.getInstallmentQuantity();
        installmentValueText = orderPaymentOptionsResponse.getInstallmentValueText();
        cardFlagCode = orderPaymentOptionsResponse.getCardFlagCode();
    }

    @Override
    public int type() {
        return this.paymentType;
    }

    @Override
    public String totalText() {
        return this.totalText;
    }

    @Override
    public float total() {
        return this.total;
    }

    @Override
    public long deliveryDate() {
        return this.deliveryDate;
    }

    @Override
    public String cardEncryptionKey() {
        return this.cardEncryptionKey;
    }

    @Override
    public boolean isCardEncrypted() {
        return this.isCardEncrypted;
    }

    @Override
    public int installmentQuantity() {
        return this.installmentQuantity;
    }

    @Override
    public String installmentValueText() {
        return this.installmentValueText;
    }

    @Override
    public int cardFlagCode() {
        return this.cardFlagCode;
    }

}
