/*
 * A single order progress step whose date and text are fixed strings, identical for every
 * instance.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;

public class SampleOrderProgressItemModel implements OrderListItemModel.OrderProgressItemModel {

    @Override
    public String getDate() {
        return "19/04/2016";
    }

    @Override
    public String getText() {
        return "Produto entregue";
    }
}
