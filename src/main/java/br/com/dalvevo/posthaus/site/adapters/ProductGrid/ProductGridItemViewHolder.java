/*
 * Binds one product model to a grid cell: the image through PicassoHelper, optional discount and
 * new badges, the name, an optional struck-through former price, the current price and one swatch
 * per available color. Holders are recycled, so setData resets every view on each call. Each badge
 * and the former price is set to GONE or VISIBLE explicitly, and the colors container is emptied
 * before it is refilled.
 */
package br.com.dalvevo.posthaus.site.adapters.ProductGrid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.AvailableColor;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.models.view.ProductGridItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.PicassoHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ProductGridItemViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.component_product_grid_item_image) ImageView mImage;
    @Bind(R.id.component_product_grid_item_discount_badge) CustomTextView mDiscountBadge;
    @Bind(R.id.component_product_grid_item_new_badge) CustomTextView mNewBadge;
    @Bind(R.id.component_product_carousel_grid_item_name) CustomTextView mName;
    @Bind(R.id.component_product_carousel_grid_item_former_price) CustomTextView mFormerPrice;
    @Bind(R.id.component_product_carousel_grid_item_current_price) CustomTextView mCurrentPrice;
    @Bind(R.id.component_product_grid_item_colors_container) LinearLayout mColorsContainer;

    private Context mContext;

    public ProductGridItemViewHolder(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = context;
    }

    private Context getContext(){
        return mContext;
    }

    public void setData(ProductGridItemModel data){

        PicassoHelper.loadImage(mImage, data.getImageUrl(), getContext());

        setDiscountBadge(data);
        setNewBadge(data);

        // Product name
        mName.setText(data.getName());

        setFormerPrice(data.getFormerPrice());

        mCurrentPrice.setText(data.getCurrentPrice());

        setColors(data);
    }

    /**
     * A null or empty discount hides the badge; otherwise the badge shows the discount text as
     * given.
     */
    private void setDiscountBadge(ProductGridItemModel data) {

        String discount = data.getDiscount();
        if (discount == null || discount.isEmpty()){
            mDiscountBadge.setVisibility(View.GONE);
        } else {
            mDiscountBadge.setVisibility(View.VISIBLE);
            mDiscountBadge.setText(data.getDiscount());
        }
    }

    /**
     * Only an empty value hides the badge; getNew is expected to return a non-null string.
     */
    private void setNewBadge(ProductGridItemModel data) {
        String newBadge = data.getNew();
        if (newBadge.isEmpty()) {
            mNewBadge.setVisibility(View.GONE);
        } else {
            mNewBadge.setVisibility(View.VISIBLE);
            mNewBadge.setText(data.getNew());
        }
    }

    /**
     * Cleared first because a recycled cell would otherwise keep the previous product's swatches.
     */
    private void setColors(ProductGridItemModel data) {
        mColorsContainer.removeAllViews();
        for (String hexColor : data.getColors()) {
            AvailableColor availableColor = new AvailableColor(getContext());
            // Stays 0 when parsing throws, for example on "xyz". The string "#00000000" also
            // parses to 0. In both cases the swatch keeps its default color but is still added.
            int color = 0;
            try {
                color = Color.parseColor(hexColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (color != 0) {
                availableColor.setColor(Color.parseColor(hexColor));
            }
            mColorsContainer.addView(availableColor);
        }
    }

    /**
     * A null or empty price hides the field. Otherwise the strike-through flag is ORed into the
     * paint flags so the others are kept; it stays on the recycled view, which only ever shows a
     * former price.
     */
    private void setFormerPrice(String formerPrice) {
        boolean hideFormerPrice = (formerPrice == null) || formerPrice.isEmpty();

        if (hideFormerPrice) {
            mFormerPrice.setVisibility(View.GONE);
        } else{
            mFormerPrice.setVisibility(View.VISIBLE);
            mFormerPrice.setText(formerPrice);
            mFormerPrice.setPaintFlags(mFormerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
