/*
 * Row holder for a single-choice filter option. bind shows the description and count and sets the
 * radio button from the model's selected flag. A click toggles the button, inverts the option's
 * flag, clears the flag on every other child of the parent filter, then calls the listener's
 * reload with that parent.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.Filters.SubcategoryBaseViewHolder;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterChildObject;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterParentObject;

import butterknife.Bind;

import java.util.List;

public class SubcategoriesRadioViewHolder extends SubcategoryBaseViewHolder<FilterChildObject> {

	public static final int LAYOUT = R.layout.component_filters_subcategory_radio_item;

	@Bind(R.id.component_filter_subcategory_radio)          RadioButton radioButton;
	@Bind(R.id.component_filter_subcategory_radio_label)    TextView    description;
	@Bind(R.id.component_filter_subcategory_radio_quantity) TextView    quantity;

	public SubcategoriesRadioViewHolder(View itemView) {
		super(itemView);
	}

	@Override public void bind(FilterChildObject filterChildObject, RadioSelectedListener listener, FilterParentObject parentFilter) {
		description.setText(filterChildObject.getDescription());
		quantity.setText(String.valueOf(filterChildObject.getFilterOptionsModel().getCount()));
		// The radio state comes from the model, so a recycled row shows this option's state.
		radioButton.setChecked(filterChildObject.getFilterOptionsModel().getIsSelected());

		itemView.setOnClickListener(view -> {
			radioButton.toggle();
			filterChildObject.setIsSelected(!filterChildObject.getFilterOptionsModel().getIsSelected());
			// Runs after the flip so the clicked option keeps its new value; siblings are compared
			// by reference.
			deselectSiblingOptionsIfNeeded(parentFilter, filterChildObject);
			// Called last so the listener receives the parent with every child's flag already
			// updated.
			listener.reload(parentFilter);
		});

	}

	/**
	 * Radio rows have no icon view, so null is returned.
	 */
	@Override public ImageView getIcon() { return null; }

	private void deselectSiblingOptionsIfNeeded(FilterParentObject filterParentObject, FilterChildObject filterOption) {
		// Unchecked cast: every element is taken as a FilterChildObject, and any other element
		// throws ClassCastException in the loop.
		List<FilterChildObject> childItemList = (List<FilterChildObject>) filterParentObject.getChildItemList();
		// Example: children A, B, C with B clicked leaves A and C false and B unchanged. This also
		// runs when the click deselects B, which leaves no option selected.
		for (FilterChildObject option : childItemList) if (option != filterOption) option.setIsSelected(false);
	}

	/**
	 * Callback passed to bind; reload is called once per click on a radio row, with that row's
	 * parent filter.
	 */
	public interface RadioSelectedListener {
		void reload(FilterParentObject object);
	}
}
