/*
 * Read-only tree of exchange orders: the list holds orders, and each order holds item entries.
 * Every value except the lists is a String, including dates, values and numbers.
 */
package br.com.dalvevo.posthaus.site.models.view;

import java.util.ArrayList;

public interface ExchangeListModel {

    ArrayList<OrderProductExchangeModel> getExchangesOrder();

    /**
     * One order: its type, value, error message, lot number, creation date, sequential number and
     * its items.
     */
    interface OrderProductExchangeModel {
        String getOrderType();

        ArrayList<OrderProductItemExchangeModel> getItems();

        String getOrderValue();

        String getMessageError();

        String getLotNumber();

        String getCreationDate();

        String getSequentialOrderNumber();

        /**
         * One item of an order: text, size, paid value, quantity, item number, post status, folder
         * name, name, image and product code with digit.
         */
        interface OrderProductItemExchangeModel {
            String getTxt();

            String getSize();

            String getPaidValue();

            String getQuantity();

            String getItemNumber();

            String getStatusPost();

            String getFolderName();

            String getName();

            String getImage();

            String getProductCodeWithDigit();
        }
    }

}
