/*
 * Overrides the send and validation hooks of the base review form. A send first runs the user's
 * auth request, and only its success posts the review to the product service, with the product
 * code taken from the shared presenter. While the post is out, the loader view replaces the form.
 * A success shows a message and returns to the previous drawer content. Leaving the screen puts
 * the drawer action bar back.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomSnackBar;
import br.com.dalvevo.posthaus.site.models.presenters.ProductDetailPresenter;
import br.com.dalvevo.posthaus.site.models.requests.ReviewAddRequest;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ProductService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Writes a review of the product: stars and a comment, sent once the customer is logged in (the
 * login screen opens first when needed). A field that fails validation is told in a snackbar.
 */
public class ReviewCreateFragment extends BaseReviewCreateFragment {

    /**
     * Set only through newInstance; sendReview reads the product code from it, so it must hold
     * loaded product details by then.
     */
    ProductDetailPresenter mPresenter;
    /**
     * Uses the user token authorization, which is the one the review request is sent with.
     */
    private ProductService mProductService = ServiceGenerator.createService(ProductService.class, "https://api.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

    public static ReviewCreateFragment newInstance(ProductDetailPresenter presenter) {
        ReviewCreateFragment fragment = new ReviewCreateFragment();
        fragment.mPresenter = presenter;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }
        setHasOptionsMenu(true);
    }

    /**
     * The review needs a login: a valid or renewed one sends it at once, otherwise the login screen
     * opens and BaseFragment runs this callback again after it.
     */
    @Override
    protected void onSendButtonClick(final int rate, final String comments) {
        // Both values are final so the callback still has them when it runs later, which can be
        // after a login.
        mAuthCallback = new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                sendReview(rate, comments);
            }

            @Override
            public void onFailure(RetrofitError error) {
                goToLogin();
            }
        };
        UserHelper.getInstance(getActivity()).executeAuthRequest(mAuthCallback);
    }

    private void sendReview(int rate, String comments) {
        // The loader view covers the form while the request is out, and success puts the content
        // view back.
        setVisibleView(VISIBLE_VIEW_BLOCKING_LOADER);
        ReviewAddRequest request = new ReviewAddRequest(mPresenter.getProductDetailsResponse().getCode(), rate, comments);
        mProductService.addReview(request, new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                // The answer can come after the fragment has left its activity, and getString and
                // the drawer calls need it attached, so such a result is dropped.
                if (!isAdded()) {
                    return;
                }
                setVisibleView(VISIBLE_VIEW_CONTENT);
                handlerSucessMessage(getString(R.string.fragment_review_create_success_message));
                replaceDrawerContentWithPrevious();
            }

            @Override
            public void onFailure(RetrofitError error) {
                // The failed request is handed to the base fragment's error handler.
                handlerError(error);
            }
        });
    }

    @Override
    protected void onValidationFail(int field) {
        // Any field other than the rating gets the comment-required message.
        int message = field == VALIDATION_FAIL_RATING
                ? R.string.fragment_review_create_rating_required
                : R.string.fragment_review_create_comment_required;
        showSnackBarMessage(CustomSnackBar.CUSTOM_SNACK_BAR_STYLE_ALERT, message);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The form shows no menu items at all, whichever ones the activity added.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Detalhe do produto - Escrever avaliação");
    }

    @Override
    public void onDetach() {
        // Restores the drawer action bar that onViewCreated swapped for the back arrow, before the
        // base class detaches.
        if (drawerListener != null) {
            drawerListener.setDrawerActionBar();
        }
        super.onDetach();
    }
}
