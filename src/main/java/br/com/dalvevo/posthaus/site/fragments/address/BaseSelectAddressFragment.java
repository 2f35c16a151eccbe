/*
 * Base fragment that lists addresses as selectable radio items and leaves the add-address action
 * to subclasses. onCreateView inflates and binds the radio group and add button. onViewCreated
 * routes add clicks to onAddAddressClick, and setData turns a list of address models into radio
 * items.
 */
package br.com.dalvevo.posthaus.site.fragments.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomRadioButtonGroup;
import br.com.dalvevo.posthaus.site.components.CustomRadioButtonGroupItem;
import br.com.dalvevo.posthaus.site.components.FooterPrimaryButton;
import br.com.dalvevo.posthaus.site.components.SelectAddressRadio;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.models.view.CheckoutAddressModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public abstract class BaseSelectAddressFragment extends BaseFragment implements SelectAddressRadio.SelectAddressRadioListener, FooterPrimaryButton.FooterPrimaryButtonListener {

    @Bind(R.id.fragment_select_address_radio)
    CustomRadioButtonGroup mRadio;

    @Bind(R.id.fragment_select_address_add_button)
    CustomButton mAddButton;

    ArrayList<SelectAddressRadio> mAddressRadio;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflateFragment(R.layout.fragment_select_address, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAddButtonListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void setupAddButtonListener() {
        // The click is passed on unchanged; onAddAddressClick in the subclass decides what adding
        // does.
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddAddressClick();
            }
        });

    }

    protected abstract void onAddAddressClick();

    protected void setData(final ArrayList<CheckoutAddressModel> data) {
        // Each call replaces mAddressRadio with a fresh list instead of appending to it. Every
        // model becomes one SelectAddressRadio, in list order, with this fragment as its listener
        // and the ship button shown. The same instances go into both mAddressRadio and the group.
        // An empty list gives the group no items, and a null list fails at the loop.
        mAddressRadio = new ArrayList<SelectAddressRadio>();
        final ArrayList<CustomRadioButtonGroupItem> radios = new ArrayList<>();

        for (final CheckoutAddressModel model : data) {

            final SelectAddressRadio radio = new SelectAddressRadio(getActivity());

            radio.setData(model);
            radio.setListener(this);
            radio.setShipBtnVisibility(true);

            radios.add(radio);
            mAddressRadio.add(radio);
        }

        mRadio.setData(radios);
    }

}
