/*
 * Converts an exchange response into the nested models that the exchange list shows.
 * createExchangeListPresenterFromResponse walks each order exchange and builds one item model per
 * item, with its values formatted as strings. It then builds the order model from the order's own
 * fields plus that item list. The result wraps the list of order models, which getExchangesOrder
 * returns as is.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.commons.OrderProductExchange;
import br.com.dalvevo.posthaus.site.models.responses.exchange.ExchangeResponse;
import br.com.dalvevo.posthaus.site.models.view.ExchangeListModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.CurrencyHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExchangeListPresenter implements ExchangeListModel {

    private ArrayList<OrderProductExchangeModel> exchangesOrders;

    @Override
    public ArrayList<OrderProductExchangeModel> getExchangesOrder() {
        return exchangesOrders;
    }

    public ExchangeListPresenter(ArrayList<OrderProductExchangeModel> exchangesOrders){
        this.exchangesOrders = exchangesOrders;
    }

    public static ExchangeListPresenter createExchangeListPresenterFromResponse(ExchangeResponse exchangeResponse){
        // Output order follows the response order. An order with no items still gets a model, with
        // an empty item list.
        ArrayList<OrderProductExchangeModel> orderProductExchangeModel = new ArrayList<>();
        for(OrderProductExchange orderProductExchange : exchangeResponse.getOrderExchanges()) {
            // These locals are shared by the item loop and the order step. Each one is assigned
            // before it is read on every pass, so no value carries over from the previous order.
            String codigoTroca;
            String valorProdutoTroca;
            String lote;
            String status;
            String quantidade;
            String mensagemStatus;
            String nome;
            String tamanho;
            String urlImagem;
            String data;
            String produto;
            String exchangeCode;
            String totalTroca;
            String tipoTroca;
            String mensagemErro;

            ArrayList <OrderProductExchangeModel.OrderProductItemExchangeModel> orderProductItemExchangeModel = new ArrayList<>();
            for(OrderProductExchange.OrderProductItemExchange orderProductItemExchange : orderProductExchange.getItems()){
                codigoTroca = Integer.toString(orderProductItemExchange.getProductCodeWithDigit());
                // The paid value is boxed to Double and formatted by CurrencyHelper. The order
                // total below goes through the same helper.
                valorProdutoTroca = CurrencyHelper.getCurrencyString(Double.valueOf(orderProductItemExchange.getPaidValue()));
                lote = orderProductItemExchange.getFolderName();
                status =  orderProductItemExchange.getStatusPost();
                quantidade = Integer.toString(orderProductItemExchange.getQuantity());
                mensagemStatus = orderProductItemExchange.getTxt();
                nome = orderProductItemExchange.getProduct().getName();
                tamanho = orderProductItemExchange.getProduct().getSize();
                // The product image URL is rewritten by ImageHelper with size code 7.
                urlImagem = ImageHelper.getInstance().getImageRightSize(orderProductItemExchange.getProduct().getImg(), 7);
                produto = Integer.toString(orderProductItemExchange.getItemNumber());
                orderProductItemExchangeModel.add(new OrderProductItemExchangePresenter(codigoTroca,valorProdutoTroca,lote,status,quantidade,mensagemStatus, nome, tamanho, urlImagem , produto));
            }

            // A new formatter is built for each order. Date reads the creation value as
            // milliseconds since the epoch, and the formatter shows it as day/month/year with
            // slashes in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date data1= new Date(orderProductExchange.getCreationDate());
            data = sdf.format(data1);
            // Here produto takes the order's lot number, replacing the item number it held inside
            // the loop.
            produto = Integer.toString(orderProductExchange.getLotNumber());
            exchangeCode = Integer.toString(orderProductExchange.getSequentialOrderNumber());
            totalTroca = CurrencyHelper.getCurrencyString(Double.valueOf(orderProductExchange.getOrderValue()));
            tipoTroca = Integer.toString(orderProductExchange.getOrderType());
            mensagemErro = orderProductExchange.getMessageError();
            orderProductExchangeModel.add(new OrderProductExchangePresenter(data,produto,exchangeCode,totalTroca,tipoTroca, mensagemErro,orderProductItemExchangeModel));

        }
        return new ExchangeListPresenter(orderProductExchangeModel);
    }
}
