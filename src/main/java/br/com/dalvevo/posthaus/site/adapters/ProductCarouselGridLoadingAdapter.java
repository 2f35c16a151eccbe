package br.com.dalvevo.posthaus.site.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.adapters.viewHolders.LoadingViewHolder;

/**
 * Stands in a product carousel while its products load: a single cell with a progress bar.
 */
public class ProductCarouselGridLoadingAdapter extends RecyclerView.Adapter<LoadingViewHolder> {

    @Override
    public LoadingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LoadingViewHolder.newHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(LoadingViewHolder holder, int position) {
        holder.showLoading(true);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
