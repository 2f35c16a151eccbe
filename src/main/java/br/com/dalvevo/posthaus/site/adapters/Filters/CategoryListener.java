/*
 * Callbacks a category row uses to report a click: first the row position, then the clicked
 * category.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters;

import br.com.dalvevo.posthaus.site.adapters.objects.FilterParentObject;

public interface CategoryListener {
	void categoryClicked(FilterParentObject category);
	void setPreviousPositionClicked(int position);
}
