/*
 * Pairs an order status's hex value with its status text, filled by the OrderListPresenter factory
 * from the response's order status.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;

public class OrderStatusPresenter implements OrderListItemModel.OrderStatusModel
{
    private String hex, text;
    public OrderStatusPresenter(String hex, String text)
    {
        this.hex = hex;
        this.text = text;
    }
    @Override
    public String getHex() {
        return hex;
    }

    @Override
    public String getText() {
        return text;
    }
}
