/*
 * Reuses the sign-up form both to create a user and to edit a logged-in one, and fills address
 * fields from CEP lookups. onViewCreated switches to edit mode when a user is logged in: it clears
 * createUser, hides every form view not in the show list, disables CPF and birthdate, and rewires
 * keyboard navigation. getFieldsToValidate then narrows validation to the fields still editable.
 * The view lists are built lazily and cached, so the createUser value at their first use decides
 * their contents. Address lookups go through addressService and report failures through
 * handlerError.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.fragments.signup.BaseSignUpFragment;
import br.com.dalvevo.posthaus.site.models.requests.CepRequest;
import br.com.dalvevo.posthaus.site.models.responses.address.CepResponse;
import br.com.dalvevo.posthaus.site.models.view.Validatable;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.AddressService;
import br.com.dalvevo.posthaus.site.utils.Helpers.CEPHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.ForgotCEPButtonHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.PresentationHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseUserDataFragment extends BaseSignUpFragment implements ForgotCEPButtonHelper.ForgotCepListener {

    private static final String BASE_USER_DATA_FRAGMENT_TAG = BaseUserDataFragment.class.getName();

    /**
     * Built once per fragment instance at construction, with AUTO authorization; both CEP searches
     * below share it.
     */
    AddressService addressService = ServiceGenerator.createService(AddressService.class, "https://ws.shopservice.example", ServiceGenerator.AuthorizationMethod.AUTO);

    /**
     * True means sign-up mode. onViewCreated sets it to false for a logged-in user, and
     * getViewsToShow and getFieldsToValidate read it.
     */
    protected boolean createUser = true;

    /**
     * Built lazily by the getters below and kept for the fragment's lifetime; nothing shown here
     * resets them.
     */
    private ArrayList<View> allViews;
    private ArrayList<View> viewsToDisable;
    private ArrayList<View> viewsToShow;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (UserHelper.getInstance(getActivity()).isLogged()) {
            // Must be cleared before hideViews, because hideViews makes the first call to
            // getViewsToShow, which reads createUser once and caches the result. The password
            // field is then left out of the shown views.
            createUser = false;
            hideViews();
            disableViews();
            fixReturnKeyForEditState();
        }
        getSaveButton().setText(R.string.save);
    }

    private void hideViews() {
        // Each of the 21 views in getAllViews ends up VISIBLE or GONE. For example, getCep() is
        // not in the show list, so the whole address block is removed from the layout in edit
        // mode.
        for (View v : getAllViews()) {
            boolean shouldShow = getViewsToShow().contains(v);
            v.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    private void disableViews() {
        for (View v : getAllViews()) {
            // Every view stays enabled except CPF and birthdate.
            v.setEnabled(!getViewsToDisable().contains(v));
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void fixReturnKeyForEditState() {
        // With CPF and birthdate disabled, focus moves from the full name directly to the gender
        // picker, and the cell phone field shows Done instead of moving on.
        getFullNameEditText().setNextFocusDownId(R.id.fragment_signup_gender_custom_picker);
        getCellPhoneEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /*start of autocomplete zone*/

    @Override
    public void onForgotCEPDialogPositiveDismissed(String mAddressText, String city, String state) {
        CepRequest cepRequest = new CepRequest();
        cepRequest.setStreet(mAddressText);
        cepRequest.setCity(city);
        cepRequest.setState(state);
        setVisibleView(3);
        // Searches by street, city and state instead of by CEP; on success the results are handed
        // to a dialog so the user can pick one.
        addressService.searchCep(cepRequest, new CancelableCallback<List<CepResponse>>() {
            @Override
            public void onSuccess(List<CepResponse> cepResponses, Response response) {
                setVisibleView(1);
                getForgotPasswordHelper().showChooseCEPDialog(getContext(), cepResponses);
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    @Override
    public void onCepSelected(String cep) {
        // The field shows the formatted CEP, while the autocomplete request receives the raw value
        // passed in.
        getCep().setText(PresentationHelper.formatCep(cep));
        runAutocompleteWithCep(cep);
    }

    protected void runAutocompleteWithCep(String cep) {
        CepRequest cepRequest = new CepRequest();
        // An empty CEP sends no request and leaves the fields untouched.
        if (cep.length() > 0) {
            cepRequest.setZipCode(cep);
            setVisibleView(3);
            addressService.searchCep(cepRequest, new CancelableCallback<List<CepResponse>>() {
                @Override
                public void onSuccess(List<CepResponse> cepResponse, Response response) {
                    // Only the first result is used to fill city, street, neighborhood and state.
                    getCity().setText(cepResponse.get(0).getCity());
                    getAddress().setText(cepResponse.get(0).getStreet());
                    getNeighborhood().setText(cepResponse.get(0).getNeighborhood());
                    getState().setText(cepResponse.get(0).getState());
                    // Forced error markers are cleared before CEPHelper and the city and state
                    // validators run, so those decide the final error state.
                    getCep().setForceError(false);
                    getAddress().setForceError(false);
                    getNeighborhood().setForceError(false);
                    CEPHelper.getInstance()
                            .handleWithSuccessEvent(cepResponse.get(0), getCep(), getCity(), getAddress(), getNeighborhood(), getState());
                    getCity().validate();
                    getState().validate();
                    setVisibleView(1);
                }

                @Override
                public void onFailure(RetrofitError error) {
                    CEPHelper.getInstance()
                            .handleWithFailEvent(getCep(), getCity(), getAddress(), getNeighborhood(), getState());
                    handlerError(error);
                }
            });
        }
    }

    @Override
    protected void requestAddressInfo(String mCep) {
        // Overridden only to log, since autocomplete in this class goes through
        // runAutocompleteWithCep instead.
        Log.e(BASE_USER_DATA_FRAGMENT_TAG, "This method is not supposed to be called");
    }

    /*end of autocomplete zone*/

    @NonNull
    private ArrayList<View> getAllViews() {
        // Built on the first call and cached. The getters are read at that moment, so this must
        // first run after the form's views exist.
        if (allViews == null) {
            View[] allViewsArray = {getFullNameEditText(),
                                    getCpfEditText(),
                                    getBirthdateDateText(),
                                    getGenderPicker(),
                                    getPhoneEditText(),
                                    getCellPhoneEditText(),
                                    getEmailEditText(),
                                    getPasswordEditText(),
                                    getSmsCheckBox(),
                                    getNewsCheckBox(),
                                    getAddressTitle(),
                                    getAddressCaption(),
                                    getCep(),
                                    getForgotCep(),
                                    getAddress(),
                                    getNumber(),
                                    getComplement(),
                                    getNeighborhood(),
                                    getSaveButton(),
                                    getCity(),
                                    getState()
            };
            allViews = new ArrayList<View>(Arrays.asList(allViewsArray));
        }
        return allViews;
    }

    @NonNull
    private ArrayList<View> getViewsToDisable() {
        if (viewsToDisable == null) {
            View[] viewsToDisableArray = {
                    getCpfEditText(),
                    getBirthdateDateText()
            };
            viewsToDisable = new ArrayList<View>(Arrays.asList(viewsToDisableArray));
        }
        return viewsToDisable;
    }

    @NonNull
    private ArrayList<View> getViewsToShow() {
        if (viewsToShow == null) {
            List<View> viewsToShowArray =
                    Arrays.asList(getFullNameEditText(),
                            getCpfEditText(),
                            getBirthdateDateText(),
                            getGenderPicker(),
                            getPhoneEditText(),
                            getCellPhoneEditText(),
                            getSmsCheckBox(),
                            getEmailEditText(),
                            getNewsCheckBox(),
                            getSaveButton()
                            );
            if (createUser) {
                viewsToShowArray.addAll(Arrays.asList(getPasswordEditText()));
            }
            viewsToShow = new ArrayList<View>(viewsToShowArray);
        }
        return viewsToShow;
    }

    @Override
    protected List<Validatable> getFieldsToValidate() {
        List<Validatable> fieldsToValidate = super.getFieldsToValidate();
        // In edit mode the parent's list is replaced, not extended, by five validators. CPF,
        // birthdate, password and address are skipped, matching the views that are hidden or
        // disabled.
        if (!createUser) {
            Validatable[] array = {getFullNameEditText(),
                    getGenderPicker(),
                    getPhoneValidator(),
                    getCellphoneValidator(),
                    getEmailEditText(),
                    };
            fieldsToValidate = Arrays.asList(array);
        }
        return fieldsToValidate;
    }

}
