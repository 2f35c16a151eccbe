/*
 * Shows the user's saved addresses as a radio list and routes edit, add and remove actions from
 * it. The list comes from a deep-link payload stored by setResponseData or, when none is waiting,
 * from AddressService.getAddress. Both paths end in handleAddressArray, which builds the radios
 * and reselects mSelectedAddress. Editing or adding swaps the drawer to AddressFormFragment with
 * this fragment as listener, so onAddressSaved records the address to reselect. Removing asks for
 * confirmation, calls deleteAddress, then replaces the drawer with a new instance that fetches the
 * list again.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.SelectAddressRadio;
import br.com.dalvevo.posthaus.site.fragments.address.AddressFormFragment;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkListModel;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.view.CheckoutAddressModel;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.AddressService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddressListFragment extends BaseAddressListFragment
        implements SelectAddressRadio.SelectAddressRadioListener, AddressFormFragment.AddressFormListener {

    /**
     * Address to highlight when the list is next built, set by onEditClick and onAddressSaved;
     * null selects the first radio.
     */
    private Address mSelectedAddress = null;
    /**
     * Built once per fragment instance, authorizing its calls with the user token.
     */
    private AddressService mAddressService = ServiceGenerator
            .createService(AddressService.class, "https://ws.shop-api.example",
                    ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    /**
     * List handed in by a deep link; read once in onViewCreated and then cleared.
     */
    private List<Address> mAddresses;


    public static AddressListFragment newInstance() {
        AddressListFragment fragment = new AddressListFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A waiting deep-link list is shown without a request, and clearing it makes any later
        // view creation fetch fresh data instead of reusing the old payload.
        if(mAddresses != null) {
            handleAddressArray(mAddresses);
            mAddresses = null;
        } else {
            getAddressList();
        }

        if(drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onEditClick(SelectAddressRadio selectAddressRadio, CheckoutAddressModel data) {
        // The cast holds because handleAddressArray fills the radios only from Address objects.
        mSelectedAddress = (Address) data;

        // Passing this as the listener lets the form report back through onAddressSaved.
        replaceDrawerContentTransaction(AddressFormFragment.newInstance(true, (Address) data, this));
    }

    @Override
    public void onRemoveAddressClick(SelectAddressRadio selectAddressRadio, CheckoutAddressModel data) {
        // The delete runs only on the positive button; cancel has no listener, so it just
        // dismisses the dialog.
        AlertDialogBuilderFactory.getBuilder(getContext())
                .setMessage(R.string.fragment_address_form_exclusion_confirmation)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.yes, (dialog, whichButton) -> removeAddressAction(data))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    protected void onAddAddressClick() {
        replaceDrawerContentTransaction(AddressFormFragment.newInstance(false, null, this));
    }

    /**
     * Every radio built by setData has its ship button hidden, so this callback does nothing.
     */
    @Override
    public void onShipBtnClick(SelectAddressRadio selectAddressRadio, CheckoutAddressModel data) {
    }

    private void removeAddressAction(CheckoutAddressModel addressModel) {
        // 3: loader view
        setVisibleView(3);
        mAddressService.deleteAddress(addressModel.getCode(), new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                // 1: content view
                setVisibleView(1);
                handlerSucessMessage(getString(R.string.fragment_address_removed_message));

                // A fresh instance has no deep-link list, so it reloads the addresses from the
                // service; the current selection is not carried over.
                replaceDrawerContentTransaction(AddressListFragment.newInstance());
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);
            }
        });
    }

    private void getAddressList() {
        // Same loader state as in removeAddressAction, shown again on every retry.
        setVisibleView(3);
        mAddressService.getAddress(new CancelableCallback<ArrayList<Address>>() {
            @Override
            public void onSuccess(ArrayList<Address> addresses, Response response) {
                handleAddressArray(addresses);
            }

            @Override
            public void onFailure(RetrofitError error) {
                // The retry action calls this method again, so each attempt restarts from the
                // loader state.
                handlerErrorWithSpecificPlaceholder(error, 0, () -> {
                    getAddressList();
                });
            }
        });
    }

    private void handleAddressArray(List<Address> addresses) {
        // setData must run before the selection because it rebuilds mAddressRadio, which
        // findRadioIndex scans.
        setVisibleView(1);
        // An empty list gives no radios.
        ArrayList<CheckoutAddressModel> addressList = new ArrayList<>(addresses);

        setData(addressList);

        mRadio.selectIndex(findRadioIndex(mSelectedAddress));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, not only on first display.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Meus Endere\u00e7os");
    }

    @Override
    public void onAddressSaved(Address address) {
        mSelectedAddress = address;
    }

    /**
     * Scans the radios for the address's code and returns that position; a null address or no
     * match gives 0. Example: radio codes 10, 42, 7 and an address with code 42 give 1, while code
     * 99 gives 0.
     */
    private int findRadioIndex(Address address) {
        int retorno = 0;
        if (address != null) {
            for (int i = 0; i < mAddressRadio.size(); i++) {
                SelectAddressRadio radio = mAddressRadio.get(i);
                int code = radio.getData().getCode();
                if (code == address.getCode()) {
                    retorno = i;
                    break;
                }
            }
        }
        return retorno;
    }

    @Override
    public void setResponseData(DeepLinkModel responseData) {
        // Throws ClassCastException unless the payload is a DeepLinkListModel. It must be called
        // before onViewCreated for the request to be skipped.
        mAddresses = ((DeepLinkListModel) responseData).getObjects();
    }
}
