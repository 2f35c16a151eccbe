/*
 * Fills a product carousel with the most popular products from a remote service. setup first shows
 * placeholder items in a loading state, then starts an asynchronous request. On success, the
 * carousel gets the formatted products, or it is hidden when there are none. On failure, it shows
 * an error state whose action runs setup again.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import android.view.View;

import br.com.dalvevo.posthaus.site.components.ProductCarouselGridWrapper;
import br.com.dalvevo.posthaus.site.models.requests.Chaordic.HomeChaordicRequest;
import br.com.dalvevo.posthaus.site.models.responses.chaordic.ProductChaordicResponse;
import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ChaordicService;
import br.com.dalvevo.posthaus.site.utils.Helpers.ChaordicHelper;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MostPopularProductsPresenter {

    private ChaordicService mChaordicService;
    private ProductCarouselGridWrapper productCarousel;

    public MostPopularProductsPresenter(ProductCarouselGridWrapper carousel) {
        this.productCarousel = carousel;
        // The service is created once per presenter with automatic authorization, so repeated
        // setup calls reuse it.
        this.mChaordicService = ServiceGenerator.createService(ChaordicService.class, "https://ws.shop-backend.example/rest", ServiceGenerator.AuthorizationMethod.AUTO);
    }

    /**
     * Faz a chamada da api do chaordic para coletar produtos mais populares
     */
    public void setup(){

        // Placeholders are set before the loading state, so the carousel has items to show while
        // the request is pending.
        this.productCarousel.setData(ChaordicHelper.getPlaceholderArrayCarouselGrid());
        this.productCarousel.setLoadingState();

        mChaordicService.listMostPopularHome(new HomeChaordicRequest(), new CancelableCallback<ProductChaordicResponse>() {

            @Override
            public void onSuccess(ProductChaordicResponse chaordicResponse, Response response) {
                ArrayList<ProductCarouselGridItemModel> array = ChaordicHelper.getFormattedArrayCarouselGrid(chaordicResponse);
                if(!array.isEmpty() && productCarousel != null) {
                    productCarousel.setData(array);
                } else {
                    productCarousel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                // Retrying calls setup, which restores the placeholders and the loading state
                // before sending a new request.
                productCarousel.setErrorState(v -> setup());
            }

        });
    }

}
