/*
 * Base screen for reviewing an order. It inflates the review layout, binds its views, wires the
 * send button to the subclass's sendReview and gives the comment keyboard a done action.
 * Subclasses pass the order's products to setOrderItems, which fills the product container with
 * one ReviewListItem per product after a short delay.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.MultilineRadioGroup;
import br.com.dalvevo.posthaus.site.components.ReviewListItem;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.models.responses.user.OrderReviewResponse;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public abstract class BaseOrderReviewFragment extends BaseFragment {

    @Bind(R.id.fragment_order_review_product_container)
    LinearLayout mProductContainer;

    @Bind(R.id.fragment_order_review_send_review)
    CustomButton mSendReviewButton;

    @Bind(R.id.fragment_order_review_posthaus)
    MultilineRadioGroup mRecommendPosthaus;

    @Bind(R.id.fragment_order_review_posthaus_comment)
    CustomLabelEditTextCaption mPosthausComment;

    @Bind(R.id.fragment_order_review_required_field)
    CustomTextView mRequiredField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_order_review, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSendReviewListener();
        // The comment field's soft keyboard offers a done action.
        mPosthausComment.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * mProductContainer must already be bound when this is called, because postDelayed is invoked
     * on it before any null check.
     */
    protected void setOrderItems(ArrayList<OrderReviewResponse> orderItems) {
        // The fill runs 100 ms later on the UI thread, and the view may be unbound in between. The
        // runnable therefore rechecks mProductContainer and silently ignores a null orderItems.
        mProductContainer.postDelayed(() -> {
            if (orderItems == null || mProductContainer == null) {
                return;
            }

            // Clearing first makes repeated calls replace the list rather than add to it. For
            // example, a call with three products followed by a call with two shows two items, and
            // an empty list leaves the container empty.
            mProductContainer.removeAllViews();

            for (OrderReviewResponse product : orderItems) {
                // A new ReviewListItem is built from the activity at the time the runnable runs.
                ReviewListItem item = new ReviewListItem(getActivity());
                item.setData(product);
                mProductContainer.addView(item);
            }
        }, 100);
    }

    private void setupSendReviewListener() {
        mSendReviewButton.setOnClickListener(v -> sendReview());
    }

    /**
     * Runs on every click of the send button.
     */
    protected abstract void sendReview();
}
