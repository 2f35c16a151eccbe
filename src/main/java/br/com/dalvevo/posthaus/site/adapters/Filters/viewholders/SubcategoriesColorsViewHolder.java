/*
 * Row holder for a colour filter option. The constructor binds its views through Butter Knife
 * before any bind call. bind calls the base class's toggle, shows the option id as the label,
 * tints the colour square with the option's hex value and shows the count. The click handler
 * inverts the selected flag and calls toggle again.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters.viewholders;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.Filters.SubcategoryBaseViewHolder;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterChildObject;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterParentObject;
import br.com.dalvevo.posthaus.site.components.ColorSquare;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SubcategoriesColorsViewHolder extends SubcategoryBaseViewHolder<FilterChildObject> {

	/**
	 * Same resource the layout chain returns for view type 3.
	 */
	public static final @LayoutRes int LAYOUT = R.layout.component_filters_subcategory_color_item;

	@Bind(R.id.component_filters_subcategory_color_description) CustomTextView subcategoryColorDescription;
	@Bind(R.id.component_filters_subcategory_color_quantity)    CustomTextView quantity;
	@Bind(R.id.component_filters_subcategory_color_select)      ImageView      icon;
	@Bind(R.id.component_filters_subcategory_color_square)      ColorSquare    colorSquare;

	public SubcategoriesColorsViewHolder(View itemView) {
		super(itemView);
		// Fills the four @Bind fields through the generated binder; bind below reads them, so this
		// must run first.
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(FilterChildObject filterChildObject, SubcategoriesRadioViewHolder.RadioSelectedListener listener, FilterParentObject parentFilter) {
		toggle(filterChildObject);
		// The label comes from the option's id, not its description.
		subcategoryColorDescription.setText(filterChildObject.getId());

		// getPrettyValue must be a string Color.parseColor accepts, such as "#RRGGBB" or
		// "#AARRGGBB"; any other text makes parseColor throw IllegalArgumentException.
		String hex = filterChildObject.getFilterOptionsModel().getPrettyValue();
		// DARKEN keeps, per channel, the darker of the parsed colour and the background's own
		// colour, so the square shows the option's colour.
		colorSquare.getBackground().setColorFilter(Color.parseColor(hex), PorterDuff.Mode.DARKEN);
		quantity.setText(String.valueOf(filterChildObject.getFilterOptionsModel().getCount()));

		itemView.setOnClickListener(v -> {
			// Reads the model's flag on each click and stores its inverse, so clicks alternate;
			// toggle then updates the row.
			filterChildObject.setIsSelected(!filterChildObject.getFilterOptionsModel().getIsSelected());
			toggle(filterChildObject);
		});
	}

	@Override public ImageView getIcon() { return icon; }
}
