/*
 * Shows a product's name, former and current price, installment text and rating inside a
 * RelativeLayout inflated from component_product_detail_price. Every constructor runs init, which
 * inflates the layout, binds the fields and puts one shared click listener on the rating stars and
 * the rating text. Callers pass all values at once through setData, which hands each one to its
 * own setup method, and a null or empty string hides the matching view. Taps on the rating reach
 * whatever listener setListener stored, which is looked up at click time.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Product detail view
 */
public class ProductDetailPriceView extends RelativeLayout {

    /**
     * Kept from the constructor and used only to get the LayoutInflater in init.
     */
    private Context mContext;
    /**
     * Stays null until setListener is called, and rating taps are dropped while it is null.
     */
    private ProductDetailPriceViewListener mListener;

    @Bind(R.id.component_product_detail_price_name)
    CustomTextView mNameTextView;
    @Bind(R.id.component_product_detail_former_price)
    CustomTextView mFormerPriceTextView;
    @Bind(R.id.component_product_detail_current_price)
    CustomTextView mCurrentPriceTextView;
    @Bind(R.id.component_product_detail_installment)
    CustomTextView mInstallmentTextView;
    @Bind(R.id.component_product_detail_price_rating_view)
    RatingView mRatingView;
    @Bind(R.id.component_product_detail_price_rating_text)
    CustomTextView mRatingText;

    public ProductDetailPriceView(Context context) {
        super(context);
        init(context);
    }

    public ProductDetailPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductDetailPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Adds listener
     *
     * @param listener
     */
    public void setListener(ProductDetailPriceViewListener listener) {
        mListener = listener;
    }

    /**
     * Sets up the view with useful information
     *
     * @param formerPrice
     * @param currentPrice
     * @param name
     * @param installment
     * @param rating
     * @param ratingText
     */
    public void setData(String formerPrice,
                        String currentPrice,
                        String name,
                        String installment,
                        int rating,
                        String ratingText) {
        // The order matters only for the price color: setupFormerPrice may recolor the current
        // price view, and setupCurrentPrice touches only its text and visibility, so that color
        // stays.
        setupName(name);
        setupFormerPrice(formerPrice);
        setupCurrentPrice(currentPrice);
        setupInstallment(installment);
        setupRating(rating);
        setupRatingText(ratingText);
    }

    /**
     * Handles the initial setup for the view
     *
     * @param context
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Attaching to this (true) makes the layout's views children of this RelativeLayout, which
        // ButterKnife.bind needs in order to find them.
        inflater.inflate(R.layout.component_product_detail_price,
                this,
                true);
        ButterKnife.bind(this);
        // A single listener instance serves both the stars and the text, so either tap reports the
        // same event with this view as the argument.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRatingClick(ProductDetailPriceView.this);
                }
            }
        };
        mRatingView.setOnClickListener(onClickListener);
        mRatingText.setOnClickListener(onClickListener);
    }

    /**
     * Sets up the installments text view
     *
     * @param installment
     */
    private void setupInstallment(String installment) {
        if (installment == null || installment.equals("")) {
            mInstallmentTextView.setVisibility(GONE);
        } else {
            mInstallmentTextView.setText(installment);
        }
    }

    /**
     * Sets up the current price text view
     *
     * @param currentPrice
     */
    private void setupCurrentPrice(String currentPrice) {
        if (currentPrice == null ||
                currentPrice.equals("")) {
            mCurrentPriceTextView.setVisibility(GONE);
        } else {
            mCurrentPriceTextView.setText(currentPrice);
        }
    }

    /**
     * Sets up the former price text view
     *
     * @param formerPrice
     */
    private void setupFormerPrice(String formerPrice) {
        // With no former price, the struck-through view is hidden and the current price is drawn
        // in color_gray_darkest instead.
        if (formerPrice == null || formerPrice.equals("")) {
            mFormerPriceTextView.setVisibility(GONE);
            mCurrentPriceTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_darkest));
        } else {
            mFormerPriceTextView.setText(formerPrice);
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint flags already set on the view and
            // only adds the line through the old price.
            mFormerPriceTextView.setPaintFlags(mFormerPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Sets up the name text view
     *
     * @param name
     */
    private void setupName(String name) {
        if (name == null || name.equals("")) {
            mNameTextView.setVisibility(GONE);
        } else {
            mNameTextView.setText(name);
        }
    }

    /**
     * Sets up the rating view
     *
     * @param rating
     */
    private void setupRating(int rating) {
        // The int goes straight to RatingView, with no range check in this class.
        mRatingView.setRating(rating);
    }

    private void setupRatingText(String ratingText) {
        if (ratingText == null || ratingText.equals("")) {
            mRatingText.setVisibility(GONE);
        } else {
            mRatingText.setText(ratingText);
        }
    }

    /**
     * Callback interface
     */
    public interface ProductDetailPriceViewListener {

        /**
         * Receives the view whose rating stars or rating text was tapped.
         */
        void onRatingClick(ProductDetailPriceView ratingView);

    }

}
