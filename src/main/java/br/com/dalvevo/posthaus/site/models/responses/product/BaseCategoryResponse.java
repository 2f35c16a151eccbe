/*
 * Category response holding a Filter, a name and an image string, marked for Parceler. The fields
 * are package-private so that BaseCategoryResponse$$Parcelable, in the same package, can read and
 * set them directly.
 */
package br.com.dalvevo.posthaus.site.models.responses.product;

import br.com.dalvevo.posthaus.site.models.commons.Filter;
import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import org.parceler.Parcel;

@Parcel
public class BaseCategoryResponse extends BaseResponse{
    Filter filter;
    String imageCategory;
    String name;

    public Filter getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }

    public String getImageCategory() {
        return imageCategory;
    }
}
