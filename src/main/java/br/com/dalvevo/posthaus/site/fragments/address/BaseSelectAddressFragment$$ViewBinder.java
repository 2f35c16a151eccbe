/*
 * Binds the select-address fragment's radio group and add button to views in source by id. Binding
 * fails with an error naming the field if a view is missing or has the wrong type, and unbind sets
 * both fields to null.
 */
package br.com.dalvevo.posthaus.site.fragments.address;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BaseSelectAddressFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.address.BaseSelectAddressFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_select_address_radio, "field 'mRadio'");
        target.mRadio = finder.castView(view, R.id.fragment_select_address_radio, "field 'mRadio'");
        view = finder.findRequiredView(source, R.id.fragment_select_address_add_button, "field 'mAddButton'");
        target.mAddButton = finder.castView(view, R.id.fragment_select_address_add_button, "field 'mAddButton'");
    }

    @Override
    public void unbind(final T target) {
        // After this, both fields stay null until the next bind.
        target.mRadio = null;
        target.mAddButton = null;
    }
}
