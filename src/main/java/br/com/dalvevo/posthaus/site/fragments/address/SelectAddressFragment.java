package br.com.dalvevo.posthaus.site.fragments.address;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.SelectAddressRadio;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.view.CheckoutAddressModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.AddressService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Checkout's choice of the delivery address: lists the user's addresses, ships to the checked one
 * through the host's CheckoutAddressChangeListener, and adds, edits or removes addresses.
 */
public class SelectAddressFragment extends BaseSelectAddressFragment implements AddressFormFragment.AddressFormListener {

    private AddressService mAddressService = ServiceGenerator.createService(AddressService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    private CheckoutAddressChangeListener mListener;

    /**
     * The address to check when the list is shown: the one in use, or the one the form saved last.
     */
    private Address mSelectedAddress;

    public static SelectAddressFragment newInstance() {
        return new SelectAddressFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CheckoutAddressChangeListener) {
            mListener = (CheckoutAddressChangeListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is fetched each time the view is made, so coming back from the form shows the
        // saved address.
        fetchAddresses();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.fragment_select_address_title));
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Checkout - Selecionar Endereço");
    }

    private void fetchAddresses() {
        setVisibleView(3);
        mAddressService.getAddress(new CancelableCallback<ArrayList<Address>>() {
            @Override
            public void onSuccess(ArrayList<Address> addresses, Response response) {
                if (!isAdded() || mRadio == null) {
                    return;
                }
                setVisibleView(1);
                setData(new ArrayList<CheckoutAddressModel>(addresses));
                mRadio.selectIndex(findRadioIndex(mSelectedAddress));
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerErrorWithSpecificPlaceholder(error, 0, () -> fetchAddresses());
            }
        });
    }

    /**
     * The position of the radio holding the address, or 0 (the first) when it is not listed.
     */
    private int findRadioIndex(Address address) {
        if (address != null) {
            for (int i = 0; i < mAddressRadio.size(); i++) {
                if (mAddressRadio.get(i).getData().getCode() == address.getCode()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Called by the host with the address in use before the list is shown, and by the form after
     * a save.
     */
    @Override
    public void onAddressSaved(Address address) {
        mSelectedAddress = address;
    }

    /**
     * Opens the form on the address with the CEP field focused, for an address whose CEP the post
     * office changed.
     */
    public void goToEditAddress(Address address) {
        mSelectedAddress = address;
        AddressFormFragment form = AddressFormFragment.newInstance(true, address, this);
        form.focusZipCode = true;
        replaceActivityContentTransaction(form);
    }

    @Override
    protected void onAddAddressClick() {
        replaceActivityContentTransaction(AddressFormFragment.newInstance(false, null, this));
    }

    @Override
    public void onEditClick(SelectAddressRadio address, CheckoutAddressModel addressModel) {
        mSelectedAddress = (Address) addressModel;
        replaceActivityContentTransaction(AddressFormFragment.newInstance(true, (Address) addressModel, this));
    }

    @Override
    public void onRemoveAddressClick(SelectAddressRadio selectAddressRadio, CheckoutAddressModel data) {
        AlertDialogBuilderFactory.getBuilder(getContext())
                .setMessage(R.string.fragment_address_form_exclusion_confirmation)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.yes, (dialog, whichButton) -> removeAddress(data))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void removeAddress(CheckoutAddressModel data) {
        setVisibleView(3);
        mAddressService.deleteAddress(data.getCode(), new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                if (mSelectedAddress != null && mSelectedAddress.getCode() == data.getCode()) {
                    mSelectedAddress = null;
                }
                if (!isAdded()) {
                    return;
                }
                handlerSucessMessage(getString(R.string.fragment_address_removed_message));
                fetchAddresses();
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    @Override
    public void onShipBtnClick(SelectAddressRadio selectAddressRadio, CheckoutAddressModel data) {
        shipTo((Address) data);
    }

    /**
     * Ships to the checked address.
     */
    @Override
    public void onFooterCallToActionButtonClick() {
        if (mRadio != null && mRadio.getSelectedItem() instanceof SelectAddressRadio) {
            shipTo((Address) ((SelectAddressRadio) mRadio.getSelectedItem()).getData());
        }
    }

    private void shipTo(Address address) {
        if (mListener != null && address != null) {
            mListener.onAddressChangeSelected(address);
        }
    }

    public interface CheckoutAddressChangeListener {
        void onAddressChangeSelected(Address address);
    }
}
