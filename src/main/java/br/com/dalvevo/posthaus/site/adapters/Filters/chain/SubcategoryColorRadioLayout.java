/*
 * Chain link that answers view type 3 with the colour item layout and passes every other type to
 * its successor.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters.chain;

import br.com.dalvevo.posthaus.site.R;

public class SubcategoryColorRadioLayout implements FilterResourceLayout {

	/**
	 * Successor set by setNext; it must be set before any type other than 3 reaches this link.
	 */
	FilterResourceLayout next;

	@Override
	public int getLayout(int viewType) {
		return viewType == 3 ? R.layout.component_filters_subcategory_color_item : next.getLayout(viewType);
	}

	@Override
	public void setNext(FilterResourceLayout layout) {
		this.next = layout;
	}
}
