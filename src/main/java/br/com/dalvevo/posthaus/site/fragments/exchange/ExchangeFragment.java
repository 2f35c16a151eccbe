/*
 * Loads the customer's exchangeable order products and the list of exchange reasons once the user
 * token is confirmed, then shows either a product list or a placeholder. Both responses are kept
 * in fields, so a later successful auth callback reuses them instead of fetching again. When the
 * footer action is pressed, the adapter's selected items are copied into the cached response. That
 * response then goes through three server calls in a row: filtering to the selected orders,
 * verification, and processing. A successful result is handed to the host activity through
 * ExchangeListener, which onAttach requires the activity to implement.
 */
package br.com.dalvevo.posthaus.site.fragments.exchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.fragments.companyInformation.ContactUsFragment;
import br.com.dalvevo.posthaus.site.models.commons.ItemSelectedExchange;
import br.com.dalvevo.posthaus.site.models.presenters.ExchangeListPresenter;
import br.com.dalvevo.posthaus.site.models.requests.ExchangeRequest;
import br.com.dalvevo.posthaus.site.models.requests.ItemSelectedExchangeRequest;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.exchange.ExchangeOrderProductReasonResponse;
import br.com.dalvevo.posthaus.site.models.responses.exchange.ExchangeResponse;
import br.com.dalvevo.posthaus.site.models.view.ExchangeListModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ExchangeService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.CurrencyHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ExchangeFragment extends BaseExchangeFragment {

    /**
     * Set only when the processing call succeeds, right before it is passed to the listener.
     */
    ExchangeRequest exchangeRequest;
    /**
     * Each fragment instance builds its own service client, which sends the user token as
     * authorization.
     */
    ExchangeService exchangeService = ServiceGenerator.createService(ExchangeService.class, "https://ws.shop-backend.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    /**
     * Cached customer orders. The field is null until the first successful load and is reused by
     * the auth callback. The footer action overwrites its selected items, so it must be loaded
     * before that action runs.
     */
    ExchangeResponse exchangeResponse;

    /**
     * Cached exchange reasons, filled by getData and always passed to the adapter together with
     * the orders.
     */
    ExchangeOrderProductReasonResponse[] exchangeOrderProductReasonResponse;

    public static ExchangeFragment newInstance() {
        ExchangeFragment frag = new ExchangeFragment();
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A successful auth redraws from the cache only when both responses are already present.
        // If either is missing, both are requested again. A failed auth sends the user to login.
        mAuthCallback = new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(3);

                if (exchangeResponse != null && exchangeOrderProductReasonResponse != null) {
                    handleExchangeResponse(exchangeResponse, exchangeOrderProductReasonResponse);
                } else {
                    getData();
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                goToLogin();
            }
        };

        // The auth check runs on every view creation, so no data is loaded or shown before the
        // token is confirmed.
        UserHelper.getInstance(getActivity()).executeAuthRequest(mAuthCallback);

        // The drawer listener may be absent, in which case the action bar is left unchanged.
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }

        setHasOptionsMenu(true);
    }

    /**
     * Switches to view state 3 and fires both requests. Neither callback draws anything until the
     * other field is also filled.
     */
    public void getData() {

        setVisibleView(3);

        // The two requests run in parallel with no ordering; whichever answers last shows the
        // orders, so the adapter always gets the reasons with them.
        exchangeService.listExchangeOrderProductReasons(new CancelableCallback<ExchangeOrderProductReasonResponse[]>() {
            @Override
            public void onSuccess(ExchangeOrderProductReasonResponse[] exchangeOrderProductReasonResponses, Response response) {
                exchangeOrderProductReasonResponse = exchangeOrderProductReasonResponses;
                if (exchangeResponse != null) {
                    handleExchangeResponse(exchangeResponse, exchangeOrderProductReasonResponse);
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                // On failure of either request, the error goes to placeholder handling with a
                // retry that calls getData again, which re-fires both requests.
                handlerErrorWithSpecificPlaceholder(error, 0, () -> getData());
            }
        });

        exchangeService.listExchangeCustomerOrderProducts(new CancelableCallback<ExchangeResponse>() {
            @Override
            public void onSuccess(ExchangeResponse exchangeResponses, Response response) {
                exchangeResponse = exchangeResponses;
                if (exchangeOrderProductReasonResponse != null) {
                    handleExchangeResponse(exchangeResponses, exchangeOrderProductReasonResponse);
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerErrorWithSpecificPlaceholder(error, 0, () -> getData());
            }
        });
    }

    /**
     * The total is checked first, so a pending exchange hides the order list even if orders exist.
     * For example, a total of 35.5 selects placeholder 8 with 35.5 formatted as currency in its
     * message. A total of 0 with null orders selects placeholder 7, and with orders present shows
     * the list.
     */
    private void handleExchangeResponse(ExchangeResponse exchangeResponses, ExchangeOrderProductReasonResponse[] exchangeOrderProductReasonResponses) {

        // An exchange already in progress shows placeholder 8; no orders to exchange shows placeholder 7
        if (exchangeResponses.getTotalExchangeProductsValue() > 0) {
            setVisibleView(2);
            getPlaceholder().set(8, this);

            double totalValue = exchangeResponses.getTotalExchangeProductsValue();
            getPlaceholder().setPlaceholderMessage(getString(R.string.placeholder_exchange_order_open_message, CurrencyHelper.getCurrencyString(totalValue)));

        } else {

            if (exchangeResponse.getOrderExchanges() == null) {
                setVisibleView(2);
                getPlaceholder().set(7, this);
            } else {

                setVisibleView(1);
                // The presenter converts the raw response into the list model. The adapter
                // receives the orders and the reasons in a single call.
                ExchangeListModel exchangeListModel = ExchangeListPresenter.createExchangeListPresenterFromResponse(exchangeResponses);
                mAdapter.setData(exchangeListModel.getExchangesOrder(), exchangeOrderProductReasonResponses);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement ExchangeListener. Otherwise attaching fails with a
            // ClassCastException that names the activity.
            mListener = (ExchangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement the correct interface");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen-open analytics event is pushed on every resume, not only on first creation.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Trocas e Devolu\u00e7\u00f5es");
    }

    @Override
    protected void loginCancelled() {
        // getActivity is null once the fragment is detached, so the back stack is popped only
        // while it is added.
        if (isAdded()) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Assigned in onAttach and used only at the end of a successful footer submission.
     */
    ExchangeListener mListener;

    public interface ExchangeListener {
        void onNextOptionClick(ExchangeRequest exchangeRequest);
    }

    @Override
    public void onPlaceholderButtonClick() {
        super.onPlaceholderButtonClick();

        // From placeholder 8 the button returns to MainActivity, clearing the activities above it.
        // From placeholder 7 it opens the contact screen. Any other placeholder type gets only the
        // base behaviour.
        if (getPlaceholder().getPlaceHolderType() == 8) {
            Intent intentHome = new Intent(getContext(), MainActivity.class);
            intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentHome);
        } else if (getPlaceholder().getPlaceHolderType() == 7) {
            replaceActivityContentTransaction(ContactUsFragment.newInstance());
        }
    }

    /**
     * Deep link data is accepted but ignored by this screen.
     */
    @Override
    public void setResponseData(DeepLinkModel responseData) {
    }

    @Override
    public void onFooterCallToActionButtonClick() {

        // Replaces any earlier selection, so pressing the footer twice never duplicates items.
        // Each adapter selection is copied field by field into the cached response.
        exchangeResponse.setSelectedItems(new ArrayList<>());
        for (ItemSelectedExchangeRequest itemSelectedExchangeRequest : mAdapter.exchangeRequest.getSelectedItems()) {
            ItemSelectedExchange itemSelectedExchange = new ItemSelectedExchange();

            itemSelectedExchange.setLoteNumber(itemSelectedExchangeRequest.getLoteNumber());
            itemSelectedExchange.setSequence(itemSelectedExchangeRequest.getSequence());
            itemSelectedExchange.setProductCode(itemSelectedExchangeRequest.getProductCode());
            itemSelectedExchange.setItemNumber(itemSelectedExchangeRequest.getItemNumber());
            itemSelectedExchange.setReasonCode(itemSelectedExchangeRequest.getReasonCode());
            itemSelectedExchange.setQuantityExchange(itemSelectedExchangeRequest.getQuantityExchange());

            exchangeResponse.getSelectedItems().add(itemSelectedExchange);
        }

        // [0] holds a copy of the current exchange, [1] the orders reduced to the selected items
        final ExchangeResponse[] exchangeValidation = new ExchangeResponse[2];

        // Slot 0 is filled from the cached response's fields after the selection has been written
        // into it.
        exchangeValidation[0] = new ExchangeResponse();

        exchangeValidation[0].setExchangeOption(exchangeResponse.getExchangeOption());
        exchangeValidation[0].setOrderExchanges(exchangeResponse.getOrderExchanges());
        exchangeValidation[0].setSelectedItems(exchangeResponse.getSelectedItems());
        exchangeValidation[0].setFreightValue(exchangeResponse.getFreightValue());
        exchangeValidation[0].setTotalExchangeProductsValue(exchangeResponse.getTotalExchangeProductsValue());
        exchangeValidation[0].setMensageExchange(exchangeResponse.getMensageExchange());
        exchangeValidation[0].setMessageButton(exchangeResponse.getMessageButton());

        exchangeValidation[1] = new ExchangeResponse();
        // First call: the server returns the orders reduced to the selected items, and that result
        // is stored in slot 1 before verification.
        exchangeService.returnOnlySelectedOrdersWithItems(exchangeResponse, new CancelableCallback<ExchangeResponse>() {
            @Override
            public void onSuccess(ExchangeResponse exchangeResponse, Response response) {
                exchangeValidation[1] = exchangeResponse;

                // Second call: both slots are sent together, and the verified response replaces
                // slot 0.
                exchangeService.verifyExchangeOfExchange(exchangeValidation, new CancelableCallback<ExchangeResponse>() {
                    @Override
                    public void onSuccess(ExchangeResponse exchangeResponse, Response response) {
                        exchangeValidation[0] = exchangeResponse;

                        // A verification message takes priority. It is shown in a dialog and the
                        // list is redrawn from the verified response, so the user stays on this
                        // screen. With no message and no filtered orders, nothing further happens.
                        if (exchangeValidation[0].getMensageExchange() != null) {
                            AlertDialog alertDialog = AlertDialogBuilderFactory.getBuilder(getContext()).setMessage(exchangeValidation[0].getMensageExchange()).setPositiveButton(R.string.ok, null).create();
                            alertDialog.show();

                            ExchangeListModel exchangeListModel = ExchangeListPresenter.createExchangeListPresenterFromResponse(exchangeValidation[0]);

                            mAdapter.setData(exchangeListModel.getExchangesOrder(), exchangeOrderProductReasonResponse);

                        } else if (exchangeValidation[1].getOrderExchanges() != null && exchangeValidation[1].getOrderExchanges().size() > 0) {
                            // Third call: only the filtered orders in slot 1 are processed into
                            // the request that the next step receives.
                            exchangeService.processOrderProductExchangeForRequest(exchangeValidation[1], new CancelableCallback<ExchangeRequest>() {
                                @Override
                                public void onSuccess(ExchangeRequest exchangeRequestReturn, Response response) {
                                    exchangeRequest = exchangeRequestReturn;
                                    mListener.onNextOptionClick(exchangeRequest);
                                }

                                @Override
                                public void onFailure(RetrofitError error) {
                                    // A failure at any of the three stages shows the error
                                    // placeholder. Its retry reloads the list through getData
                                    // rather than resubmitting the selection.
                                    handlerErrorWithSpecificPlaceholder(error, 0, () -> getData());
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(RetrofitError error) {
                        handlerErrorWithSpecificPlaceholder(error, 0, () -> getData());
                    }
                });
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerErrorWithSpecificPlaceholder(error, 0, () -> getData());
            }
        });
    }
}
