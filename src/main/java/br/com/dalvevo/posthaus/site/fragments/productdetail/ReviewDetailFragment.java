/*
 * Shows the reviews held by the shared product presenter in a recycler view and loads more pages
 * as the list nears its end. The adapter calls back in two cases. Reaching the next-request point
 * asks the product service for the page after mCurrentPage and stores it in the presenter. Tapping
 * write a review pushes the create fragment with the same presenter. Paging state lives in
 * mCurrentPage, mTotalPages, mTotalReviews and mLoading, which are read from each page's
 * pagination.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.ReviewDetailAdapter;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.models.presenters.ProductDetailPresenter;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductDetailsResponse;
import br.com.dalvevo.posthaus.site.models.responses.product.ProductReviewListResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ProductService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.ReviewRecyclerItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * All the reviews of a product: the summary, the "write a review" button and the reviews, a page
 * at a time. It shares the product page's presenter, which already holds the pages loaded so far.
 */
public class ReviewDetailFragment extends BaseFragment implements ReviewDetailAdapter.ReviewRecyclerViewAdapterListener {

    @Bind(R.id.fragment_review_detail_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set only through newInstance and shared with the product page and the create fragment;
     * onViewCreated needs it non-null.
     */
    ProductDetailPresenter mPresenter;
    private ReviewDetailAdapter mAdapter;
    private ProductService mProductService = ServiceGenerator.createService(ProductService.class, "https://api.store.example", ServiceGenerator.AuthorizationMethod.AUTO);
    /**
     * Last page loaded, 0 until a pagination is read; the next request asks for this number plus
     * one.
     */
    private int mCurrentPage;
    /**
     * Starts at 1 so that, with no pagination read yet, 0 < 1 still shows the loading row and
     * allows asking for page 1.
     */
    private int mTotalPages = 1;
    private int mTotalReviews;
    /**
     * True while a page request is out, so repeated end-of-list callbacks send only one request.
     */
    private boolean mLoading;

    public static ReviewDetailFragment newInstance(ProductDetailPresenter presenter) {
        ReviewDetailFragment fragment = new ReviewDetailFragment();
        fragment.mPresenter = presenter;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_review_detail, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }
        setHasOptionsMenu(true);
        // The product's review count is the fallback when the presenter has no page with
        // pagination; readPagination overwrites it otherwise.
        mTotalReviews = mPresenter.getProductDetailsResponse().getReviewsAmount();
        // The pages the product page loaded are already in the presenter; paging goes on after them.
        readPagination(mPresenter.getProductReviewListResponse());
        mAdapter = new ReviewDetailAdapter(getContext(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ReviewRecyclerItemDecoration(getContext()));
        showReviews();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void readPagination(ProductReviewListResponse page) {
        // A missing page or pagination leaves the previous values, so paging then neither moves on
        // nor ends.
        if (page != null && page.getPagination() != null) {
            mCurrentPage = page.getPagination().getCurrentPage();
            mTotalPages = page.getPagination().getTotalPages();
            mTotalReviews = page.getPagination().getTotalReviews();
        }
    }

    private void showReviews() {
        ProductDetailsResponse product = mPresenter.getProductDetailsResponse();
        // The loading row shows while pages remain: with page 2 of 5 loaded it shows, and with
        // page 5 of 5 it is hidden.
        mAdapter.setShowLoading(mCurrentPage < mTotalPages);
        // The adapter is fed from the presenter, which setReviews has updated, rather than from
        // the page just received.
        mAdapter.setData(mPresenter.getRatingItems(), product.getReviewsSummary(), product.getReviewsGrade(), mTotalReviews);
    }

    /**
     * Asks for the next page unless one is on its way or the last one is in.
     */
    @Override
    public void onReviewsReachNextRequestPoint() {
        // Example: with mCurrentPage 3 and mTotalPages 3 no request is sent; with 2 and 3, page 3
        // is asked for.
        if (mLoading || mCurrentPage >= mTotalPages) {
            return;
        }
        mLoading = true;
        String code = String.valueOf(mPresenter.getProductDetailsResponse().getCode());
        mProductService.listReviews(code, mCurrentPage + 1, null, new CancelableCallback<ProductReviewListResponse>() {
            @Override
            public void onSuccess(ProductReviewListResponse page, Response response) {
                // mLoading is cleared on both outcomes so a later scroll can try again.
                mLoading = false;
                // The order matters: the presenter takes the page and readPagination moves
                // mCurrentPage on before showReviews reads both.
                mPresenter.setReviews(page);
                readPagination(page);
                // The answer can come after onDestroyView has unbound the list; the page is still
                // stored in the presenter.
                if (mRecyclerView != null) {
                    showReviews();
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                mLoading = false;
                handlerError(error);
            }
        });
    }

    @Override
    public void onWriteReviewButtonClick() {
        // The create fragment gets this same presenter, so its review is sent for this product.
        addDrawerContentTransaction(ReviewCreateFragment.newInstance(mPresenter), true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Detalhe do produto - Avaliações");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null, and the mRecyclerView check in the page callback
        // relies on that.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        if (drawerListener != null) {
            // Restores the drawer action bar that onViewCreated swapped for the back arrow.
            drawerListener.setDrawerActionBar();
        }
        super.onDetach();
    }
}
