package br.com.dalvevo.posthaus.site.adapters.viewHolders.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.dalvevo.posthaus.site.adapters.FeaturedAdapter;

import butterknife.ButterKnife;

/**
 * Base of the featured list rows; binds the subclass's views and leaves the item to bind().
 */
public abstract class FeaturedBaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected View view;

    public FeaturedBaseViewHolder(View view) {
        super(view);
        this.view = view;
        ButterKnife.bind(this, view);
    }

    public abstract void bind(T item, FeaturedAdapter.FeaturedAdapterListener listener);
}
