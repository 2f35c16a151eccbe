/*
 * Models a three-level category tree, response to subcategories to subclasses, whose levels all
 * extend BaseCategoryResponse and are parcelled through their Parceler wrappers.
 */
package br.com.dalvevo.posthaus.site.models.responses.product;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProductCategoriesResponse extends BaseCategoryResponse {

    /**
     * Lists start empty, so an untouched tree parcels a count of 0 rather than -1.
     */
    List<SubCategory> subCategories = new ArrayList<>();

    @Parcel
    public static class SubCategory extends BaseCategoryResponse {
        List<SubClass> subClasses = new ArrayList<>();

        public List<SubClass> getSubClasses() {
            return subClasses;
        }
    }

    @Parcel
    public static class SubClass extends BaseCategoryResponse {

    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }
}
