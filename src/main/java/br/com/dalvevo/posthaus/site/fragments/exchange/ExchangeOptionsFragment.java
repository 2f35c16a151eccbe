/*
 * Shows the exchange options of an exchange request and records the user's choice. When the view
 * is created it runs an auth request. On success it fills the adapter and footer from the request,
 * and on failure it sends the user to login. The footer button writes the selected option into the
 * request, then either passes the request to the host activity for the bank step or fetches
 * instructions through the exchange service and hands them to the host. The request lives in a
 * static field set by newInstance, and the host must implement ExchangeOptionsListener.
 */
package br.com.dalvevo.posthaus.site.fragments.exchange;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.models.commons.ExchangeOption;
import br.com.dalvevo.posthaus.site.models.requests.ExchangeRequest;
import br.com.dalvevo.posthaus.site.models.responses.company.CompanyInformationDetailedResponse;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ExchangeService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.CurrencyHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ExchangeOptionsFragment extends BaseExchangeOptionsFragment {
    //data
    static ExchangeRequest exchangeRequest;
    ExchangeService exchangeService = ServiceGenerator.createService(ExchangeService.class, "https://api.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

    //listener
    private ExchangeOptionsListener mListener;

    /**
     * The request goes into the static field rather than the fragment's arguments, so the most
     * recent call determines what every instance reads.
     */
    public static ExchangeOptionsFragment newInstance(ExchangeRequest exchangeRequestReturn) {
        exchangeRequest = exchangeRequestReturn;
        ExchangeOptionsFragment frag = new ExchangeOptionsFragment();
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before executeAuthRequest so the callback exists when the auth result arrives.
        mAuthCallback = new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(3);
                // A null request falls back to getData, which only repeats setVisibleView(3).
                if (exchangeRequest != null)
                    handleExchangeResponse(exchangeRequest);
                else
                    getData();
            }

            @Override
            public void onFailure(RetrofitError error) {
                goToLogin();
            }
        };
        UserHelper.getInstance(getActivity()).executeAuthRequest(mAuthCallback);
        if (drawerListener != null)
            drawerListener.setBackButtonActionBar();
        setHasOptionsMenu(true);
    }

    public void getData() {
        setVisibleView(3);
    }

    /**
     * Assumes getExchangeOptions() returns an array whenever getOrderExchanges() is non-null,
     * since the else branch reads its length directly.
     */
    private void handleExchangeResponse(ExchangeRequest exchangeRequest) {
        if (exchangeRequest.getOrderExchanges() == null) {
            setVisibleView(2);
            getPlaceholder().set(7, this);
        } else {
            setVisibleView(1);

            ArrayList<ExchangeOption> exchangeOptions = new ArrayList<>();
            // Null entries are skipped, so an array of [A, null, B] puts two options in the
            // adapter.
            for (int i = 0; i < exchangeRequest.getExchangeOptions().length; i++) {
                if (exchangeRequest.getExchangeOptions()[i] != null)
                    exchangeOptions.add(exchangeRequest.getExchangeOptions()[i]);
            }

            // The footer credit is product value plus freight, e.g. 120.0 + 15.5 = 135.5, which is
            // then formatted by CurrencyHelper.
            double totalValue = exchangeRequest.getTotalExchangeProductsValue() + exchangeRequest.getFreightValue();

            mAdapter.setData(exchangeOptions);
            mButton.setFooterLabelText(getString(R.string.component_exchange_credit_value));
            mButton.setFooterPriceText(CurrencyHelper.getCurrencyString(totalValue));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails fast at attach time with a message naming the activity, instead of
        // failing later at the first listener call.
        try {
            mListener = (ExchangeOptionsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement the correct interface");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Trocas e Devoluções");
    }

    @Override
    protected void loginCancelled() {
        // isAdded guards the getActivity() call, which would otherwise have no host activity to
        // pop the back stack from.
        if (isAdded())
            getActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void setResponseData(DeepLinkModel responseData) {

    }

    @Override
    public void onPlaceholderButtonClick() {
        super.onPlaceholderButtonClick();

        // The placeholder button leaves the exchange flow and replaces the drawer content with a
        // fresh home fragment.
        HomeFragment newFragment = HomeFragment.newInstance();
        replaceDrawerContentTransaction(newFragment);
    }

    @Override
    public void onFooterCallToActionButtonClick() {
        // The selection is stored before branching, so both the listener and the service receive
        // it.
        this.exchangeRequest.setExchangeOption(mAdapter.optionSelected);

        // option 3 goes on to the bank step; the others finish with the instructions list
        if (mAdapter.optionSelected == 3) {
            mListener.onNextBankClick(exchangeRequest);
        } else {
            // On success the host receives the list; on failure the error is shown through the
            // placeholder and the flow stays on this screen.
            exchangeService.listInstructions(this.exchangeRequest, new CancelableCallback<List<CompanyInformationDetailedResponse>>() {
                @Override
                public void onSuccess(List<CompanyInformationDetailedResponse> companyInformationDetailedResponses, Response response) {
                    mListener.onFinishExchange(companyInformationDetailedResponses);
                }

                @Override
                public void onFailure(RetrofitError error) {
                    handleErrorWithPlaceholder(error);
                }
            });
        }

    }

    /**
     * Contract the host activity must implement for the two outcomes of the footer button.
     */
    public interface ExchangeOptionsListener {

        public void onNextBankClick(ExchangeRequest exchangeRequest);

        public void onFinishExchange(List<CompanyInformationDetailedResponse> companies);
    }
}
