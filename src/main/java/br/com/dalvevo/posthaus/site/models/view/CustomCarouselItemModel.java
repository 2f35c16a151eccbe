package br.com.dalvevo.posthaus.site.models.view;

import android.os.Parcelable;

/**
 * A carousel item with a name and an image URL, and Parcelable as well.
 */
public interface CustomCarouselItemModel extends Parcelable {

    String getName();

    String getImageUrl();

}
