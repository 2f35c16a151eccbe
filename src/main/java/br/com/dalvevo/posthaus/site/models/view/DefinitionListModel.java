package br.com.dalvevo.posthaus.site.models.view;

/**
 * A term and its description, as one entry of a definition list.
 */
public interface DefinitionListModel {

    String getDefinitionTerm();

    String getDefinitionDescription();

}
