/*
 * Inserts a hyphen before the last three characters, so "12345678" becomes "12345-678".
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

public class PresentationHelper {

    public static String formatCep(String cep) {
        String cepFormatted = cep.substring(0, cep.length() - 3) + "-" + cep.substring(cep.length() - 3);
        return cepFormatted;
    }

}
