/*
 * Connects the address form fragment's view fields to the views of an inflated layout, then clears
 * them again. bind looks up each of the thirteen views by resource id inside source and assigns it
 * to the matching field of target. unbind sets the same thirteen fields back to null. The fragment
 * reaches bind through ButterKnife.bind in onCreateView and reaches unbind through
 * ButterKnife.unbind in onDestroyView, so the fields hold views only between those two calls.
 */
package br.com.dalvevo.posthaus.site.fragments.address;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BaseAddressFormFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.address.BaseAddressFormFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field is set in two steps. findRequiredView fails with an error naming the quoted
        // field when the id is not found in source. castView then converts the view to the field's
        // declared type, failing with the same description if the view has another type. The one
        // local variable is reused for every lookup.
        View view;
        view = finder.findRequiredView(source, R.id.fragment_address_form_full_name, "field 'mFullName'");
        target.mFullName = finder.castView(view, R.id.fragment_address_form_full_name, "field 'mFullName'");
        view = finder.findRequiredView(source, R.id.fragment_address_form_cellphone, "field 'mCellphone'");
        target.mCellphone = finder.castView(view, R.id.fragment_address_form_cellphone, "field 'mCellphone'");
        view = finder.findRequiredView(source, R.id.fragment_address_form_phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.fragment_address_form_phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.fragment_address_form_cep, "field 'mCep'");
        target.mCep = finder.castView(view, R.id.fragment_address_form_cep, "field 'mCep'");
        view = finder.findRequiredView(source, R.id.fragment_address_form_address, "field 'mAddress'");
        target.mAddress = finder.castView(view, R.id.fragment_address_form_address, "field 'mAddress'");
        view = finder.findRequiredView(source, R.id.fragment_address_form_number, "field 'mNumber'");
        target.mNumber = finder.castView(view, R.id.fragment_address_form_number, "field 'mNumber'");
        view = finder.findRequiredView(source, R.id.fragment_address_form_complement, "field 'mComplement'");
        target.mComplement = finder.castView(view, R.id.fragment_address_form_complement, "field 'mComplement'");
        view = finder.findRequiredView(source, R.id.fragment_address_form_neighborhood, "field 'mNeighborhood'");
        target.mNeighborhood = finder.castView(view, R.id.fragment_address_form_neighborhood, "field 'mNeighborhood'");
        view = finder.findRequiredView(source, R.id.fragment_address_form_city, "field 'mCity'");
        target.mCity = finder.castView(view, R.id.fragment_address_form_city, "field 'mCity'");
        view = finder.findRequiredView(source, R.id.fragment_address_form_state, "field 'mState'");
        target.mState = finder.castView(view, R.id.fragment_address_form_state, "field 'mState'");
        // The save button and scroll view are looked up in the same source as the form inputs. The
        // inflated layout must therefore contain the footer button and the body container, or
        // binding fails here.
        view = finder.findRequiredView(source, R.id.partial_form_footer_save_button, "field 'mSaveButton'");
        target.mSaveButton = finder.castView(view, R.id.partial_form_footer_save_button, "field 'mSaveButton'");
        view = finder.findRequiredView(source, R.id.fragment_address_form_address_forgot_cep, "field 'mForgotCep'");
        target.mForgotCep = finder.castView(view, R.id.fragment_address_form_address_forgot_cep, "field 'mForgotCep'");
        view = finder.findRequiredView(source, R.id.fragment_address_form_body_container, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.fragment_address_form_body_container, "field 'mScrollView'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing every field drops the references to the destroyed view hierarchy. Code that
        // runs later must check these fields for null, as the fragment's focus listeners do.
        target.mFullName = null;
        target.mCellphone = null;
        target.mPhone = null;
        target.mCep = null;
        target.mAddress = null;
        target.mNumber = null;
        target.mComplement = null;
        target.mNeighborhood = null;
        target.mCity = null;
        target.mState = null;
        target.mSaveButton = null;
        target.mForgotCep = null;
        target.mScrollView = null;
    }
}
