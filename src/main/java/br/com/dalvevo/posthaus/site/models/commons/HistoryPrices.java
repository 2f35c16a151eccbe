/*
 * Holds a date and a price as text, filled by HistoryPrices$$Parcelable through its
 * package-private fields.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import org.parceler.Parcel;

@Parcel
public class HistoryPrices {

    String dateText;
    String priceText;

    public String getDateText() {
        return dateText;
    }

    public String getPriceText() {
        return priceText;
    }
}
