/*
 * Covers the order and payment calls: summary, card flag lookup, billet generation, payment
 * options, payment change and checkout. Each call is asynchronous, with its result delivered to
 * the trailing Callback.
 */
package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.requests.ChangePaymentType;
import br.com.dalvevo.posthaus.site.models.requests.OrderBilletRequest;
import br.com.dalvevo.posthaus.site.models.requests.OrderCardFlagRequest;
import br.com.dalvevo.posthaus.site.models.requests.OrderFinishRequest;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderBilletResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderCardFlagResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderSummaryResponse;
import br.com.dalvevo.posthaus.site.models.responses.order.OrderTypePayment;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface OrderService
{
    /**
     * The selected address goes by its integer code and the boolean is sent as the text true or
     * false. For example, code 12 with express on yields
     * clientAddressSelected=12&isFreightExpress=true.
     */
    @GET( "/rest/auth/order/summary/v2/" )
    void getSummary( @Query( "clientAddressSelected" ) int clientAddressSelectedCode, @Query( "isFreightExpress" ) boolean isFrightExpress, Callback<OrderSummaryResponse> callback );

    @POST( "/rest/auth/order/cardflag/v1/" )
    void getCardFlag( @Body OrderCardFlagRequest request, Callback<OrderCardFlagResponse> callback );

    @POST( "/rest/auth/order/billet/v1/" )
    void generateBillet( @Body OrderBilletRequest request, Callback<OrderBilletResponse> callback );

    /**
     * The order is identified by two integers, lot and sequence, the same pair that
     * UserService.orderReview sends under other parameter names. Unlike most paths here, this one
     * has no trailing slash and is sent exactly as written.
     */
    @GET( "/rest/auth/order/listpaymentoptions/v2")
    void getListPaymnetOptions(@Query( "lot" ) int lot, @Query( "sequence" ) int sequence, Callback<List<OrderTypePayment>> callBack);

    @POST( "/rest/auth/order/changepayment/v1/" )
    void finishChangePaymentType( @Body ChangePaymentType request, Callback<Void> callback );

    @POST( "/rest/auth/order/checkout/v2/" )
    void finishOrder( @Body OrderFinishRequest request, Callback<UserOrderResponse> callback );
}
