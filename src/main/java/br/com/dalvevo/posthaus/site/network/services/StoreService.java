/*
 * Loads the store's home categories, promotion and news featured lists, and the banner, each
 * through a bodyless GET.
 */
package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.responses.store.BannerResponse;
import br.com.dalvevo.posthaus.site.models.responses.store.FeaturedResponse;
import br.com.dalvevo.posthaus.site.models.responses.store.HomeCategoryResponse;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

public interface StoreService
{
    @GET( "/rest/store/home/v1/" )
    void listHome( Callback<List< HomeCategoryResponse >> callback );

    /**
     * Promotions and news return the same FeaturedResponse list type, so one handler can consume
     * either.
     */
    @GET("/rest/store/promotions/v1/")
    void listPromotions(Callback<List<FeaturedResponse>> callback);

    @GET("/rest/store/news/v1")
    void listNews(Callback<List<FeaturedResponse>> callback);

    @GET("/rest/store/banner/v1/")
    void listBanner(Callback<BannerResponse> callback);
}
