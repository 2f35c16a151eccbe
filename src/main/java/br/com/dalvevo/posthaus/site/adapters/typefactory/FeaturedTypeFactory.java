/*
 * Contract that maps a featured item to a view type and builds the matching view holder for that
 * type.
 */
package br.com.dalvevo.posthaus.site.adapters.typefactory;

import android.view.View;

import br.com.dalvevo.posthaus.site.adapters.viewHolders.store.FeaturedBaseViewHolder;

public interface FeaturedTypeFactory {
    int type(FeaturedVisitable featuredVisitable);
    FeaturedBaseViewHolder createViewHolder(int type, View view);
}
