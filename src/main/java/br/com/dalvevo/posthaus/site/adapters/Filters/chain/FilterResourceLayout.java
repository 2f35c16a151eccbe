/*
 * Contract for one link in a chain that maps a filter view type to a layout resource.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters.chain;

public interface FilterResourceLayout {

	int getLayout(int viewType);

	void setNext(FilterResourceLayout layout);
}
