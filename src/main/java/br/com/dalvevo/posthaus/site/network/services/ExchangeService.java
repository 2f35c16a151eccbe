/*
 * Serves the product exchange flow. GET calls load exchangeable order products, banks and reasons.
 * POST calls send ExchangeResponse data back for instructions, filtering, verification and
 * processing.
 */
package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.requests.ExchangeRequest;
import br.com.dalvevo.posthaus.site.models.responses.company.CompanyInformationDetailedResponse;
import br.com.dalvevo.posthaus.site.models.responses.exchange.ExchangeOrderProductReasonResponse;
import br.com.dalvevo.posthaus.site.models.responses.exchange.ExchangeResponse;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

public interface ExchangeService
{
	@GET("/rest/auth/exchange/v1/")
	void listExchangeCustomerOrderProducts(Callback<ExchangeResponse> callback);

	@GET("/rest/auth/exchange/v1/listBanks")
	void listBanks(Callback<List<String>> callback);

	/**
	 * The reasons are parsed into an array, not a List like the other list endpoints here.
	 */
	@GET("/rest/auth/exchange/v1/listExchangeOrderProductReasons")
	void listExchangeOrderProductReasons(Callback<ExchangeOrderProductReasonResponse[]> callback);

	@POST("/rest/auth/exchange/v1/listInstructions")
	void listInstructions(@Body ExchangeRequest request, Callback<List<CompanyInformationDetailedResponse>> callback);

	/**
	 * Sends one ExchangeResponse and gets an ExchangeRequest back, the reverse of the types used
	 * by listInstructions.
	 */
	@POST("/rest/auth/exchange/v1/processOrderProductExchangeForRequest")
	void processOrderProductExchangeForRequest(@Body ExchangeResponse exchangeResponseArrArrayList, Callback<ExchangeRequest> callback);

	/**
	 * This is the only call here whose body is an array, and the whole array is serialized as the
	 * request body.
	 */
	@POST("/rest/auth/exchange/v1/verifyExchangeOfExchange")
	void verifyExchangeOfExchange(@Body ExchangeResponse[] exchangeResponseArrayList, Callback<ExchangeResponse> callback);

	@POST("/rest/auth/exchange/v1/returnOnlySelectedOrdersWithItems")
	void returnOnlySelectedOrdersWithItems(@Body ExchangeResponse exchangeResponseArrayList, Callback<ExchangeResponse> callback);
}
