/*
 * Renders one category row: its name, a badge with how many of its subcategories are selected, and
 * a selected or deselected style. A click on a row that is not selected yet styles it as selected
 * and toggles the category. It then tells the listener the row position and the category, in that
 * order.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterChildObject;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterParentObject;

import butterknife.Bind;
import butterknife.ButterKnife;

import java8.util.stream.StreamSupport;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

	@Bind(R.id.component_filters_category_item_name)
	TextView categoryName;

	@Bind(R.id.component_filters_category_container)
	FrameLayout container;

	@Bind(R.id.component_filters_category_subcategories_selected)
	TextView subcategoriesSelected;

	View itemView;

	public CategoryViewHolder(View itemView) {
		super(itemView);

		ButterKnife.bind(this, itemView);
		this.itemView = itemView;
	}

	public void bind(FilterParentObject category, CategoryListener clickListener, int position) {
		categoryName.setText(category.getDescription());
		setSubcategoriesSelected(category);
		// The lambda captures this bind's category and position, so a rebind replaces them with
		// the new row's values.
		itemView.setOnClickListener(view -> {
			// Clicking the row that is already selected does nothing.
			if (!category.isSelected()) {
				// updateUI runs before toggle, so it still sees the unselected state and takes the
				// select branch.
				updateUI(category);
				category.toggle();
				clickListener.setPreviousPositionClicked(position);
				clickListener.categoryClicked(category);
			}
		});
	}

	private void setSubcategoriesSelected(FilterParentObject category) {
		// Counts the children whose isSelected is true. For example, 3 selected children show the
		// badge with "3", while none hides it with GONE so it takes no space.
		long filtersSelected = StreamSupport.stream(category.getChildItemList())
				.filter(o -> ((FilterChildObject) o).isSelected())
				.count();

		if (filtersSelected > 0) {
			subcategoriesSelected.setVisibility(View.VISIBLE);
			subcategoriesSelected.setText(String.valueOf(filtersSelected));
		} else {
			subcategoriesSelected.setVisibility(View.GONE);
		}
	}

	public void deselect() {
		categoryName.setTextAppearance(itemView.getContext(), R.style.TextElement_CategoryItem);
		container.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_gray_measurement_table));
	}

	public void select() {
		categoryName.setTextAppearance(itemView.getContext(), R.style.FilterCategorySelected);
		container.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_white));
	}

	public void updateUI(FilterParentObject filterParentObject) {
		if (!filterParentObject.isSelected()) {
			select();
		} else {
			deselect();
		}
	}
}
