/*
 * Base for the address list screen: it inflates the list layout, binds mRadio and mAddButton,
 * titles the action bar and wires the add button to the subclass's onAddAddressClick. setData
 * turns address models into SelectAddressRadio rows, each reporting clicks back to this fragment.
 * It keeps them in mAddressRadio in the same order as in mRadio, so subclasses can map an address
 * to an index.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomRadioButtonGroup;
import br.com.dalvevo.posthaus.site.components.CustomRadioButtonGroupItem;
import br.com.dalvevo.posthaus.site.components.SelectAddressRadio;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.models.view.CheckoutAddressModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public abstract class BaseAddressListFragment extends DeepLinkTargetFragment
        implements View.OnClickListener, SelectAddressRadio.SelectAddressRadioListener {

    @Bind(R.id.fragment_address_list_radio)
    CustomRadioButtonGroup mRadio;
    @Bind(R.id.fragment_address_list_add_button)
    CustomButton mAddButton;

    /**
     * Null until the first setData call; replaced, not appended to, on every call.
     */
    ArrayList<SelectAddressRadio> mAddressRadio;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_address_list, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupAddButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.fragment_address_list));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are null after this until onCreateView binds them again.
        ButterKnife.unbind(BaseAddressListFragment.this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Works only after binding in onCreateView, since mAddButton is null before that.
     */
    private void setupAddButton() {
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddAddressClick();
            }
        });
    }

    protected void setData(ArrayList<CheckoutAddressModel> radioModels) {
        // Rows go into mAddressRadio and the group's list in the same loop, so index i means the
        // same address in both.
        mAddressRadio = new ArrayList<>();
        ArrayList<CustomRadioButtonGroupItem> radios;

        radios = new ArrayList<>();
        for (CheckoutAddressModel address : radioModels) {
            SelectAddressRadio radio = new SelectAddressRadio(getActivity());
            radio.setData(address);
            radio.setListener(BaseAddressListFragment.this);
            radios.add(radio);
            // The ship button stays hidden on every row.
            radio.setShipBtnVisibility(false);
            mAddressRadio.add(radio);
        }

        mRadio.setData((radios));
    }

    protected abstract void onAddAddressClick();
}
