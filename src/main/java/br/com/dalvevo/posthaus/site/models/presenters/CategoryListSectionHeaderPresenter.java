package br.com.dalvevo.posthaus.site.models.presenters;

import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionHeaderModel;
import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionItemModel;

import java.util.List;

/**
 * Header of an expandable category section; the children it exposes come straight from the list
 * passed in.
 */
public class CategoryListSectionHeaderPresenter implements CategoryListSectionHeaderModel {

    String title, icon;
    int id, subCategoryId;
    List<CategoryListSectionItemModel> items;
    boolean isInitiallyExpanded;

    /**
     * Setup do presenter
     * @param title Titulo da secao
     * @param id ID
     * @param subcategoryId ID da subcategoria
     * @param items Lista de itens da secao
     * @param isInitiallyExpanded Se a secao comeca expandida
     * @param iconPath Caminho do icone
     */
    public CategoryListSectionHeaderPresenter(String title, int id, int subcategoryId , List<CategoryListSectionItemModel> items, boolean isInitiallyExpanded, String iconPath) {
        this.title = title;
        this.id = id;
        this.subCategoryId = subcategoryId;
        this.items = items;
        this.isInitiallyExpanded = isInitiallyExpanded;
        this.icon = iconPath;
    }

    /**
     * Returns the id given to the constructor; it is not part of the model interface.
     */
    public int getCategory() {
        return id;
    }

    public int getSubCategory() {
        return subCategoryId;
    }

    @Override
    public String getIconPath() {
        return icon;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<?> getChildItemList() {
        // Returns the same list instance passed to the constructor, so changes made by the caller
        // show up here; a null list is returned as null.
        return items;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return isInitiallyExpanded;
    }
}
