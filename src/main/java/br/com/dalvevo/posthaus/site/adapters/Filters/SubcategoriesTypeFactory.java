/*
 * Builds the subcategory view holder for a view type, which the adapter treats as a layout id.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters;

import android.view.View;

public interface SubcategoriesTypeFactory {
	SubcategoryBaseViewHolder createViewHolder(int type, View view);
}
