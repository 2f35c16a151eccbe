package br.com.dalvevo.posthaus.site.models.view;

import android.content.Context;

/**
 * A delivery option; its time text needs a Context, while the name and value do not.
 */
public interface DeliveryModeModel {

    String getTime(Context context);

    String getName();

    String getValue();

}
