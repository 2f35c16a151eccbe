/*
 * An order status with a fixed hex colour string and the text "Cancelado", the same for every
 * instance.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;

public class SampleOrderStatusModel implements OrderListItemModel.OrderStatusModel {
  @Override
  public String getHex() {
    return "#B81728";
  }

  @Override
  public String getText() {
    return "Cancelado";
  }
}
