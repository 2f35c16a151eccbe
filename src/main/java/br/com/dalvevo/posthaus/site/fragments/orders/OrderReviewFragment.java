/*
 * Loads the items of one order for review and sends the customer's review back to the user web
 * service. The lot, sequential and order numbers come from the fragment arguments; FragmentArgs
 * injects them in onViewCreated, and only then does the item request run. Both the item request
 * and the review submit switch the screen to view 3 while they run. A failed request switches to
 * view 1 and shows a snackbar. The review is read from view fields the base class holds: the
 * product container's children, the recommendation radio group and the comment field. A successful
 * submit closes the activity with RESULT_OK.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.ReviewListItem;
import br.com.dalvevo.posthaus.site.models.requests.OrderReviewRequest;
import br.com.dalvevo.posthaus.site.models.requests.ProductReviewRequest;
import br.com.dalvevo.posthaus.site.models.responses.user.OrderReviewResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@FragmentWithArgs
public class OrderReviewFragment extends BaseOrderReviewFragment {

    /**
     * Only the action bar title uses this; both requests identify the order by lotNumber and
     * sequentialOrderNumber.
     */
    @Arg
    long orderNumber;

    @Arg
    int sequentialOrderNumber;

    @Arg
    int lotNumber;

    /**
     * The service is built at field initialization and authorizes with the user token.
     */
    private UserService mUserService = ServiceGenerator.createService(UserService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before fetchOrderItems, which reads lotNumber and sequentialOrderNumber;
        // without injection both stay at the int default of 0.
        FragmentArgs.inject(this);
        fetchOrderItems();
    }

    private void fetchOrderItems() {
        // show the loading view while the request runs
        setVisibleView(3);
        mUserService.orderReview(lotNumber, sequentialOrderNumber, getOrderReviewCallback());
    }

    /**
     * Each call creates a new callback. On success it switches to view 1 and hands the list to the
     * base class through setOrderItems. On failure it uses getErrorMessage and falls back to the
     * generic error string when that is null or empty.
     */
    private Callback<ArrayList<OrderReviewResponse>> getOrderReviewCallback() {
        return new CancelableCallback<ArrayList<OrderReviewResponse>>() {
            @Override
            public void onSuccess(ArrayList<OrderReviewResponse> orderReviewResponse, Response response) {
                setVisibleView(1);
                setOrderItems(orderReviewResponse);
            }

            @Override
            public void onFailure(RetrofitError error) {
                setVisibleView(1);
                String message = getErrorMessage(error);

                if (message == null || message.isEmpty())
                    message = getActivity().getString(R.string.request_simple_error_message);

                showSnackBarMessage(1, message);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the screen-open event on every resume, not just the first.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Avaliação Pedido");
        setActionBarTitle(getString(R.string.activity_review_order_title, orderNumber));
    }

    @Override
    protected void sendReview() {
        // When no grade is chosen, nothing is sent and the required-field marker stays visible.
        if (!requiredFieldOk())
            return;

        OrderReviewRequest orr = new OrderReviewRequest();
        orr.setLotNumber(lotNumber);
        orr.setSequentialOrderNumber(sequentialOrderNumber);
        orr.setProductReviews(getProductsReview());
        orr.setReviewOrderGrade(getReviewOrderGrade());
        orr.setReviewComment(getReviewComment());
        setVisibleView(3);
        mUserService.sendOrderReview(orr, getReviewCallback());
    }

    /**
     * Only the order grade is required; product reviews and the comment are sent as they are, even
     * if empty.
     */
    private boolean requiredFieldOk() {
        boolean valid = false;

        if (getReviewOrderGrade() != null) {
            mRequiredField.setVisibility(View.GONE);
            valid = true;
        } else {
            mRequiredField.setVisibility(View.VISIBLE);
        }

        return valid;
    }

    private Callback<Void> getReviewCallback() {
        return new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                // The activity that launched this one receives RESULT_OK, and this screen closes.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onFailure(RetrofitError error) {
                // Returns to view 1 so the filled-in review stays on screen and can be sent again.
                setVisibleView(1);
                String message = getErrorMessage(error);

                if (message == null || message.isEmpty())
                    message = getActivity().getString(R.string.request_simple_error_message);

                showSnackBarMessage(1, message);
            }
        };
    }

    /**
     * Every child of mProductContainer must be a ReviewListItem, or the cast throws. Reviews keep
     * the children's order.
     */
    private ArrayList<ProductReviewRequest> getProductsReview() {
        int count = mProductContainer.getChildCount();
        ArrayList<ProductReviewRequest> prr = new ArrayList<>(count);
        ReviewListItem eli;

        for (int i = 0; i < count; i++) {
            eli = (ReviewListItem) mProductContainer.getChildAt(i);
            prr.add(eli.getReview());
        }

        return prr;
    }

    private String getReviewComment() {
        return mPosthausComment.getText();
    }

    /**
     * The grade is the 1-based position of the checked button among all children of the group;
     * with the third child checked it is 3. When nothing is checked, the id is -1, findViewById
     * returns null and the grade is null.
     */
    private Integer getReviewOrderGrade() {
        int radioButtonID = mRecommendPosthaus.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) mRecommendPosthaus.findViewById(radioButtonID);
        return radioButton != null ? mRecommendPosthaus.indexOfChild(radioButton) + 1 : null;
    }
}
