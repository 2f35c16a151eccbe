package br.com.dalvevo.posthaus.site.utils.Helpers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Prices in Brazilian reais, written as "R$ 1.234,56".
 */
public class CurrencyHelper {

    private static final String CURRENCY_SYMBOL = "R$ ";

    private CurrencyHelper() {
        //Hidden constructor
    }

    public static String getCurrencyString(double value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        symbols.setMinusSign('-');
        DecimalFormat format = new DecimalFormat("#,##0.00", symbols);
        return CURRENCY_SYMBOL + format.format(value);
    }

    /**
     * Reads a price written as above ("R$ 1.234,56", "49,90"); a text with no number gives 0.
     */
    public static float getFloatPriceFromString(String price) {
        if (price == null) {
            return 0f;
        }
        String number = price.replaceAll("[^0-9,-]", "").replace(',', '.');
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
