/*
 * Requests product recommendations from four endpoints that all answer with
 * ProductChaordicResponse.
 */
package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.requests.Chaordic.HomeChaordicRequest;
import br.com.dalvevo.posthaus.site.models.requests.Chaordic.ProductChaordicRequest;
import br.com.dalvevo.posthaus.site.models.responses.chaordic.ProductChaordicResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ChaordicService
{
    /**
     * Retrofit 1 turns a non-string query argument into text with toString(), so the request
     * object's toString() output becomes the single q parameter.
     */
    @GET( "/v5/recommend/mostPopular" )
    void listMostPopularHome(@Query( "q" ) HomeChaordicRequest request, Callback<ProductChaordicResponse> callback );

    @GET( "/v5/recommend/offers" )
    void listOfferHome(@Query( "q" ) HomeChaordicRequest request, Callback<ProductChaordicResponse> callback );

    /**
     * The product-based calls take a ProductChaordicRequest in place of the home request type.
     */
    @GET( "/v5/recommend/similarItems" )
    void listSimilarItem(@Query( "q" ) ProductChaordicRequest request, Callback<ProductChaordicResponse> callback );

    @GET( "/v5/recommend/frequentlyBoughtTogether" )
    void listFrequentlyBoughtTogether(@Query( "q" ) ProductChaordicRequest request, Callback<ProductChaordicResponse> callback );
}
