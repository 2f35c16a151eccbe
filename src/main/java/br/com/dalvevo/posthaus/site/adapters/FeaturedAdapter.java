/*
 * Displays a list of featured entries whose row layouts differ by type, and forwards row clicks
 * through a listener. Each entry reports its view type through the type factory, and that type is
 * inflated as a layout resource. The factory then turns the inflated view into the matching
 * holder.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.adapters.typefactory.FeaturedTypeFactory;
import br.com.dalvevo.posthaus.site.adapters.typefactory.FeaturedVisitable;
import br.com.dalvevo.posthaus.site.adapters.viewHolders.store.FeaturedBaseViewHolder;
import br.com.dalvevo.posthaus.site.models.commons.Filter;

import java.util.List;

public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedBaseViewHolder> {

    public interface FeaturedAdapterListener {
        void onFeaturedListItemClick(Filter filter);
    }

    private List<FeaturedVisitable> featuredVisitableList;

    private FeaturedAdapterListener listener;

    private FeaturedTypeFactory typeFactory;

    public FeaturedAdapter(FeaturedTypeFactory typeFactory) {
        this.typeFactory = typeFactory;
    }

    /**
     * Replaces the list reference and redraws everything; a null list shows no rows.
     */
    public void setData(List<FeaturedVisitable> list){
        this.featuredVisitableList = list;
        notifyDataSetChanged();
    }

    public void setListener(FeaturedAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public FeaturedBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.
                from(context).
                inflate(viewType, parent, false);
        // The view type doubles as the layout resource id inflated above, so the factory must
        // return ids that are valid layouts.
        return typeFactory.createViewHolder(viewType, view);
    }

    @Override
    public void onBindViewHolder(FeaturedBaseViewHolder holder, int position) {
        // Rows are bound only once a listener is set; before setListener, holders keep whatever
        // they showed last.
        if(listener != null){
            holder.bind(this.featuredVisitableList.get(position), listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry chooses its type by calling back into the factory, so the adapter never
        // checks entry classes itself.
        return this.featuredVisitableList.get(position).type(this.typeFactory);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list.
        return this.featuredVisitableList != null ? this.featuredVisitableList.size(): 0;
    }
}
