/*
 * Feeds a RecyclerView of product reviews laid out as a summary row at position 0, a write-review
 * button at position 1, one row per review model, and a final loading row. setData supplies the
 * reviews and summary figures together and rebinds everything; it must run before the list is laid
 * out, because getItemCount reads mData directly. Binding any row past the midpoint of the list
 * asks the listener to fetch more reviews, and the button's clicks are forwarded to the same
 * listener. setShowLoading only stores a flag that the loading row reads the next time it is
 * bound.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.viewHolders.LoadingViewHolder;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.RatingListItemView;
import br.com.dalvevo.posthaus.site.components.ReviewsSummaryView;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductDetailsResponse;
import br.com.dalvevo.posthaus.site.models.view.ProductDetailRatingListViewItemModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ReviewDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The summary and button rows come before the reviews, so a review's index in mData is its
     * position minus this count.
     */
    private static final int HEADER_COUNT = 2;
    /**
     * The single footer is the loading row.
     */
    private static final int FOOTER_COUNT = 1;
    private static final int REVIEW_CELL_TYPE_SUMMARY = 1;
    private static final int REVIEW_CELL_TYPE_BUTTON = 2;
    private static final int REVIEW_CELL_TYPE_ITEM = 3;
    private static final int REVIEW_CELL_TYPE_LOADING = 4;

    /**
     * Stays null until setData is called, and getItemCount dereferences it, so no layout may
     * happen before setData.
     */
    private ArrayList<ProductDetailRatingListViewItemModel> mData;
    private ReviewRecyclerViewAdapterListener mListener;
    private Context mContext;
    private List<ProductDetailsResponse.ReviewsSummary> mStarCount;
    private double mRatingAverage;
    private int mTotalReviews = 0;
    private boolean mShowFooter;


    public ReviewDetailAdapter(Context context, ReviewRecyclerViewAdapterListener listener) {
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // With 5 reviews this gives 8 rows: 0 is the summary, 1 the button, 2 to 6 the reviews and
        // 7 the loading row.
        return mData.size() + HEADER_COUNT + FOOTER_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return REVIEW_CELL_TYPE_SUMMARY;
        } else if (position == 1) {
            return REVIEW_CELL_TYPE_BUTTON;
        } else if (position == getLastPosition()) {
            return REVIEW_CELL_TYPE_LOADING;
        } else {
            return REVIEW_CELL_TYPE_ITEM;
        }
    }

    private int getLastPosition() {
        return getItemCount() - 1;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public RatingListItemView mRootView;

        public ItemViewHolder(RatingListItemView view) {
            super(view);
            mRootView = view;
        }
    }

    public static class SummaryViewHolder extends RecyclerView.ViewHolder {

        public ReviewsSummaryView mRootView;

        public SummaryViewHolder(ReviewsSummaryView view) {
            super(view);
            mRootView = view;
        }
    }

    public static class ButtonViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.component_reviews_button_view_button)
        CustomButton mButton;

        public ButtonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type other than the four handled below; getItemViewType only
        // produces those four.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case REVIEW_CELL_TYPE_SUMMARY:
                View summaryViewView = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_reviews_summary_view, parent, false);
                viewHolder = new SummaryViewHolder(new ReviewsSummaryView(parent.getContext(), summaryViewView));
                break;
            case REVIEW_CELL_TYPE_BUTTON:
                View buttonView = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_reviews_button_view, parent, false);
                viewHolder = new ButtonViewHolder(buttonView);
                break;
            case REVIEW_CELL_TYPE_ITEM:
                View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_rating_list_item_view, parent, false);
                viewHolder = new ItemViewHolder(new RatingListItemView(parent.getContext(), cellView));
                break;
            case REVIEW_CELL_TYPE_LOADING:
                viewHolder = LoadingViewHolder.newHolder(LayoutInflater.from(parent.getContext()), parent);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case REVIEW_CELL_TYPE_SUMMARY:
                ((SummaryViewHolder) holder).mRootView.setDataViewHolder(mStarCount, mRatingAverage, mTotalReviews, ((SummaryViewHolder) holder).mRootView);
                break;
            case REVIEW_CELL_TYPE_BUTTON:
                ((ButtonViewHolder) holder).mButton.setOnClickListener(this);
                break;
            case REVIEW_CELL_TYPE_ITEM:
                // Subtracting the header rows maps position 2 to mData index 0.
                ProductDetailRatingListViewItemModel item = mData.get(position - HEADER_COUNT);
                ((ItemViewHolder) holder).mRootView.setDataViewHolder(item.getTitle(), item.getBody(), item.getRating(), item.getRatingGroupSizes(), ((ItemViewHolder) holder).mRootView);
                break;
            case REVIEW_CELL_TYPE_LOADING:
                LoadingViewHolder loadingVH = (LoadingViewHolder) holder;
                // The flag is whatever setShowLoading last stored; since that setter does not
                // notify, a change shows only when this row is bound again.
                loadingVH.showLoading(mShowFooter);
                break;
        }

        // Integer division sets the threshold: with 8 rows it is 4, so binding positions 5 to 7
        // triggers a request. This runs on every bind past the midpoint, including rebinds of the
        // same row, so the listener sees repeated calls and has to ignore those it does not need.
        if (position > (getItemCount() / 2)) {
            mListener.onReviewsReachNextRequestPoint();
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        if (mListener != null) {
            mListener.onWriteReviewButtonClick();
        }
    }

    /**
     * Replaces the reviews and all summary figures at once and rebinds every row, so the header
     * rows always match the list they sit above.
     */
    public void setData(ArrayList<ProductDetailRatingListViewItemModel> data, List<ProductDetailsResponse.ReviewsSummary> starCount, double ratingAverage, int totalReviews) {
        mData = data;
        mRatingAverage = ratingAverage;
        mTotalReviews = totalReviews;
        mStarCount = starCount;
        notifyDataSetChanged();
    }


    public interface ReviewRecyclerViewAdapterListener {
        void onReviewsReachNextRequestPoint();

        void onWriteReviewButtonClick();
    }

    public void setListener(ReviewRecyclerViewAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Does not notify the adapter; call it before the data change or notification that should
     * rebind the footer.
     */
    public void setShowLoading(boolean show) {
        mShowFooter = show;
    }

}
