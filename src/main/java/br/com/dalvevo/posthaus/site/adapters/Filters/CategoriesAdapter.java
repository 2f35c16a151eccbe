/*
 * Shows the list of filter categories and keeps one of them marked as selected. The first bind of
 * row 0 picks that row, reports it to the listener and records it as the selected position. Later
 * calls to setPreviousPosition clear the selected flag on every other item and rebind the old row,
 * so onBindViewHolder gives it the deselected look. The list passed in is kept and handed back by
 * getCategories.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterParentObject;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

	private List<ParentListItem> categories;
	private CategoryListener listener;
	/**
	 * -1 means no category has been selected yet.
	 */
	private int previousPosition = -1;
	/**
	 * Set on the first change of selection and never reset.
	 */
	private boolean shouldDeselect;

	public CategoriesAdapter(List<ParentListItem> filters, CategoryListener listener) {
		this.categories = filters;
		this.listener = listener;
	}

	@Override
	public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_filters_category_item, parent, false);
		return new CategoryViewHolder(view);
	}

	@Override
	public void onBindViewHolder(CategoryViewHolder holder, int position) {
		FilterParentObject categoryFilter = (FilterParentObject) categories.get(position);
		setupFirstEntrance(categoryFilter, holder, position);

		holder.bind(categoryFilter, listener, position);

		// Once set, shouldDeselect stays true, so every later bind except the currently selected row
		// gets the deselected look after bind.
		if (shouldDeselect && position != previousPosition) {
			holder.deselect();
		}

	}

	/**
	 * Acts only while nothing is selected and row 0 is being bound, making category 0 the default
	 * selection. Because previousPosition is still -1 here, setPreviousPosition(0) only stores the
	 * position and skips the clearing step.
	 */
	private void setupFirstEntrance(FilterParentObject categoryFilter, CategoryViewHolder holder, int position) {
		if (previousPosition == -1 && position == 0) {
			setFirstCategory();
			holder.select();
			categoryFilter.setSelected(true);
			setPreviousPosition(position);
		}
	}

	@Override
	public int getItemCount() {
		return categories.size();
	}

	/**
	 * With 4 items, 0 selected and 2 clicked: items 0, 1 and 3 get setSelected(false), row 0 is
	 * rebound and deselected because 0 is not 2, and then 2 is stored as the new selection.
	 */
	public void setPreviousPosition(int currentPositionClicked) {
		if (previousPosition != -1) {
			cleanAnotherObjects(currentPositionClicked);
			updateLastPosition();
		}
		this.previousPosition = currentPositionClicked;
	}

	private void updateLastPosition() {
		shouldDeselect = true;
		notifyItemChanged(previousPosition);
	}

	private void cleanAnotherObjects(int clicked) {
		for (int counter = 0; counter < this.getItemCount(); counter++) {
			if (counter != clicked) {
				((FilterParentObject) categories.get(counter)).setSelected(false);
			}
		}
	}

	private void setFirstCategory() {
		listener.categoryClicked((FilterParentObject) categories.get(0));
	}

	public List<ParentListItem> getCategories() {
		return this.categories;
	}
}
