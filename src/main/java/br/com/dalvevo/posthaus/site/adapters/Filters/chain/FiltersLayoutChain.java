/*
 * Builds a new three-link chain on every call and returns the layout resource that its first link
 * resolves for the given view type.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters.chain;

import android.support.annotation.LayoutRes;

public class FiltersLayoutChain {

	public @LayoutRes int getLayout(int viewType) {
		FilterResourceLayout checkbox = new SubcategoryCheckboxLayout();
		FilterResourceLayout radio = new SubcategoryRadioLayout();
		FilterResourceLayout colors = new SubcategoryColorRadioLayout();

		// Order is checkbox (type 1), then radio (2), then colors (3); colors gets no successor.
		checkbox.setNext(radio);
		radio.setNext(colors);

		return checkbox.getLayout(viewType);
	}
}
