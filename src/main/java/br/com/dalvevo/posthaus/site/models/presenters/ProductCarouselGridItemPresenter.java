/*
 * Serves as the display model for one product in both carousel and grid views by implementing both
 * model interfaces over the same fields. Values are stored as the strings given. The two
 * constructors differ only in whether a colors list is supplied, and setters let most fields be
 * replaced after construction.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.models.view.ProductGridItemModel;

import java.util.ArrayList;

public class ProductCarouselGridItemPresenter implements ProductCarouselGridItemModel, ProductGridItemModel {



    private String id, imageUrl, discount, labelNew, name, formerPrice, currentPrice;

    /**
     * Stays null when the seven-argument constructor is used. There is no setter, so only the
     * eight-argument constructor sets it, and getColors may return null.
     */
    private ArrayList<String> colors;

    public ProductCarouselGridItemPresenter(String id, String imageUrl, String discount, String labelNew, String name, String formerPrice, String currentPrice) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.discount = discount;
        this.labelNew = labelNew;
        this.name = name;
        this.formerPrice = formerPrice;
        this.currentPrice = currentPrice;
    }

    public ProductCarouselGridItemPresenter(String id, String imageUrl, String discount,
                                            String labelNew, String name, String formerPrice,
                                            String currentPrice, ArrayList<String> colors) {

        this.id = id;
        this.imageUrl = imageUrl;
        this.discount = discount;
        this.labelNew = labelNew;
        this.name = name;
        this.formerPrice = formerPrice;
        this.currentPrice = currentPrice;
        this.colors = colors;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * labelNew has a setter but is read back through getNew; there is no getLabelNew.
     */
    public void setLabelNew(String labelNew) {
        this.labelNew = labelNew;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFormerPrice() {
        return formerPrice;
    }

    public void setFormerPrice(String formerPrice) {
        this.formerPrice = formerPrice;
    }

    @Override
    public String getCurrentPrice() {
        return currentPrice;
    }

    @Override
    public String getNew() {
        return labelNew;
    }

    /**
     * Returns the list given to the constructor by reference, or null if none was given.
     */
    @Override
    public ArrayList<String> getColors() {
        return colors;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }
}
