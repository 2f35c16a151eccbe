/*
 * Read-only contract for one rating entry: a title, a body, an integer rating and its size group
 * rating.
 */
package br.com.dalvevo.posthaus.site.models.view;

import br.com.dalvevo.posthaus.site.models.commons.SizeGroupRating;

public interface ProductDetailRatingListViewItemModel {
    String getTitle();

    int getRating();

    String getBody();
    
    SizeGroupRating getRatingGroupSizes();
}
