/*
 * Saves a new or edited address and fills the place fields from a CEP search. newInstance puts the
 * edit flag, the address and the listener straight into fields. onViewCreated copies an edited
 * address into the form, and onSubmit turns the form into an Address and sends it as an update or
 * a create. The CEP searches fill or reset the place fields through CEPHelper. The save and
 * CEP-field callbacks check isAdded first, because an answer can arrive after the fragment has
 * left the screen.
 */
package br.com.dalvevo.posthaus.site.fragments.address;

import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.mock.SampleAddressModel;
import br.com.dalvevo.posthaus.site.models.requests.CepRequest;
import br.com.dalvevo.posthaus.site.models.responses.address.CepResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.AddressService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.CEPHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.PresentationHelper;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Creates an address, or edits one, through the address service; the CEP fills street,
 * neighbourhood, city and state. The saved address goes to the AddressFormListener and the form
 * closes.
 */
public class AddressFormFragment extends BaseAddressFormFragment {

    /**
     * Made when the fragment is constructed, with user-token authorization, and used by the save
     * and by both CEP searches.
     */
    private AddressService mAddressService = ServiceGenerator.createService(AddressService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    /**
     * Set only by newInstance. A fragment made with the plain constructor has no listener, and a
     * save then tells no one.
     */
    private AddressFormListener mListener;

    /**
     * @param isEdit  true to change the given address, false to create one
     * @param address the address to change, or null
     */
    public static AddressFormFragment newInstance(boolean isEdit, Address address, AddressFormListener listener) {
        // These values are held in fields, not in the argument bundle.
        AddressFormFragment fragment = new AddressFormFragment();
        fragment.editing = isEdit;
        fragment.address = address;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both conditions are needed: editing with a null address opens an empty form, as for a
        // new address.
        if (editing && address != null) {
            setData(new SampleAddressModel(address.getZipcode(), address.getStreet(), address.getNeighborhood(),
                    String.valueOf(address.getCode()), address.getRecipientName(), address.getComplement(),
                    textOf(address.getHomePhoneCode()), textOf(address.getHomePhoneNumber()),
                    textOf(address.getMobilePhoneCode()), textOf(address.getMobilePhoneNumber()),
                    textOf(address.getNumber())));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and the analytics screen name both follow the editing flag, and both are sent
        // on each resume.
        setActionBarTitle(getString(editing ? R.string.fragment_address_form_edit_title : R.string.fragment_address_form_new_title));
        UtilsGTM.pushOpenScreenEvent(getActivity(), editing ? "Editar Endereço" : "Novo Endereço");
    }

    /**
     * An address whose CEP changed opens with the CEP field focused.
     */
    @Override
    protected void focusOnFirstField() {
        // focusZipCode is a flag the caller sets before the form is shown, as
        // SelectAddressFragment.goToEditAddress does.
        if (focusZipCode) {
            focusOnZipCode();
        } else {
            super.focusOnFirstField();
        }
    }

    /**
     * Turns a nullable number into field text: 11 gives "11" and null gives an empty string, so a
     * missing phone or number leaves its field blank.
     */
    private static String textOf(Integer value) {
        return value != null ? value.toString() : "";
    }

    @Override
    protected void onSubmit() {
        // The request is kept so it can stand in for the saved address when the server sends back
        // no body.
        final Address request = buildAddress();
        setVisibleView(4);
        CancelableCallback<Address> callback = new CancelableCallback<Address>() {
            @Override
            public void onSuccess(Address saved, Response response) {
                // The answer can come after the form has closed, so it stops before touching views
                // or the fragment manager.
                if (!isAdded()) {
                    return;
                }
                setVisibleView(1);
                handlerSucessMessage(getString(R.string.fragment_address_form_saved_message));
                if (mListener != null) {
                    // A null response body falls back to the address that was sent, so the
                    // listener gets an address either way.
                    mListener.onAddressSaved(saved != null ? saved : request);
                }
                // Leaves the form after the listener has been told, returning to the screen that
                // opened it.
                getFragmentManager().popBackStack();
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        };
        // This is the same condition buildAddress uses, so an update carries the edited address
        // and its code. Editing with a null address creates a new one.
        if (editing && address != null) {
            mAddressService.updateAddress(request, callback);
        } else {
            mAddressService.createAddress(request, callback);
        }
    }

    /**
     * The form's values on the edited address (which keeps its code) or on a new one. Phones are
     * "(DD)NNNNNNNN": the code between the brackets, the number after them.
     */
    private Address buildAddress() {
        // When editing, the caller's own Address object is changed here, before the server has
        // answered.
        Address result = editing && address != null ? address : new Address();
        result.setRecipientName(mFullName.getText());
        result.setZipcode(mCep.getCleanText());
        result.setStreet(mAddress.getText());
        result.setNumber(Integer.valueOf(mNumber.getText()));
        result.setComplement(mComplement.getText());
        result.setNeighborhood(mNeighborhood.getText());
        result.setCity(mCity.getText());
        result.setState(mState.getText());

        String cellphone = mCellphone.getCleanText();
        // With the clean text "(11)98765432", the length of 12 is over 4, so the code is
        // substring(1,3) = 11 and the number is substring(4) = 98765432. Text of 4 characters or
        // fewer stores null for both, and the home phone below follows the same rule.
        result.setMobilePhoneCode(cellphone.length() > 4 ? Integer.valueOf(cellphone.substring(1, 3)) : null);
        result.setMobilePhoneNumber(cellphone.length() > 4 ? Integer.valueOf(cellphone.substring(4)) : null);
        String phone = mPhone.getCleanText();
        result.setHomePhoneCode(phone.length() > 4 ? Integer.valueOf(phone.substring(1, 3)) : null);
        result.setHomePhoneNumber(phone.length() > 4 ? Integer.valueOf(phone.substring(4)) : null);
        return result;
    }

    @Override
    protected void runAutocompleteWithCep(String cep) {
        // An empty CEP sends no request and leaves the fields as they are.
        if (cep == null || cep.isEmpty()) {
            return;
        }
        // Only the zip code is set, so the search is by CEP alone.
        CepRequest cepRequest = new CepRequest();
        cepRequest.setZipCode(cep);
        setVisibleView(3);
        mAddressService.searchCep(cepRequest, new CancelableCallback<List<CepResponse>>() {
            @Override
            public void onSuccess(List<CepResponse> cepResponses, Response response) {
                // A null mCep means the view is gone, so there are no fields left to fill.
                if (!isAdded() || mCep == null) {
                    return;
                }
                setVisibleView(1);
                // Only the first result is used to fill the city, street, neighbourhood and state.
                CEPHelper.getInstance().handleWithSuccessEvent(cepResponses.get(0), mCep, mCity, mAddress, mNeighborhood, mState);
            }

            @Override
            public void onFailure(RetrofitError error) {
                if (!isAdded() || mCep == null) {
                    return;
                }
                // Resets the place fields through the helper before the error is shown.
                CEPHelper.getInstance().handleWithFailEvent(mCep, mCity, mAddress, mNeighborhood, mState);
                handlerError(error);
            }
        });
    }

    @Override
    public void onCepSelected(String cep) {
        // The field shows the formatted CEP, while the search gets the CEP as it was passed in.
        mCep.setText(PresentationHelper.formatCep(cep));
        runAutocompleteWithCep(cep);
    }

    /**
     * "I don't know my CEP": looks the address up and offers the CEPs found.
     */
    @Override
    public void onForgotCEPDialogPositiveDismissed(String address, String city, String state) {
        // Uses the same searchCep call as the CEP field, but searches by street, city and state
        // instead of by zip code.
        CepRequest cepRequest = new CepRequest();
        cepRequest.setStreet(address);
        cepRequest.setCity(city);
        cepRequest.setState(state);
        setVisibleView(3);
        mAddressService.searchCep(cepRequest, new CancelableCallback<List<CepResponse>>() {
            @Override
            public void onSuccess(List<CepResponse> cepResponses, Response response) {
                setVisibleView(1);
                // Every CEP returned is offered in the choice dialog.
                getForgotPasswordHelper().showChooseCEPDialog(getContext(), cepResponses);
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    /**
     * Told once for each successful save, before the form leaves the back stack.
     */
    public interface AddressFormListener {
        void onAddressSaved(Address address);
    }
}
