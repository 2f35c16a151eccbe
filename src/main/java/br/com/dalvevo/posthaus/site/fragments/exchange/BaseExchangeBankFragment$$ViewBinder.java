/*
 * Binds the views of a BaseExchangeBankFragment to its package-private fields, and clears them
 * again. ButterKnife calls bind once the fragment's layout has been inflated and calls unbind when
 * the view is destroyed. Each field is looked up by resource id and then cast to its declared
 * type. The quoted field name is used only in the error message when a lookup or cast fails.
 */
package br.com.dalvevo.posthaus.site.fragments.exchange;

import android.view.View;
import android.widget.ScrollView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CheckoutFooter;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomLinkButton;

import butterknife.ButterKnife;

public class BaseExchangeBankFragment$$ViewBinder<T extends BaseExchangeBankFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which throws if the id is missing from the layout,
   * instead of leaving the field null. castView then checks the declared type, so a layout whose
   * view has the wrong class fails here at bind time rather than later in the fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_exchange_form_bank_number, "field 'mNumberBank'");
    target.mNumberBank = (CustomLabelEditTextCaption) finder.castView(view, R.id.fragment_exchange_form_bank_number, "field 'mNumberBank'");
    view = finder.findRequiredView(source, R.id.fragment_exchange_form_bank_forgot_number, "field 'mButtonBank'");
    target.mButtonBank = (CustomLinkButton) finder.castView(view, R.id.fragment_exchange_form_bank_forgot_number, "field 'mButtonBank'");
    view = finder.findRequiredView(source, R.id.fragment_exchange_form_bank_branch, "field 'mBranch'");
    target.mBranch = (CustomLabelEditTextCaption) finder.castView(view, R.id.fragment_exchange_form_bank_branch, "field 'mBranch'");
    view = finder.findRequiredView(source, R.id.fragment_exchange_form_bank_account, "field 'mAccount'");
    target.mAccount = (CustomLabelEditTextCaption) finder.castView(view, R.id.fragment_exchange_form_bank_account, "field 'mAccount'");
    view = finder.findRequiredView(source, R.id.fragment_exchange_form_bank_account_dig, "field 'mAccountDig'");
    target.mAccountDig = (CustomLabelEditTextCaption) finder.castView(view, R.id.fragment_exchange_form_bank_account_dig, "field 'mAccountDig'");
    view = finder.findRequiredView(source, R.id.fragment_exchange_form_bank_name, "field 'mName'");
    target.mName = (CustomLabelEditTextCaption) finder.castView(view, R.id.fragment_exchange_form_bank_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.fragment_exchange_form_bank_cpf, "field 'mCPF'");
    target.mCPF = (CustomLabelEditTextCaption) finder.castView(view, R.id.fragment_exchange_form_bank_cpf, "field 'mCPF'");
    // The footer and the scroll view are bound the same way as the form inputs.
    view = finder.findRequiredView(source, R.id.component_exchange_option_form_footer_button, "field 'mButton'");
    target.mButton = (CheckoutFooter) finder.castView(view, R.id.component_exchange_option_form_footer_button, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.fragment_exchange_form_body_container, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.fragment_exchange_form_body_container, "field 'mScrollView'");
  }

  /**
   * Nulling every bound field stops the fragment from holding views after its view hierarchy is
   * gone. Any code that reads these fields after this point has to check for null first.
   */
  @Override public void unbind(T target) {
    target.mNumberBank = null;
    target.mButtonBank = null;
    target.mBranch = null;
    target.mAccount = null;
    target.mAccountDig = null;
    target.mName = null;
    target.mCPF = null;
    target.mButton = null;
    target.mScrollView = null;
  }
}
