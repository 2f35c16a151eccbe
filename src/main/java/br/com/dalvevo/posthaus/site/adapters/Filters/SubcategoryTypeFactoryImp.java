/*
 * Maps a row layout id to its view holder: the check item, radio item and color item layouts each
 * get the matching subcategory holder.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.Filters.viewholders.SubcategoriesCheckBoxViewHolder;
import br.com.dalvevo.posthaus.site.adapters.Filters.viewholders.SubcategoriesColorsViewHolder;
import br.com.dalvevo.posthaus.site.adapters.Filters.viewholders.SubcategoriesRadioViewHolder;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterChildObject;

public class SubcategoryTypeFactoryImp implements SubcategoriesTypeFactory {

	@Override
	public SubcategoryBaseViewHolder createViewHolder(int type, View view) {
		SubcategoryBaseViewHolder<FilterChildObject> viewHolder = null;

		// The type is the layout id that FiltersLayoutChain returned to the adapter. Any id other
		// than these three leaves viewHolder null, and null is returned.
		switch (type) {
			case R.layout.component_filters_subcategory_check_item:
				viewHolder = new SubcategoriesCheckBoxViewHolder(view);
			break;
			case R.layout.component_filters_subcategory_radio_item:
				viewHolder = new SubcategoriesRadioViewHolder(view);
			break;
			case R.layout.component_filters_subcategory_color_item:
				viewHolder = new SubcategoriesColorsViewHolder(view);
			break;
		}

		return viewHolder;
	}
}
