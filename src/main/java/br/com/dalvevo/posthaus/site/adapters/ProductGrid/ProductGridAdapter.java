/*
 * Supplies a RecyclerView product grid on top of BaseProductListAdapter, which calls the
 * get*ViewHolder factories to create header, footer and product cell holders and the setup*Holder
 * methods to bind them. Product cells read from the list given to the constructor or to setData.
 * The header shows the total set by setTotalProducts and the text set by setHeaderInfoText, and
 * the footer reflects the base class loading state. Binding a cell past the middle while fewer
 * products are loaded than the total asks the listener to load more.
 */
package br.com.dalvevo.posthaus.site.adapters.ProductGrid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.BaseProductListAdapter;
import br.com.dalvevo.posthaus.site.adapters.viewHolders.LoadingViewHolder;
import br.com.dalvevo.posthaus.site.models.view.ProductGridItemModel;

import java.util.ArrayList;

public class ProductGridAdapter extends BaseProductListAdapter {

    /**
     * Read only when the header is bound, so a new value shows only after the header is rebound.
     */
    public String mInfoText;

    /**
     * Callbacks to the screen that owns the grid; the load-more callback can arrive several times
     * for the same page.
     */
    public interface ProductGridAdapterListener {
        void onProductCellClick(int index, ProductGridItemModel gridItem);
        void onProductsReachHalfListSize();
    }

    private ArrayList<ProductGridItemModel> mArrayList;
    private Context mContext;
    private ProductGridAdapterListener mListener;
    /**
     * Stays 0 until setTotalProducts is called; with 0 the header hides the count and no load-more
     * request fires, since the size is never below 0.
     */
    private int mTotalProducts;

    public ProductGridAdapter(Context context, ArrayList<ProductGridItemModel> items) {
        mArrayList = items;
        mContext = context;
    }

    /**
     * Keeps the caller's list reference and rebinds every row, so later edits to that list show on
     * the next notify.
     */
    public void setData(ArrayList items) {
        mArrayList = items;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use when none was given and returns the same instance the
     * adapter reads, so callers can append to it.
     */
    public ArrayList getData() {
        if (mArrayList == null) {
            mArrayList = new ArrayList<>();
        }
        return mArrayList;
    }

    /**
     * Counts only product entries, without header or footer; it is compared with mTotalProducts to
     * tell whether more products remain.
     */
    protected int getNumberOfProducts() {
        return mArrayList.size();
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * Inflated without attaching to the parent; the holder keeps the adapter's context for plural
     * string lookups.
     */
    protected RecyclerView.ViewHolder getHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_product_grid_header_item, null);
        ProductGridHeaderItemViewHolder vH = new ProductGridHeaderItemViewHolder(v, getContext());
        return vH;
    }

    /**
     * The footer's spinner is switched on or off in setupFooterHolder from the base class loading
     * flag.
     */
    protected RecyclerView.ViewHolder getFooterViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return LoadingViewHolder.newHolder(inflater, parent);
    }

    protected RecyclerView.ViewHolder getProductCellViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_product_grid_item, null);
        ProductGridItemViewHolder vH = new ProductGridItemViewHolder(v, getContext());
        return vH;
    }

    /**
     * Total and info text are pushed on every header bind, so a value of 0 or an empty text hides
     * those views.
     */
    protected void setupHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        ProductGridHeaderItemViewHolder vh = (ProductGridHeaderItemViewHolder) holder;
        vh.setData(mTotalProducts, mInfoText);
    }

    protected void setupFooterHolder(RecyclerView.ViewHolder holder, int position) {
        LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
        loadingViewHolder.showLoading(isLoading());
    }

    /**
     * The position is used directly as an index into mArrayList, so the base class must pass the
     * product index, not the adapter row.
     */
    protected void setupProductCellHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ProductGridItemViewHolder) holder).setData(mArrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mListener != null) {
                    // The click reports the position captured at bind time and looks the item up
                    // in the current list when the click happens.
                    mListener.onProductCellClick(position, mArrayList.get(position));
                }
            }
        });
        // Ask for more products once the user has scrolled past the middle of the loaded list
        if (position > getItemCount()/2 && getNumberOfProducts() < mTotalProducts){
            // Fires on every bind past the middle while fewer products are loaded than the total,
            // e.g. 20 of 100 triggers from position 11 onward, so the listener may be called
            // repeatedly.
            if (mListener != null) {
                mListener.onProductsReachHalfListSize();
            }
        }
    }

    public void setListener(ProductGridAdapterListener listener){
        this.mListener = listener;
    }

    public void setTotalProducts(int count) {
        mTotalProducts = count;
    }

    public void setHeaderInfoText(String text) {
        mInfoText = text;
    }

}
