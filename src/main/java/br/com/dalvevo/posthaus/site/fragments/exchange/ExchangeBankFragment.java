/*
 * Concrete bank-account step of the exchange flow. newInstance stores the exchange request in a
 * static field, and onViewCreated runs an auth request. After a successful login,
 * handleExchangeResponse shows the credit total and loads the bank list from ExchangeService. A
 * failed login goes to the login screen. On submit, the validated form is copied into a
 * ClientExchangeProductsBankAccount and attached to the request. The request is sent to
 * listInstructions, and the resulting instructions are handed to the hosting activity through
 * ExchangeBankListener. The loaded bank list drives both the forgot-bank chooser dialog and
 * runVerifyBankCode.
 */
package br.com.dalvevo.posthaus.site.fragments.exchange;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.fragments.home.HomeFragment;
import br.com.dalvevo.posthaus.site.models.commons.ClientExchangeProductsBankAccount;
import br.com.dalvevo.posthaus.site.models.requests.ExchangeRequest;
import br.com.dalvevo.posthaus.site.models.responses.company.CompanyInformationDetailedResponse;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.view.Validatable;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.ExchangeService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.BankHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.CurrencyHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.FormValidatorHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.GetRelativeSpaceHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ExchangeBankFragment extends BaseExchangeBankFragment{
    /**
     * Static, so it is shared by all instances, and each call to newInstance replaces it.
     */
    static ExchangeRequest exchangeRequest;
    /**
     * Stays null until listBanks succeeds; runVerifyBankCode skips its check until then.
     */
    private List<String> banks;
    /**
     * Set in onAttach from the hosting activity.
     */
    private ExchangeBankListener mListener;
    /**
     * Built when the instance is created, using the user's token for authorization.
     */
    ExchangeService exchangeService = ServiceGenerator.createService(ExchangeService.class, "https://ws.exchange-api.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

    public static ExchangeBankFragment newInstance(ExchangeRequest exchangeRequestReturn){
        exchangeRequest = exchangeRequestReturn;
        ExchangeBankFragment frag = new ExchangeBankFragment();
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mAuthCallback is inherited. The flow continues only once the user is authenticated; on
        // failure the user is sent to login.
        mAuthCallback = new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                setVisibleView(3);

                //Verify exchange Request
                if(exchangeRequest != null){
                    // With no request supplied, getData only switches the visible view and no bank
                    // list is loaded.
                    handleExchangeResponse(exchangeRequest);
                } else {
                    getData();
                }

            }

            @Override
            public void onFailure(RetrofitError error) {
                goToLogin();
            }
        };

        UserHelper.getInstance(getActivity()).executeAuthRequest(mAuthCallback);

        if(drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }

        focusOnFirstField();

        setHasOptionsMenu(true);
    }

    public void getData(){
        setVisibleView(3);
    }

    private void handleExchangeResponse(ExchangeRequest exchangeRequest){
        // A request without order exchanges shows a placeholder and stops before any price or bank
        // loading.
        if(exchangeRequest.getOrderExchanges() == null){
            setVisibleView(2);
            getPlaceholder().set(7, this);
            return;
        }

        setVisibleView(1);

        // Credit total is product value plus freight; for example, 100.0 + 15.5 gives 115.5,
        // formatted by CurrencyHelper.
        double price = exchangeRequest.getTotalExchangeProductsValue() + exchangeRequest.getFreightValue();

        mButton.setFooterLabelText(getString(R.string.component_exchange_credit_value));
        mButton.setFooterPriceText(CurrencyHelper.getCurrencyString(price));

        //call service
        exchangeService.listBanks(new CancelableCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> bankResponses, Response response) {
                // Keeps the raw list; runVerifyBankCode and the chooser dialog both read it.
                banks = bankResponses;
                setVisibleView(1);
            }
            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    @Override
    protected void loginCancelled() {
        // The fragment may already be detached when login is cancelled, and then getActivity() is
        // null.
        if(isAdded()) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onPlaceholderButtonClick() {
        super.onPlaceholderButtonClick();
        replaceDrawerContentTransaction(HomeFragment.newInstance());
    }

    @Override
    public void setResponseData(DeepLinkModel responseData) {

    }

    @Override
    public void onFooterCallToActionButtonClick() {
        // Submission only happens when every field in getFieldsToValidate passes; otherwise the
        // form scrolls to the first invalid field.
        List<Validatable> invalidFields = FormValidatorHelper.getInvalidFields(getFieldsToValidate());

        if(invalidFields.size() == 0) {

            clientExchangeProductsBankAccount = new ClientExchangeProductsBankAccount();
            // Bank, branch and account are parsed as int. The account digit and holder name are
            // kept as text.
            clientExchangeProductsBankAccount.setBankCode(Integer.parseInt(mNumberBank.getText()));
            clientExchangeProductsBankAccount.setAgencyNumberWithouDigit(Integer.parseInt(mBranch.getText()));
            clientExchangeProductsBankAccount.setAccountNumberWithoutDigit(Integer.parseInt(mAccount.getText()));
            clientExchangeProductsBankAccount.setAccountDigit(mAccountDig.getText());
            clientExchangeProductsBankAccount.setHolderName(mName.getText());
            // The CPF is read without its formatting and stored as a long. Its 11 digits can
            // exceed the int maximum of 2,147,483,647.
            clientExchangeProductsBankAccount.setCpf(Long.parseLong(mCPF.getCleanText()));

            // The request is the static one set by newInstance, and it carries the bank account to
            // the service.
            exchangeRequest.setClientBankAccount(clientExchangeProductsBankAccount);

            exchangeService.listInstructions(exchangeRequest, new CancelableCallback<List<CompanyInformationDetailedResponse>>() {
                @Override
                public void onSuccess(List<CompanyInformationDetailedResponse> companyInformationDetailedResponses, Response response) {
                    // The instruction list goes to the hosting activity, which handles the next
                    // screen.
                    mListener.onFinishBankExchange(companyInformationDetailedResponses);
                }
                @Override
                public void onFailure(RetrofitError error) {
                    handleErrorWithPlaceholder(error);
                }
            });
        }else {
            final View viewToScroll = invalidFields.get(0).getView();

            // The scroll is posted rather than run right away, so it happens on a later pass of
            // the view's message queue. The offset is the field's top relative to the scroll view.
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int distanceToScroll = GetRelativeSpaceHelper.getTopToParent(viewToScroll, mScrollView);
                    mScrollView.smoothScrollTo(0, distanceToScroll);
                }
            }, 1);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try{
            // The hosting activity has to implement ExchangeBankListener. If it does not, the
            // exception is rethrown with a message naming the activity.
            mListener = (ExchangeBankListener) activity;
        }catch (ClassCastException cce){
            throw new ClassCastException(activity.toString() + " must implement the correct interface");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Trocas e Devolu\u00e7\u00f5es");
    }

    @Override
    public void onForgotBankDialogPositiveDismissed(String bankName) {
        // Opens the bank chooser using whatever list listBanks has loaded so far.
        getForgotBankHelper().showChooseBankDialog(getContext(), banks);
    }

    @Override
    public void onBankSelected(String bankCode) {
        // Putting the chosen code into the bank-number field lets the user skip typing it.
        mNumberBank.setText(bankCode);
    }


    @Override
    protected void runVerifyBankCode(String bankCode) {

        // An empty code, or one typed before the bank list has loaded, is not checked.
        if (bankCode.length() > 0 && banks != null) {
            boolean exist = false;
            for(String bank : banks) {
                // Each entry's code is the part before its first "#".
                String code = bank.substring(0, bank.indexOf("#"));
                // The match is a substring test, so typing "41" matches a code of "341". Any match
                // among all entries counts as found.
                if (code.contains(bankCode)) {
                    exist = true;
                }
            }
            // If no entry matches, BankHelper reports the failure on the bank-number field.
            if(!exist)
                BankHelper.getInstance().handleWithFailEvent(mNumberBank);
        }
    }

    /**
     * Implemented by the host activity to receive the instructions returned after the bank form is
     * submitted.
     */
    public interface ExchangeBankListener {
        void onFinishBankExchange(List<CompanyInformationDetailedResponse> response);
    }
}
