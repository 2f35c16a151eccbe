/*
 * Row holder for a multi-select filter option. bind calls the base class's toggle with the option,
 * shows its description and count, and installs a click handler. On each click the handler inverts
 * the option's selected flag and calls toggle again so the row follows the new state. Selecting
 * one option here leaves its sibling options unchanged.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.Filters.SubcategoryBaseViewHolder;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterChildObject;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterParentObject;

import butterknife.Bind;

public class SubcategoriesCheckBoxViewHolder extends SubcategoryBaseViewHolder<FilterChildObject> {

	/**
	 * Same resource the layout chain returns for view type 1.
	 */
	public static final int LAYOUT = R.layout.component_filters_subcategory_check_item;

	@Bind(R.id.component_filters_subcategory_name)      TextView  subcategoryName;
	@Bind(R.id.component_filters_subcategory_select)    ImageView icon;
	@Bind(R.id.component_filters_subcategory_quantity)  TextView  quantity;

	public SubcategoriesCheckBoxViewHolder(View itemView) {
		super(itemView);
	}

	@Override public void bind(FilterChildObject filterChildObject, SubcategoriesRadioViewHolder.RadioSelectedListener listener, FilterParentObject parentFilter) {
		toggle(filterChildObject);
		subcategoryName.setText(filterChildObject.getDescription());
		// String.valueOf turns the count into text, so setText does not treat a number as a string
		// resource id.
		quantity.setText(String.valueOf(filterChildObject.getFilterOptionsModel().getCount()));

		itemView.setOnClickListener(v -> {
			// The new value is the inverse of the model's flag read at click time, so repeated
			// clicks alternate; toggle runs afterwards to reflect it.
			filterChildObject.setIsSelected(!filterChildObject.getFilterOptionsModel().getIsSelected());
			toggle(filterChildObject);
		});
	}

	@Override public ImageView getIcon() { return icon; }
}
