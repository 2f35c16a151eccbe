/*
 * Attaches the footer row's seven views to a ShoppingListAdapter.FooterViewHolder's fields, and
 * detaches them again. bind looks up each id as a required view under source, casts it to the type
 * of its field and stores it there. unbind sets the same seven fields back to null.
 * FooterViewHolder's constructor starts this through ButterKnife.bind, so its setters can only be
 * used after construction.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLinkButton;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class ShoppingListAdapter$FooterViewHolder$$ViewBinder<T extends ShoppingListAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that carries the quoted field description if the id is
    // not found under source, so a footer layout lacking any of these ids fails here rather than
    // later with a null field.
    view = finder.findRequiredView(source, R.id.component_shopping_list_footer_freight_info, "field 'mFreightInfo'");
    // castView checks the found view against the field's declared type and reports a mismatch with
    // the same id and description, instead of letting a ClassCastException escape.
    target.mFreightInfo = (RelativeLayout) finder.castView(view, R.id.component_shopping_list_footer_freight_info, "field 'mFreightInfo'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_footer_compute_freight, "field 'mComputeFreight'");
    target.mComputeFreight = (CustomButton) finder.castView(view, R.id.component_shopping_list_footer_compute_freight, "field 'mComputeFreight'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_footer_change_cep, "field 'mChangeCep'");
    target.mChangeCep = (CustomLinkButton) finder.castView(view, R.id.component_shopping_list_footer_change_cep, "field 'mChangeCep'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_footer_cep, "field 'mCep'");
    target.mCep = (CustomTextView) finder.castView(view, R.id.component_shopping_list_footer_cep, "field 'mCep'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_footer_price, "field 'mPrice'");
    target.mPrice = (CustomTextView) finder.castView(view, R.id.component_shopping_list_footer_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_footer_deadline_value, "field 'mDeadlineValue'");
    target.mDeadlineValue = (CustomTextView) finder.castView(view, R.id.component_shopping_list_footer_deadline_value, "field 'mDeadlineValue'");
    view = finder.findRequiredView(source, R.id.component_shopping_list_footer_contract, "field 'contractLink'");
    target.contractLink = (CustomLinkButton) finder.castView(view, R.id.component_shopping_list_footer_contract, "field 'contractLink'");
  }

  @Override
  public void unbind(T target) {
    // unbind must clear exactly the fields bind assigned, so the holder no longer refers to the
    // footer's views.
    target.mFreightInfo = null;
    target.mComputeFreight = null;
    target.mChangeCep = null;
    target.mCep = null;
    target.mPrice = null;
    target.mDeadlineValue = null;
    target.contractLink = null;
  }
}
