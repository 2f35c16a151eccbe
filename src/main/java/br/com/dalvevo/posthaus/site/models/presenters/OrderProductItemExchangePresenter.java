/*
 * Carries one item of an exchange order as ten ready-made strings for the exchange list, returning
 * each through the matching getter of the nested item model interface with no conversion.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.view.ExchangeListModel;

public class OrderProductItemExchangePresenter implements ExchangeListModel.OrderProductExchangeModel.OrderProductItemExchangeModel {

    /**
     * Every value is a string, including quantity, paid value and item number, so any numeric
     * formatting must happen before construction. Fields are package-private and writable from the
     * same package.
     */
    String productCodeWithDigit, paidValue, folderName, statusPost, quantity, txt, name, size, image, itemNumber;

    /**
     * Arguments are stored as given with no null checks, so a null argument comes back as null
     * from its getter.
     */
    public OrderProductItemExchangePresenter(String productCodeWithDigit, String paidValue,
                                             String folderName, String statusPost,
                                             String quantity, String txt, String name,
                                             String size, String image, String itemNumber) {

        this.productCodeWithDigit = productCodeWithDigit;
        this.paidValue = paidValue;
        this.folderName = folderName;
        this.statusPost = statusPost;
        this.quantity = quantity;
        this.txt = txt;
        this.name = name;
        this.size = size;
        this.image = image;
        this.itemNumber = itemNumber;

    }

    @Override
    public String getProductCodeWithDigit() {
        return productCodeWithDigit;
    }

    @Override
    public String getPaidValue() {
        return paidValue;
    }

    @Override
    public String getFolderName() {
        return folderName;
    }

    @Override
    public String getStatusPost() {
        return statusPost;
    }

    @Override
    public String getQuantity() {
        return quantity;
    }

    @Override
    public String getTxt() {
        return txt;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSize() {
        return size;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getItemNumber() {
        return itemNumber;
    }
}
