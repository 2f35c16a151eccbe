/*
 * Holds one term and its description for a two-column definition list; both strings are fixed at
 * construction and returned unchanged.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;

public class SampleDefinitionListModel implements DefinitionListModel {

    private String definitionTerm;
    private String definitionDescription;

    public SampleDefinitionListModel(String term, String description) {
        definitionTerm = term;
        definitionDescription = description;
    }

    @Override
    public String getDefinitionTerm() {
        return definitionTerm;
    }

    @Override
    public String getDefinitionDescription() {
        return definitionDescription;
    }
}
