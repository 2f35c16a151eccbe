/*
 * Copies the list's radio group and add button from the inflated layout into the target's fields.
 * It fails with the named field in the message if either id is missing or has the wrong type.
 * unbind clears both fields so the target no longer holds the views.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomRadioButtonGroup;

import butterknife.ButterKnife;

public class BaseAddressListFragment$$ViewBinder<T extends BaseAddressListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_address_list_radio, "field 'mRadio'");
    target.mRadio = (CustomRadioButtonGroup) finder.castView(view, R.id.fragment_address_list_radio, "field 'mRadio'");
    view = finder.findRequiredView(source, R.id.fragment_address_list_add_button, "field 'mAddButton'");
    target.mAddButton = (CustomButton) finder.castView(view, R.id.fragment_address_list_add_button, "field 'mAddButton'");
  }

  @Override public void unbind(T target) {
    target.mRadio = null;
    target.mAddButton = null;
  }
}
