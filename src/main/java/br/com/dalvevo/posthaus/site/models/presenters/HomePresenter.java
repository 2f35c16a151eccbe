/*
 * Builds the lists the home screen shows from store responses. Highlight carousel images and daily
 * offers come from a banner response, and category tiles come from a list of category responses.
 * Each method walks its input in order and wraps every entry in a view model. Each model's image
 * URL goes through ImageHelper with a size code specific to that list, and its title or name is
 * left empty.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.mock.SampleCustomCarouselItemModel;
import br.com.dalvevo.posthaus.site.models.responses.store.BannerResponse;
import br.com.dalvevo.posthaus.site.models.responses.store.HomeCategoryResponse;
import br.com.dalvevo.posthaus.site.models.view.CategoryGridItemModel;
import br.com.dalvevo.posthaus.site.models.view.CustomCarouselItemModel;
import br.com.dalvevo.posthaus.site.models.view.OffersCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter {

    /**
     * Cria a lista de imagens que serao mostradas no carousel de destaque da tela principal da aplicacao
     */
    public ArrayList<CustomCarouselItemModel> getImagesCarouselData(BannerResponse bannerResponse) {

        ArrayList<CustomCarouselItemModel> imageUrls = new ArrayList<>();
        for(BannerResponse.Top top: bannerResponse.getTop()) {
            // Each top banner becomes a carousel item with an empty caption. The URL is resized
            // once, here, when the list is built.
            imageUrls.add(new SampleCustomCarouselItemModel(ImageHelper.getInstance().getImageRightSize(top.getImage(), 3), ""));
        }

        return imageUrls;
    }

    /**
     * Cria lista de fotos para as ofertas do dia
     */
    public ArrayList<OffersCarouselGridItemModel> getOffersCarouselGridData(BannerResponse bannerResponse){

        ArrayList<OffersCarouselGridItemModel> array = new ArrayList<>();
        for(BannerResponse.Offer offer : bannerResponse.getOffers()) {
            // The anonymous model keeps the offer entry and resizes its URL each time getImageUrl
            // is called, not when the list is built.
            array.add(new OffersCarouselGridItemModel() {
                @Override
                public String getImageUrl() {
                    return ImageHelper.getInstance().getImageRightSize(offer.getImage(), 4);
                }

                @Override
                public String getName() {
                    return "";
                }
            });
        }

        return array;
    }

    /**
     * Cria a lista de fotos das categorias
     */
    public ArrayList<CategoryGridItemModel> getCategoryGridData(List<HomeCategoryResponse> homeCategoryResponseList){

        ArrayList<CategoryGridItemModel> array = new ArrayList<>();
        for(final HomeCategoryResponse homeCategoryResponse : homeCategoryResponseList) {
            array.add(new CategoryGridItemModel() {
                @Override
                public String getImageUrl() {
                    // A null category image gives an empty URL instead of calling ImageHelper with
                    // null.
                    return homeCategoryResponse.getImage() == null ? "" : ImageHelper.getInstance().getImageRightSize(homeCategoryResponse.getImage(), 5);
                }

                @Override
                public String getTitle() {
                    return "";
                }
            });
        }

        return array;
    }

}
