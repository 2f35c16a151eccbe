/*
 * Looks up the two child views of an AddressListItem by id, casts each one and stores it in the
 * item's package-visible field. unbind clears the same two fields. The description string passed
 * with each lookup names the field in ButterKnife's error when a view is missing.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class AddressListItem$$ViewBinder<T extends br.com.dalvevo.posthaus.site.components.AddressListItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_address_list_item_elements, "field 'mVerticalDefinitionList'");
    target.mVerticalDefinitionList = finder.castView(view, R.id.component_address_list_item_elements, "field 'mVerticalDefinitionList'");
    view = finder.findRequiredView(source, R.id.component_address_list_item_remove_button, "field 'mRemoveAddressBtn'");
    target.mRemoveAddressBtn = finder.castView(view, R.id.component_address_list_item_remove_button, "field 'mRemoveAddressBtn'");
  }

  @Override public void unbind(T target) {
    target.mVerticalDefinitionList = null;
    target.mRemoveAddressBtn = null;
  }
}
