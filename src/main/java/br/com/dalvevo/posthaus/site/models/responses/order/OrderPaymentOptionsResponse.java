/*
 * Read-only payment option for a response: installment count, per-installment value as a float and
 * as display text, and integer card-flag and type codes. Only getters are declared, so something
 * outside this class must set these values.
 */
package br.com.dalvevo.posthaus.site.models.responses.order;

import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

public class OrderPaymentOptionsResponse extends BaseResponse {

  private int installmentQuantity;

  private float installmentValue;

  private int cardFlagCode;

  private int type;

  private String installmentValueText;

  public int getInstallmentQuantity() {
    return installmentQuantity;
  }

  public float getInstallmentValue() {
    return installmentValue;
  }

  public int getCardFlagCode() {
    return cardFlagCode;
  }

  public int getType() {
    return type;
  }

  public String getInstallmentValueText() {
    return installmentValueText;
  }
}
