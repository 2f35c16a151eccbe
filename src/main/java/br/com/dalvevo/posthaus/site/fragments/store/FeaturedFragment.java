/*
 * Shows a list of featured store entries, either news or promotions, and opens a product list when
 * an entry is tapped. The data arrives in one of two ways. A deep link passed in through
 * setResponseData before onCreate supplies the list itself and picks the title. Otherwise the
 * fragment arguments choose which list to request from the store service. onViewCreated then
 * either reuses the list already held or starts the request, and the callback fills the adapter
 * inherited from the base class.
 */
package br.com.dalvevo.posthaus.site.fragments.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.fragments.productList.ProductListFragment;
import br.com.dalvevo.posthaus.site.models.commons.Filter;
import br.com.dalvevo.posthaus.site.models.mappers.FeaturedVisitableFactory;
import br.com.dalvevo.posthaus.site.models.requests.ProductListRequestMapper;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkListModel;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.store.FeaturedResponse;
import br.com.dalvevo.posthaus.site.models.view.FeaturedEnum;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.StoreService;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

@FragmentWithArgs
public class FeaturedFragment extends BaseFeaturedFragment {

    /**
     * Held only between setResponseData and onCreate, because setupFragmentData clears it after
     * reading it.
     */
    private DeepLinkModel deepLinkModel;

    private StoreService storeService;

    @Arg
    FeaturedEnum featuredType;

    @Arg
    int title;

    private List<FeaturedResponse> featuredList;


    public FeaturedFragment() {
        // The service is built once per instance in the constructor, so it exists before any
        // lifecycle method runs.
        storeService = ServiceGenerator.createService(StoreService.class, "https://ws.storefront.example", ServiceGenerator.AuthorizationMethod.AUTO);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // title is a string resource id, set either by argument injection or by the deep-link
        // branch; resolving it here sets the action bar again each time the fragment resumes.
        setActionBarTitle(getString(title));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupBackButton();

        // A null list means no deep-link data was supplied, so the list must be requested;
        // otherwise items are built directly from the held list with no network call.
        if (featuredList == null) {
            fetchFeaturedList();
        }
        else {
            adapter.setData(FeaturedVisitableFactory.make(featuredList));
        }
    }

    private void setupFragmentData() {
        if (deepLinkModel != null) {
            // The cast assumes the deep-link model delivered here is a list model; any other
            // subtype throws ClassCastException.
            featuredList = ((DeepLinkListModel) deepLinkModel).getObjects();
            // Code 600 picks the promotion title, and any other code picks the news title.
            title = (deepLinkModel.getDeepLinkCode() == 600) ? R.string.fragment_featured_promotion_title : R.string.fragment_featured_news_title;
            // Cleared so it is read only once; a later onCreate on this instance falls through to
            // argument injection unless setResponseData is called again.
            deepLinkModel = null;
        }
        else {
            // Fills featuredType and title from the arguments bundle; the deep-link branch leaves
            // featuredType unset and relies on featuredList being non-null so fetchFeaturedList is
            // not reached.
            FragmentArgs.inject(this);
        }
    }

    private void setupBackButton() {
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }
        setHasOptionsMenu(true);
    }

    private void fetchFeaturedList() {
        setVisibleView(3);

        // NEWS requests news and every other FeaturedEnum value requests promotions; the equals
        // call throws if featuredType is null.
        if (featuredType.equals(FeaturedEnum.NEWS)) {
            storeService.listNews(getFeaturedCallback());
        }
        else {
            storeService.listPromotions(getFeaturedCallback());
        }
    }

    /**
     * Each call returns a new callback. On success the result replaces the adapter data, and on
     * failure the base class's placeholder handling takes over. The received list is not stored in
     * featuredList, so a recreated view requests it again.
     */
    public CancelableCallback<List<FeaturedResponse>> getFeaturedCallback() {
        return new CancelableCallback<List<FeaturedResponse>>() {
            @Override
            public void onSuccess(List<FeaturedResponse> featuredResponse, Response response) {
                setVisibleView(1);
                adapter.setData(FeaturedVisitableFactory.make(featuredResponse));
            }

            @Override
            public void onFailure(RetrofitError error) {
                handleErrorWithPlaceholder(error);
            }
        };
    }

    @Override
    public void onFeaturedListItemClick(Filter filter) {
        // A tapped entry carries a Filter, which is mapped to a product-list request and shown by
        // replacing the drawer content.
        ProductListRequestMapper productListRequestMapper = new ProductListRequestMapper(filter);
        ProductListFragment productListFragment = ProductListFragment.newInstance(productListRequestMapper.make());
        replaceDrawerContentTransaction(productListFragment);
    }

    @Override
    public void setResponseData(DeepLinkModel responseData) {
        deepLinkModel = responseData;
    }
}
