/*
 * Shows category tiles in a RecyclerView from a list the adapter holds by reference. Each bind
 * fills a tile from its model and wires a click that passes the position and the model to the
 * listener. Until a height is known, each bind also posts a measurement of the bound tile. The one
 * listener receives both clicks and the measured height, so it must be set before binding for the
 * height to be reported.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.models.view.CategoryGridItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.PicassoHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class CategoryGridAdapter extends RecyclerView.Adapter<CategoryGridAdapter.ViewHolder> {
    private Context mContext;

    private ArrayList<CategoryGridItemModel> mArrayList;
    /**
     * Zero means no height has been measured yet. Once this holds a non-zero value,
     * computeItemHeight stops scheduling measurements.
     */
    private int mItemHeight;

    private CategoryGridAdapterListener mListener;

    public CategoryGridAdapter(Context context, ArrayList<CategoryGridItemModel> items) {
        mArrayList = items;
        mItemHeight = 0;
        mContext = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setData(mArrayList.get(position));
        // Each bind replaces the recycled holder's previous click listener, so a click reports the
        // position and model from this bind.
        holder.getClickableView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onItemClick(position, mArrayList.get(position));
            }
        });

        computeItemHeight(holder);
    }

    private void computeItemHeight(final ViewHolder holder) {
        // Nothing is measured while no listener is set. A later bind, after a listener is set,
        // tries again.
        boolean shouldComputeHeight = mItemHeight == 0 && mListener != null ;

        // Posting to the item view delays the read until after layout, when getHeight returns the
        // laid-out size. Each bind that happens before the first read posts its own measurement,
        // so onHeightComputed can fire more than once. A measured height of 0 leaves the field at
        // 0, and the next bind tries again.
        if (shouldComputeHeight)
            holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                if (this != null) {
                    mItemHeight = holder.itemView.getHeight();
                    mListener.onHeightComputed(mItemHeight);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_category_grid_item, null);
        ViewHolder vH = new ViewHolder(v);
        return vH;
    }

    /**
     * The holder is an inner class, not a static one, so setData can use the adapter's context to
     * load images.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.component_category_grid_item_container)
        FrameLayout mContainer;

        @Bind(R.id.component_category_grid_item_image)
        ImageView mImage;

        @Bind(R.id.component_category_grid_item_text)
        CustomTextView mText;

        int mViewSize;

        @Bind(R.id.component_category_grid_item_clickable)
        View mClickableView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(CategoryGridItemModel data) {
            // Skips the image load for an empty URL and clears whatever image the recycled view
            // last showed. A null URL throws here.
            if (!data.getImageUrl().isEmpty())
                PicassoHelper.loadImageFitCenter(mImage, data.getImageUrl(), mContext);
            else
                mImage.setImageDrawable(null);
            mText.setText(data.getTitle());
        }

        public View getClickableView() {
            return mClickableView;
        }
    }

    public void setListener(CategoryGridAdapterListener listener) {
        this.mListener = listener;
    }

    public interface CategoryGridAdapterListener {
        void onHeightComputed(int height);
        void onItemClick(int position, CategoryGridItemModel model);
    }
}
