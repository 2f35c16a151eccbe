/*
 * Base for subcategory rows. Its constructor binds the ButterKnife fields of the concrete
 * subclass, and toggle swaps the check icon to match the option's selected flag. Subclasses bind a
 * row item of type T and supply the icon view.
 */
package br.com.dalvevo.posthaus.site.adapters.Filters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.Filters.viewholders.SubcategoriesRadioViewHolder;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterChildObject;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterParentObject;

import butterknife.ButterKnife;

public abstract class SubcategoryBaseViewHolder<T> extends RecyclerView.ViewHolder {

	protected View itemView;

	public SubcategoryBaseViewHolder(View itemView) {
		super(itemView);
		this.itemView = itemView;
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Reads the flag from the option model, not from the child object itself: true shows the
	 * checked drawable and false the unchecked one.
	 */
	protected void toggle(FilterChildObject filterChildObject) {
		final boolean filterIsSelected = filterChildObject.getFilterOptionsModel().getIsSelected();
		if (filterIsSelected) {
			getIcon().setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_check_filter));
		} else {
			getIcon().setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_uncheck));
		}
	}

	public abstract void bind(T obj, SubcategoriesRadioViewHolder.RadioSelectedListener listener, FilterParentObject parent);

	public abstract ImageView getIcon();
}
