/*
 * Lists the subcategories of one parent filter, and the parent's mode decides the row layout and
 * view holder. setParent has to run before binding or filtering, since the view type, the search
 * field and every bind read it. While filteredList holds items, the count and binding use it;
 * otherwise they use the full list. The adapter passes itself to each holder as its
 * RadioSelectedListener, and its reload puts the parent's child list back as the data.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.adapters.Filters.chain.FiltersLayoutChain;
import br.com.dalvevo.posthaus.site.adapters.Filters.viewholders.SubcategoriesRadioViewHolder;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterChildObject;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterParentObject;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class SubcategoriesAdapter extends RecyclerView.Adapter<SubcategoryBaseViewHolder>
		implements SubcategoriesRadioViewHolder.RadioSelectedListener {

	private SubcategoriesTypeFactory typeFactory;
	private List<?> subcategories;
	private List<?> filteredList;
	/**
	 * Cached from the parent in setParent; every row uses the one layout given for this mode.
	 */
	private int filterMode;
	private FiltersLayoutChain layoutChain;
	private FilterParentObject parent;

	public SubcategoriesAdapter(SubcategoriesTypeFactory typeFactory) {
		this.typeFactory = typeFactory;
		this.layoutChain = new FiltersLayoutChain();
	}

	@Override
	public SubcategoryBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
		return typeFactory.createViewHolder(viewType, view);
	}

	@Override
	public void onBindViewHolder(SubcategoryBaseViewHolder holder, int position) {
		// A null or empty filtered list falls back to the full list, so a search with no match
		// shows every subcategory.
		if (filteredList != null && filteredList.size() > 0) {
			holder.bind(filteredList.get(position), this, parent);
		} else {
			holder.bind(subcategories.get(position), this, parent);
		}
	}

	public void setSubcategories(List<?> subcategories) {
		this.subcategories = subcategories;
		this.notifyDataSetChanged();
	}

	public void filterSubcategories(String text) {
		// Case-insensitive substring match, on the option's id when the parent's mode is 3 and on
		// its pretty value otherwise. For example, "re" matches "Dark Red".
		filteredList = StreamSupport.stream(subcategories)
				.filter(subcategory -> {
					FilterChildObject subcategoryFiltered = (FilterChildObject) subcategory;
					return parent.getMode() == 3 ? subcategoryFiltered.getFilterOptionsModel().get_id().toLowerCase().contains(text.toLowerCase()) :
							subcategoryFiltered.getFilterOptionsModel().getPrettyValue().toLowerCase().contains(text.toLowerCase());
				})
				.collect(Collectors.toList());
		this.notifyDataSetChanged();
	}

	public void cleanSubcategoriesFiltered() {
		// Resets to an empty list, which sends count and binding back to the full list; no change
		// notification is sent here.
		filteredList = new ArrayList<>();
	}

	public void setParent(FilterParentObject parent) {
		this.parent = parent;
		filterMode = parent.getMode();

	}


	@Override
	public int getItemViewType(int position) {
		// The position is ignored: all rows share one view type, the layout id given for
		// filterMode. onCreateViewHolder inflates that layout and passes the id on to the type
		// factory.
		return layoutChain.getLayout(filterMode);
	}

	@Override
	public int getItemCount() {
		int quantity = 0;
		if (filteredList != null && filteredList.size() > 0) {
			quantity = filteredList.size();
		} else if (subcategories != null && subcategories.size() > 0) {
			quantity = subcategories.size();
		}

		return quantity;
	}

	@Override
	public void reload(FilterParentObject parent) {
		setSubcategories(parent.getChildItemList());
	}
}
