/*
 * Product catalogue calls: search suggestions, product lists driven by a shared ListProductRequest
 * body, categories, product details, reviews, availability notification and review posting. Every
 * call is asynchronous and hands its result to its last parameter.
 */
package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.requests.ListProductRequest;
import br.com.dalvevo.posthaus.site.models.requests.NotifyWhenAvailableRequest;
import br.com.dalvevo.posthaus.site.models.requests.ReviewAddRequest;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductCategoriesResponse;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductDetailsResponse;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductListResponse;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductReviewListResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ProductService
{
    /**
     * Takes the raw search text and returns suggested terms as strings. Retrofit URL-encodes query
     * values, so spaces and accents need no escaping by the caller.
     */
    @GET( "/rest/products/autocomplete/v1/" )
    void suggestionSearchTerms( @Query( "searchWords" ) String searchWords, Callback<ArrayList< String >> callback );

    /**
     * This endpoint and the three after it take the same ListProductRequest body and answer with
     * ProductListResponse, differing only by path. One request builder and one result handler can
     * therefore serve all four.
     */
    @POST( "/rest/products/search/v1/" )
    void searchProduct( @Body ListProductRequest request, Callback<ProductListResponse> callback );

    @POST( "/rest/products/v1/" )
    void listProducts( @Body ListProductRequest request, Callback<ProductListResponse> callback );

    @POST( "/rest/products/promotions/v1/" )
    void listPromotionsProducts( @Body ListProductRequest request, Callback<ProductListResponse> callback );

    @POST( "/rest/products/news/v1/" )
    void listNewProducts( @Body ListProductRequest request, Callback<ProductListResponse> callback );

    /**
     * Unlike its neighbours, this method requires a CancelableCallback, so callers must pass that
     * type rather than any plain Callback.
     */
    @GET( "/rest/products/category/v1/" )
    void listCategories( CancelableCallback<ArrayList< ProductCategoriesResponse >> callback );

    /**
     * Envia uma requisição para pegar os detalhes de um produto.
     */
    @GET( "/rest/product/v1/" )
    void showProduct( @Query( "code" ) String code, Callback<ProductDetailsResponse> callback );

    /**
     * Envia uma requisição para pegar as avaliações de um produto.
     */
    @GET( "/rest/product/reviews/v1/" )
    void listReviews( @Query( "code" ) String productCode, @Query( "pag" ) int page, @Query( "productSize" ) String productSize, Callback<ProductReviewListResponse> callback );

    /**
     * Envia uma requisição para para notificar produto quando estiver disponível
     */
    @POST( "/rest/product/aviseme/v1/" )
    void notifyWhenAvailable( @Body NotifyWhenAvailableRequest request, Callback<Void> callback );

    /**
     * Envia uma requisição para postar a avaliação do produto em questão.
     */
    @POST( "/rest/auth/product/review/v1/" )
    void addReview( @Body ReviewAddRequest request, Callback<Void> callback );
}
