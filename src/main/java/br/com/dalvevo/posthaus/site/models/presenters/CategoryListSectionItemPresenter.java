package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionItemModel;

/**
 * Leaf entry of a category section, carrying the three ids that identify what the item points to.
 */
public class CategoryListSectionItemPresenter implements CategoryListSectionItemModel {

    private String title;
    private int category, subCategory, subClass;

    /**
     * Construtor do item, contendo um titulo, a categoria, a subcategoria e a subclasse
     * @param title Titulo do item
     * @param category Categoria
     * @param subCategory Subcategoria
     * @param subClass Subclasse
     */
    public CategoryListSectionItemPresenter(String title, int category, int subCategory, int subClass) {
        this.title = title;
        this.category = category;
        this.subCategory = subCategory;
        this.subClass = subClass;
    }

    /**
     * Retorna titulo do item
     */
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * These id getters are not interface overrides; callers need the concrete type to reach them.
     */
    public int getCategory() {
        return category;
    }

    public int getSubCategory() {
        return subCategory;
    }

    public int getSubClass() {
        return subClass;
    }


}
