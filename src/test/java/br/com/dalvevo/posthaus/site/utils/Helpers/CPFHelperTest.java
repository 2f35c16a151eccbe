/*
 * Checks CPFHelper.validateCpf: two valid CPFs pass, while a changed last digit, a changed
 * second-to-last digit, ten digits and a letter among the digits fail.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CPFHelperTest {

    @Test
    public void acceptsOnlyNumbersWhoseTwoCheckDigitsMatch() {
        assertTrue(CPFHelper.validateCpf("52998224725"));
        // remainder below 2 gives a check digit of 0
        assertTrue(CPFHelper.validateCpf("11144477735"));
        assertFalse(CPFHelper.validateCpf("52998224726"));
        assertFalse(CPFHelper.validateCpf("52998224715"));
        assertFalse(CPFHelper.validateCpf("5299822472"));
        assertFalse(CPFHelper.validateCpf("529982247a5"));
    }
}
