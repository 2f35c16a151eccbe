/*
 * Lists up to two review items, followed by the inflated layout's own children, in a vertical
 * LinearLayout, and shows either a see-more button or a write-review button depending on whether
 * any reviews exist. init inflates component_product_detail_rating_list_view into this view, sets
 * the vertical orientation and binds the buttons. setData first inserts RatingListItemView
 * children built from the models, then picks the button from the list size. Button taps reach the
 * listener set with setListener, and the button fields are bound again on attach and cleared on
 * detach.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.ProductDetailRatingListViewItemModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Product Detail rating list view
 */
public class ProductDetailRatingListView extends LinearLayout {

    /**
     * Caps how many review items are added, and the last one added gets no bottom margin.
     */
    private static int MAX_REVIEWS = 2;
    private ProductDetailRatingListViewListener mListener;

    @Bind(R.id.component_product_detail_rating_list_view_link_button)
    CustomButton mSeeMoreButton;
    @Bind(R.id.component_product_detail_rating_list_view_no_review_link_button)
    CustomButton mNoReviewLinkButton;

    public ProductDetailRatingListView(Context context) {
        super(context);
        init(context);
    }

    public ProductDetailRatingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductDetailRatingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinding on attach restores the button fields that onDetachedFromWindow cleared, so a
        // reattached view can take setData again.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    /**
     * Handles the initial setup for the view
     *
     * @param context
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.component_product_detail_rating_list_view,
                this,
                true);
        setupRootView();
        // Binding must follow the inflate call because the buttons are looked up among the
        // children it just added.
        ButterKnife.bind(this);
    }

    /**
     * Handles root view setup
     */
    private void setupRootView() {
        setOrientation(VERTICAL);
    }

    /**
     * Handles the setup for the buttons
     *
     * @param ratingsListSize
     */
    private void setupButtons(final int ratingsListSize) {
        //see more button
        boolean hasRatings = ratingsListSize > 0;
        // Exactly one of the two checks holds, since a list size is never negative: with 3 ratings
        // the see-more button shows and the write-review one hides, and with 0 it is the reverse.
        if (hasRatings) {
            mSeeMoreButton.setVisibility(VISIBLE);
            mNoReviewLinkButton.setVisibility(GONE);
            mSeeMoreButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSeeMoreReviewsButtonClick();
                    }
                }
            });
        }
        //write review button
        boolean hasNoRatings = ratingsListSize == 0;
        if (hasNoRatings) {
            mNoReviewLinkButton.setVisibility(VISIBLE);
            mSeeMoreButton.setVisibility(GONE);
            mNoReviewLinkButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onWriteReviewButtonClick();
                    }
                }
            });
        }
    }

    /**
     * Handles the setup for rating items
     *
     * @param ratings
     */
    private void setupRatings(ArrayList<ProductDetailRatingListViewItemModel> ratings) {
        LayoutParams viewLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_medium);
        viewLayoutParams.setMargins(0, 0, 0, margin);
        int i = 1;
        // The children present before the loop are the inflated layout views. Subtracting their
        // count from getChildCount gives how many items were added so far, so each item goes right
        // after the previous one and ahead of those views.
        int headerViewNumber = getChildCount();
        for (ProductDetailRatingListViewItemModel model : ratings) {
            RatingListItemView itemView = new RatingListItemView(getContext());
            itemView.setData(model.getTitle(),
                    model.getBody(),
                    model.getRating(),
                    model.getRatingGroupSizes());
            // Trace with three models: the first is added at index 0 with the margin params and i
            // becomes 2. The second matches MAX_REVIEWS, is added at index 1 without those params,
            // and the loop stops, so the third is never shown. With one model only the first step
            // runs.
            if (i == MAX_REVIEWS) {
                addView(itemView, getChildCount() - headerViewNumber);
                break;
            }
            addView(itemView, getChildCount() - headerViewNumber, viewLayoutParams);
            i++;
        }
    }

    /**
     * Sets the data for building the ratings view
     */
    public void setData(ArrayList<ProductDetailRatingListViewItemModel> ratingList) {
        setupRatings(ratingList);
        setupButtons(ratingList.size());
    }

    /**
     * Sets up listener
     *
     * @param listener
     */
    public void setListener(ProductDetailRatingListViewListener listener) {
        mListener = listener;
    }

    /**
     * Callback interface
     */
    public interface ProductDetailRatingListViewListener {

        /**
         * See More Reviews button click callback
         */
        void onSeeMoreReviewsButtonClick();

        /**
         * Write review button click callback
         */
        void onWriteReviewButtonClick();

    }

}
