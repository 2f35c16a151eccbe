/*
 * Holds one tracking step as a formatted date string and its stage text, both returned unchanged
 * for the order progress list.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;

public class OrderProgressItemPresenter implements OrderListItemModel.OrderProgressItemModel
{
    String date, text;

    public OrderProgressItemPresenter(String date, String text)
    {
        this.date = date;
        this.text = text;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getText() {
        return text;
    }
}
