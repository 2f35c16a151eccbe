/*
 * Declares the Retrofit calls for saved addresses and postcode lookup. Each method is asynchronous
 * and hands its parsed result or error to the Callback passed last.
 */
package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.requests.CepRequest;
import br.com.dalvevo.posthaus.site.models.responses.address.CepResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface AddressService
{
    @GET( "/rest/auth/address/v1/" )
    void getAddress( Callback<ArrayList < Address >> callback );

    /**
     * Envia uma requisição para listar dados de um CEP.
     */
    @POST( "/rest/address/zipcodesearch/v1/" )
    void searchCep( @Body CepRequest request, Callback<List< CepResponse >> callback );

    /**
     * Listing, creating, updating and deleting all use the same path, so only the HTTP verb on
     * each method selects the operation.
     */
    @POST( "/rest/auth/address/v1/" )
    void createAddress( @Body Address request, Callback<Address> callback );

    /**
     * The address is named only by its integer code in a query parameter, and the Void callback
     * reports success or failure with no parsed body.
     */
    @DELETE( "/rest/auth/address/v1/" )
    void deleteAddress( @Query( "code" ) int code, Callback<Void> callback );

    @PUT( "/rest/auth/address/v1/" )
    void updateAddress( @Body Address request, Callback<Address> callback );
}
