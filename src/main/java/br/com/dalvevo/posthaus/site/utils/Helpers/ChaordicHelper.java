/*
 * Turns a product recommendation response into carousel grid models, and also supplies a fixed set
 * of blank placeholder models. Each recommendation maps to one presenter carrying its id, large
 * image, name, old price and price, with empty strings in the two slots this mapping does not set.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import br.com.dalvevo.posthaus.site.models.presenters.ProductCarouselGridItemPresenter;
import br.com.dalvevo.posthaus.site.models.responses.chaordic.ProductChaordicResponse;
import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;

import java.util.ArrayList;

public class ChaordicHelper {
    public static final int REQUEST_PRODUCT_SIZE = 10;

    public static ArrayList<ProductCarouselGridItemModel> getFormattedArrayCarouselGrid(ProductChaordicResponse response) {
        ArrayList<ProductCarouselGridItemModel> array = new ArrayList<>();

        // Only the first display's recommendations are used. An empty display list or null
        // recommendations give an empty list.
        if (response != null && response.getDisplays().size() > 0) {
            if (response.getDisplays().get(0).getRecs() != null) {
                for (ProductChaordicResponse.Rec itemResponse : response.getDisplays().get(0).getRecs()) {
                    ProductCarouselGridItemPresenter presenter =
                            new ProductCarouselGridItemPresenter(itemResponse.getId(),
                                    "http:" + itemResponse.getImages().getLarge(),
                                    "", "",
                                    itemResponse.getName(),
                                    itemResponse.getOldPrice(),
                                    itemResponse.getPrice());

                    array.add(presenter);
                }
            }
        }

        return array;
    }

    public static ArrayList<ProductCarouselGridItemModel> getPlaceholderArrayCarouselGrid() {
        ArrayList<ProductCarouselGridItemModel> array = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            ProductCarouselGridItemPresenter presenter =
                    new ProductCarouselGridItemPresenter("",
                            "http://",
                            "", "",
                            "",
                            "",
                            "");

            array.add(presenter);
        }

        return array;
    }
}
