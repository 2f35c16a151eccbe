package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.OffersCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.PicassoHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Shows offer images in a RecyclerView, one inflated component_offers_carousel_grid_item per entry
 * of the list passed to the constructor, which is held as given. Each ViewHolder gets its image
 * and clickable views through ButterKnife, and setData loads the item's image URL through
 * PicassoHelper with the adapter's context. A click on the clickable view is passed to an optional
 * listener along with the position and the model. Until setListener is called, clicks are ignored.
 */
public class OffersCarouselGridAdapter extends RecyclerView.Adapter<OffersCarouselGridAdapter.ViewHolder> {

    private ArrayList<OffersCarouselGridItemModel> mArrayList;
    private Context mContext;
    private OffersCarouselGridAdapterListener mListener;

    public OffersCarouselGridAdapter(Context context, ArrayList<OffersCarouselGridItemModel> items) {
        mArrayList = items;
        mContext = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener is replaced on every bind, so a recycled holder reports its current
        // position and item.
        holder.setData(mArrayList.get(position));

        holder.getClickable().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional and set after construction, so a null check guards
                // every click.
                if(mListener != null)
                    mListener.onOfferClick(position, mArrayList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so changes to that list need a notify call before the
        // grid shows them.
        return mArrayList.size();
    }

    @Override
    public OffersCarouselGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.component_offers_carousel_grid_item, null);
        ViewHolder vH = new ViewHolder(v);
        return vH;
    }

    public void setListener(OffersCarouselGridAdapterListener listener) {
        mListener = listener;
    }

    /**
     * The class is non-static so that setData can reach the adapter's mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.component_offers_carousel_grid_item_image) ImageView mImage;
        @Bind(R.id.component_offers_carousel_grid_item_clickable) View mClickable;

        public ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields, failing at construction if the inflated layout lacks either
            // id.
            ButterKnife.bind(this, view);
        }

        public void setData(OffersCarouselGridItemModel data){
            PicassoHelper.loadImage(mImage, data.getImageUrl(), mContext);
        }

        public View getClickable() {
            return mClickable;
        }
    }

    public interface OffersCarouselGridAdapterListener {
        void onOfferClick(int position, OffersCarouselGridItemModel item);
    }
}
