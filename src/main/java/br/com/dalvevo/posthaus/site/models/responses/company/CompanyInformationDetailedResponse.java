/*
 * Holds an int type and a list of WordsResponse runs; words has no initializer, so it stays null
 * until filled.
 */
package br.com.dalvevo.posthaus.site.models.responses.company;

import java.util.List;

public class CompanyInformationDetailedResponse {
    private int type;
    private List<WordsResponse> words;

    public int getType() {
        return type;
    }

    public List<WordsResponse> getWords() {
        return words;
    }
}
