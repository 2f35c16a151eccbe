/*
 * Checks StringCutter.limitCharacters: "Vestido longo" cut at 7 gives "Vestido"; text at or under
 * the limit is unchanged, and null stays null.
 */
package br.com.dalvevo.posthaus.site.utils.decorators;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StringCutterTest {

    @Test
    public void keepsTheBeginningUpToTheLimit() {
        StringDecorator cutter = new StringCutter();
        assertEquals("Vestido", cutter.limitCharacters("Vestido longo", 7));
        assertEquals("Vestido", cutter.limitCharacters("Vestido", 7));
        assertEquals("Saia", cutter.limitCharacters("Saia", 36));
        assertNull(cutter.limitCharacters(null, 36));
    }
}
