/*
 * Manages the shopping bag: showing it for a postcode, adding and removing items, changing
 * quantities, and applying or removing a campaign code. Items are identified by a long product
 * code plus a size string, and every argument travels as a query parameter with no body.
 */
package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.AddProductBagResponse;
import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.ShowBagResponse;

import retrofit.Callback;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface PurchaseBagService
{
    @GET("/rest/shopping/v1/")
    void showBag( @Query( "zipCode" ) String cep, Callback<ShowBagResponse> callback );

    @POST( "/rest/shopping/addproduct/v1/" )
    void addProduct( @Query( "code" ) long code, @Query( "size" ) String size, Callback<AddProductBagResponse> callback );

    @DELETE( "/rest/shopping/deleteproduct/v1/" )
    void deleteProduct( @Query( "code" ) long code, @Query( "size" ) String size, Callback<Void> callback );

    @PUT( "/rest/shopping/updatequantity/v1/" )
    void changeQtyProduct( @Query( "code" ) long code, @Query( "size" ) String size, @Query( "quantity" ) int qty, Callback<Void> callback );

    /**
     * clientAddressSelected is a boxed Integer. Retrofit 1 leaves a null query value out of the
     * URL, so passing null omits that parameter.
     */
    @POST( "/rest/shopping/addcampaign/v1/" )
    void addCampaignCode( @Query( "campaign" ) String code, @Query( "mail" ) String mail, @Query( "clientAddressSelected" ) Integer clientAddressSelected, Callback<Void> callback );

    /**
     * This path has no trailing slash, unlike the others in this interface, and is sent exactly as
     * written.
     */
    @POST( "/rest/shopping/removecampaign/v1" )
    void removeCampaign( Callback<Void> callback );
}
