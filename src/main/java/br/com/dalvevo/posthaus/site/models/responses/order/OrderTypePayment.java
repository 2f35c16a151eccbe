/*
 * Read-only payment choice that combines installment data with delivery and encryption data. The
 * installment data is the count, the value as a float and as text, and the card-flag and type
 * codes. The delivery and encryption data is the encryption key, the card-encrypted flag and the
 * delivery date, which OrderSummaryResponse also carries. Unlike OrderPaymentOptionsResponse, it
 * does not extend BaseResponse.
 */
package br.com.dalvevo.posthaus.site.models.responses.order;

public class OrderTypePayment {

  private int installmentQuantity;

  private float installmentValue;

  private String installmentValueText;

  private int cardFlagCode;

  private int type;

  private String encryptionKey;

  private long deliveryDate;

  private boolean cardEncrypted;

  public int getInstallmentQuantity() {
    return installmentQuantity;
  }

  public float getInstallmentValue() {
    return installmentValue;
  }

  public String getInstallmentValueText() {
    return installmentValueText;
  }

  public int getCardFlagCode() {
    return cardFlagCode;
  }

  public int getType() {
    return type;
  }

  public String getEncryptionKey() {
    return encryptionKey;
  }

  public long getDeliveryDate() {
    return deliveryDate;
  }

  public boolean isCardEncrypted() {
    return cardEncrypted;
  }
}
