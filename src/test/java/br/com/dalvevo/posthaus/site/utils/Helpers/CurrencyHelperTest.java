/*
 * Checks that CurrencyHelper writes amounts as reais in the "R$ 1.234,57" form and parses such
 * text back to a float.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CurrencyHelperTest {

    @Test
    public void writesRealsWithCommaDecimalsAndDotThousands() {
        assertEquals("R$ 0,00", CurrencyHelper.getCurrencyString(0));
        assertEquals("R$ 49,90", CurrencyHelper.getCurrencyString(49.9));
        // Rounds to two decimals: 1234.567 becomes 1.234,57, and the thousands get a dot.
        assertEquals("R$ 1.234,57", CurrencyHelper.getCurrencyString(1234.567));
        assertEquals("R$ 1.000.000,00", CurrencyHelper.getCurrencyString(1000000));
    }

    @Test
    public void readsBackWhatItWritesAndTheServersPriceTexts() {
        // A round trip through the formatter and parser gives 1234.57, within 0.001.
        assertEquals(1234.57f, CurrencyHelper.getFloatPriceFromString(CurrencyHelper.getCurrencyString(1234.567)), 0.001f);
        assertEquals(49.9f, CurrencyHelper.getFloatPriceFromString("49,90"), 0.001f);
        // Text without a number and a null both give 0 instead of an exception.
        assertEquals(0f, CurrencyHelper.getFloatPriceFromString("Indisponível"), 0f);
        assertEquals(0f, CurrencyHelper.getFloatPriceFromString(null), 0f);
    }
}
