/*
 * Shows product cards in a RecyclerView, each with an image, optional discount and new badges, a
 * name, an optional struck-through former price and a current price. onCreateViewHolder inflates
 * the card layout, the holder binds its views through ButterKnife, and onBindViewHolder fills a
 * card from the model at its position and attaches a click handler. Taps go to an optional
 * listener that receives the position and the model.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.PicassoHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ProductCarouselGridAdapter extends RecyclerView.Adapter<ProductCarouselGridAdapter.ViewHolder> {
    /**
     * Kept by reference and never replaced after construction; it must not be null, since
     * getItemCount calls size on it.
     */
    private ArrayList<ProductCarouselGridItemModel> mArrayList;
    /**
     * Null until setListener is called; taps made while it is null do nothing.
     */
    private ProductCarouselGridAdapterListener mListener;

    public ProductCarouselGridAdapter(ArrayList<ProductCarouselGridItemModel> dataArrayList) {
        mArrayList = dataArrayList;
    }

    @Override
    public void onBindViewHolder(ProductCarouselGridAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.setData(mArrayList.get(position));
        // A new handler is attached on every bind and replaces the one left from the card's
        // previous position.
        viewHolder.getClickable().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onProductCarouselGridItemClick(position, mArrayList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    @Override
    public ProductCarouselGridAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_product_carousel_grid_item, null);
        ProductCarouselGridAdapter.ViewHolder viewHolder = new ProductCarouselGridAdapter.ViewHolder(v);
        return(viewHolder);
    }

    public void setListener(ProductCarouselGridAdapterListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Package-private fields are what the matching ViewBinder writes into; each setter below shows
     * or hides its own view on every bind, so a recycled card does not keep a badge from its
     * previous product.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.component_product_carousel_grid_item_image) ImageView mImage;
        @Bind(R.id.component_product_carousel_grid_item_discount_badge) CustomTextView mDiscountBadge;
        @Bind(R.id.component_product_carousel_grid_item_new_badge) CustomTextView mNewBadge;
        @Bind(R.id.component_product_carousel_grid_item_name) CustomTextView mName;
        @Bind(R.id.component_product_carousel_grid_item_former_price) CustomTextView mFormerPrice;
        @Bind(R.id.component_product_carousel_grid_item_current_price) CustomTextView mCurrentPrice;
        @Bind(R.id.component_product_carousel_grid_item_clickable) View mClickable;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(ProductCarouselGridItemModel data) {
            // Hands the image address and view to the app's Picasso helper, which is called with
            // the view's own context.
            PicassoHelper.loadImage(mImage, data.getImageUrl(), mImage.getContext());
            setDiscountBadge(data);
            setNewBadge(data);
            mName.setText(data.getName());
            setmFormerPrice(data.getFormerPrice());
            mCurrentPrice.setText(data.getCurrentPrice());
        }

        /**
         * An empty discount hides the badge; any other value shows it as the badge text, for
         * example a discount string such as a percentage label.
         */
        private void setDiscountBadge(ProductCarouselGridItemModel data) {
            String discount = data.getDiscount();

            if (discount.isEmpty()) {
                mDiscountBadge.setVisibility(View.GONE);
            } else {
                mDiscountBadge.setVisibility(View.VISIBLE);
                mDiscountBadge.setText(data.getDiscount());
            }
        }

        /**
         * Same rule as the discount badge: an empty string hides the new badge, and any other
         * value is shown as its text.
         */
        private void setNewBadge(ProductCarouselGridItemModel data) {
            String newBadge = data.getNew();

            if (newBadge.isEmpty()) {
                mNewBadge.setVisibility(View.GONE);
            } else {
                mNewBadge.setVisibility(View.VISIBLE);
                mNewBadge.setText(data.getNew());
            }
        }

        private void setmFormerPrice(String formerPrice) {
            // Unlike the badges, a null former price is accepted here and hidden just like an
            // empty one.
            boolean hideFormerPrice = formerPrice == null || formerPrice.isEmpty();

            if (hideFormerPrice) {
                mFormerPrice.setVisibility(View.GONE);
            } else {
                mFormerPrice.setVisibility(View.VISIBLE);
                mFormerPrice.setText(formerPrice);
                // ORs the strike-through bit into the current paint flags, so any other flags the
                // text view already has are kept.
                mFormerPrice.setPaintFlags(mFormerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        /**
         * Used by onBindViewHolder to attach the tap handler to the card's clickable area.
         */
        public View getClickable() {
            return mClickable;
        }
    }

    /**
     * Implemented by the screen that owns the carousel, to react to a tap on a product card.
     */
    public interface ProductCarouselGridAdapterListener {
        void onProductCarouselGridItemClick(int position, ProductCarouselGridItemModel data);
    }
}
