/*
 * Supplies a product detail screen with sample data, some fixed and some chosen at random on each
 * call, so the screen can be tried in its different states. The sizes come from one of three
 * scenario lists in SampleSizeSelectorItemModel. The ratings are either empty or a hundred
 * entries. The former price, installment, description and rating average each flip between two
 * values with even odds. No state is kept, so two calls to the same getter may return different
 * values. The carousel getters build new lists of freshly constructed sample items on every call.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.commons.HistoryPrices;
import br.com.dalvevo.posthaus.site.models.view.ColorSelectorItemModel;
import br.com.dalvevo.posthaus.site.models.view.CustomCarouselItemModel;
import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.models.view.ProductDetailModel;
import br.com.dalvevo.posthaus.site.models.view.ProductDetailRatingListViewItemModel;
import br.com.dalvevo.posthaus.site.models.view.SizeSelectorItemModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SampleProductDetailModel implements ProductDetailModel {

    @Override
    public ArrayList<SizeSelectorItemModel> getSizes() {

        ArrayList<SizeSelectorItemModel> array = null;

        // nextInt(3) returns only 0, 1 or 2, so each scenario has a one-in-three chance and the
        // default branch cannot be reached with this bound.
        switch (new Random().nextInt(3)) {
            case 0 :
                array = SampleSizeSelectorItemModel.getAnyAvailableSizesCase();
                break;
            case 1 :
                array = SampleSizeSelectorItemModel.getWarnMeSizesCase();
                break;
            case 2 :
                array = SampleSizeSelectorItemModel.getUnavailableSizeCase();
                break;
            default:
                break;
        }

        return array;
    }

    @Override
    public ArrayList<ColorSelectorItemModel> getColors() {

        // There are ten hex colours with display labels, and the list keeps this order.
        ColorSelectorItemModel[] array = {
                new SampleColorSelectorItemModel("#c38d1d", "Cor1"),
                new SampleColorSelectorItemModel("#eb917a", "Cor2"),
                new SampleColorSelectorItemModel("#7848ca", "Cor3"),
                new SampleColorSelectorItemModel("#b32380", "Cor4"),
                new SampleColorSelectorItemModel("#e88e6f", "Cor5"),
                new SampleColorSelectorItemModel("#D0021B", "Cor6"),
                new SampleColorSelectorItemModel("#F5A623", "Cor7"),
                new SampleColorSelectorItemModel("#ae8fe3", "Cor8"),
                new SampleColorSelectorItemModel("#393939", "Cor9"),
                new SampleColorSelectorItemModel("#adf4c2", "Cor10")
        };

        // Arrays.asList gives a fixed-size view of the array, so copying it into a new ArrayList
        // lets callers add or remove entries.
        return new ArrayList<>(Arrays.asList(array));
    }

    @Override
    public ArrayList<ProductCarouselGridItemModel> getTopProductCarouselItems() {

        ArrayList<ProductCarouselGridItemModel> array = new ArrayList<>();

        // Builds ten independent sample items; the bottom carousel builds its own separate list
        // the same way.
        for(int i = 0; i < 10; i++){

            SampleProductCarouselGridItemModel sampleProductCarouselGridItemModel = new SampleProductCarouselGridItemModel();
            array.add(sampleProductCarouselGridItemModel);
        }

        return array;
    }

    @Override
    public ArrayList<ProductCarouselGridItemModel> getBottomProductCarouselItems() {

        ArrayList<ProductCarouselGridItemModel> array = new ArrayList<>();

        for(int i = 0; i < 10; i++){

            SampleProductCarouselGridItemModel sampleProductCarouselGridItemModel = new SampleProductCarouselGridItemModel();
            array.add(sampleProductCarouselGridItemModel);
        }

        return array;
    }

    @Override
    public ArrayList<CustomCarouselItemModel> getImageCarouselItems() {

        ArrayList<CustomCarouselItemModel> imageUrls = new ArrayList<>();

        for(int i = 0; i < 5; i++){

            // Every banner shares one image URL and differs only by caption index, 0 to 4.
            SampleCustomCarouselItemModel sampleCustomCarouselItemModel = new SampleCustomCarouselItemModel("https://images.example/assets/carousel-banner.png", "Ofertas de carousel " + i);
            imageUrls.add(sampleCustomCarouselItemModel);
        }

        return imageUrls;
    }

    @Override
    public ArrayList<ProductDetailRatingListViewItemModel> getRatingItems() {

        int itemsNumber;

        // Half the time the list is empty, which exercises the no-reviews state; otherwise it
        // holds 100 generated reviews.
        if(Math.random() < 0.5){
            itemsNumber = 0;
        }else{
            itemsNumber = 100;
        }

        ArrayList<ProductDetailRatingListViewItemModel> ratings = new ArrayList<>();

        for (int i = 0; i < itemsNumber; i++) {

            SampleProductDetailRatingListViewItemModel rating = new SampleProductDetailRatingListViewItemModel();
            ratings.add(rating);
        }

        return ratings;
    }

    @Override
    public String getFormerPrice() {
        // A null result stands for a product with no previous price, which happens on about half
        // the calls.
        return Math.random() < 0.5 ? null : "R$ 200,00";
    }

    @Override
    public String getCurrentPrice() {
        return "R$ 1236,00";
    }

    @Override
    public String getInstallment() {
        return Math.random() < 0.5 ? null : "3x R$ 220,00";
    }

    @Override
    public String getName() {
        return "Malwee - Blusa sem mangas as duas mangas adulto";
    }

    @Override
    public String getLink() {
        return "";
    }

    @Override
    public String getDescription() {
        // Picks the long or the short text with even odds, so the screen gets both lengths.
        return Math.random() < 0.5 ? "Fresquinha e com uma pegada esportiva, essa blusa é um excelente complemento para os dias mais quentes. " +
                "Use-a com mini saia reta ou então short jeans. Para deixar o visual mais estiloso, acrescente ao look um maxi colar e bolsa " +
                "tiracolo. Consiga ainda melhorar o seu visual com a mais nova geração." : "Fresquinha e com uma pegada esportiva, " +
                "essa blusa é um excelente complemento para os dias mais quentes. Use-a com mini saia reta.";
    }

    @Override
    public double getRatingAverage() {
        // Returns 4.83 or 2.7 with roughly even odds.
        return Math.random()>0.5?4.83:2.7;
    }

    @Override
    public String getRatingText() {
        // This calls getRatingAverage again, so the value is drawn afresh and may not match an
        // average the caller fetched earlier. The int cast truncates, so 4.83 gives "4" and 2.7
        // gives "2".
        return Integer.toString((int) getRatingAverage());
    }

    @Override
    public List<HistoryPrices> getHistoryPrices() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }
}
