/*
 * Manages the wish list: listing, adding and removing products, adding and removing comments, and
 * fetching a product's available sizes. Entries are keyed by a product code plus a size string.
 */
package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.requests.WishListActionRequest;
import br.com.dalvevo.posthaus.site.models.requests.WishListCommentRequest;
import br.com.dalvevo.posthaus.site.models.responses.wishlist.WishListProductAddedResponse;
import br.com.dalvevo.posthaus.site.models.responses.wishlist.WishListProductResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface WishListService
{
    @GET("/rest/auth/wishlist/v1/")
    void listProducts(Callback<ArrayList< WishListProductResponse >> callback);

    @POST("/rest/auth/wishlist/v1/")
    void addProduct(@Body WishListActionRequest request, Callback<WishListProductAddedResponse> callback);

    /**
     * Removing a product and removing its comment take the same code and size pair, but go to
     * different paths.
     */
    @DELETE("/rest/auth/wishlist/v1/")
    void deleteProduct(@Query( "code" ) int code, @Query( "size" ) String size, Callback<Void> callback);

    @POST("/rest/auth/wishlist/comment/v1/")
    void addComment(@Body WishListCommentRequest request, Callback<Void> callback);

    @DELETE("/rest/auth/wishlist/comment/v1/")
    void removeComment(@Query( "code" ) int code, @Query( "size" ) String size, Callback<Void> callback);

    /**
     * Here the code is a String, unlike the int used by deleteProduct and removeComment, and the
     * sizes come back as a plain array.
     */
    @GET("/rest/auth/wishlist/products/v1/")
    void getAvailableSizes(@Query( "code" ) String code, Callback<String[]> callback);
}
