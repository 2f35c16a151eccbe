/*
 * Chain link that answers view type 1 with the checkbox item layout and passes every other type to
 * its successor.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters.chain;

import br.com.dalvevo.posthaus.site.R;

public class SubcategoryCheckboxLayout implements FilterResourceLayout {

	/**
	 * Successor set by setNext; it must be set before any type other than 1 reaches this link.
	 */
	FilterResourceLayout next;

	@Override
	public int getLayout(int viewType) {
		return viewType == 1 ? R.layout.component_filters_subcategory_check_item : next.getLayout(viewType);
	}

	@Override
	public void setNext(FilterResourceLayout layout) {
		this.next = layout;
	}
}
