/*
 * Lays out a recycler list as one header row, one row per product, then one footer row, and leaves
 * creating and filling every holder to subclasses through abstract hooks. getItemCount,
 * getItemViewType and onBindViewHolder all take the row kind from the same position rules, and
 * getLastPosition marks the footer. setLoading stores a flag that subclasses read through
 * isLoading, then refreshes only the footer row so it can redraw from that flag.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // VIEW TYPES
    private static final int HEADER_TYPE = 0;
    private static final int PRODUCT_TYPE = 1;
    private static final int FOOTER_TYPE = 2;

    // HEADER AND FOOTER PROPERTIES
    public static final int HEADER_POSITION = 0;
    /**
     * These counts are added to the product count, but the position checks compare only against
     * position 0 and the last position. Changing the counts means changing those checks too.
     */
    private static final int NUMBER_OF_HEADERS = 1;
    private static final int NUMBER_OF_FOOTERS = 1;
    public static final int HEADER_AND_FOOTER_SPAN = 2;

    // PRODUCT CELL PROPERTIES
    public static final int PRODUCT_CELL_SPAN = 1;

    private boolean mIsLoading = false;

    @Override
    public int getItemCount() {
        return getNumberOfProducts() + NUMBER_OF_HEADERS + NUMBER_OF_FOOTERS;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is tested first. With zero products the count is 2, so position 0 is the
        // header and position 1 is the footer. With 3 products the count is 5: 0 is the header, 1
        // to 3 are products and 4 is the footer.
        return position == HEADER_POSITION ? HEADER_TYPE : position == getLastPosition() ? FOOTER_TYPE : PRODUCT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(getContext());

        viewHolder = viewType == HEADER_TYPE
                ? getHeaderViewHolder(inflater, parent)
                : viewType == FOOTER_TYPE
                ? getFooterViewHolder(inflater, parent)
                : getProductCellViewHolder(inflater, parent);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        boolean isHeader = position == HEADER_POSITION;
        boolean isFooter = position == getLastPosition();

        if (isHeader) {
            setupHeaderHolder(holder, position);
        } else if (isFooter){
            setupFooterHolder(holder, position);
        } else {
            // Skips past the header so products start at data index 0. Position 1 maps to index 0.
            int dataIndex = position - NUMBER_OF_HEADERS;
            setupProductCellHolder(holder, dataIndex);
        }
    }



    /*
    *   ABSTRACT METHODS
    * */

    public abstract void setData(ArrayList newData);

    protected abstract int getNumberOfProducts();

    protected abstract Context getContext();

    protected abstract RecyclerView.ViewHolder getHeaderViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract RecyclerView.ViewHolder getFooterViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract RecyclerView.ViewHolder getProductCellViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void setupHeaderHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void setupFooterHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void setupProductCellHolder(RecyclerView.ViewHolder holder, int position);





    /*
    *   PUBLIC METHODS
    * */

    public int getLastPosition() {
        return getItemCount() - 1;
    }

    public void setLoading(boolean isLoading) {
        mIsLoading = isLoading;
        // The refresh is posted to the calling thread's looper, so it runs after the current
        // message. The footer position is read when the refresh runs, so it follows the product
        // count at that moment.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (this != null) {
                    notifyItemChanged(getLastPosition());
                }
            }
        });
    }

    public boolean isLoading() {
        return mIsLoading;
    }
}
