/*
 * Chain link that answers view type 2 with the radio item layout and passes every other type to
 * its successor.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters.chain;

import br.com.dalvevo.posthaus.site.R;

public class SubcategoryRadioLayout implements FilterResourceLayout {

	/**
	 * Successor set by setNext; it must be set before any type other than 2 reaches this link.
	 */
	FilterResourceLayout next;

	@Override
	public int getLayout(int viewType) {
		return viewType == 2 ? R.layout.component_filters_subcategory_radio_item : next.getLayout(viewType);
	}

	@Override
	public void setNext(FilterResourceLayout layout) {
		this.next = layout;
	}
}
