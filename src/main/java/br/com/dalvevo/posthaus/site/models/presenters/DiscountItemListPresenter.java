/*
 * Holds a term and description pair for a definition list, used for discount entries. Both values
 * are returned exactly as given to the constructor.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;

public class DiscountItemListPresenter  implements DefinitionListModel {

    private String terms;
    private String description;

    public DiscountItemListPresenter(String terms, String description) {
        this.terms = terms;
        this.description = description;
    }

    @Override
    public String getDefinitionTerm() {
        return terms;
    }

    @Override
    public String getDefinitionDescription() {
        return description;
    }
}
