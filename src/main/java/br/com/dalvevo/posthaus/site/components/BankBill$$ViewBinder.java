/*
 * Finds the four child views of a BankBill by id: the number text, the fetch button, the progress
 * bar and the copy button. It casts each one into its field and nulls all four on unbind. The
 * description passed with each lookup names the field in ButterKnife's error when a view is
 * missing or has the wrong type.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BankBill$$ViewBinder<T extends br.com.dalvevo.posthaus.site.components.BankBill> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_bank_bill_number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.component_bank_bill_number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.component_bank_bill_fetch_bill_btn, "field 'mFetchBtn'");
    target.mFetchBtn = finder.castView(view, R.id.component_bank_bill_fetch_bill_btn, "field 'mFetchBtn'");
    view = finder.findRequiredView(source, R.id.component_bank_bill_loading_view, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.component_bank_bill_loading_view, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.component_bank_bill_copy_bill_btn, "field 'mCopyBtn'");
    target.mCopyBtn = finder.castView(view, R.id.component_bank_bill_copy_bill_btn, "field 'mCopyBtn'");
  }

  @Override public void unbind(T target) {
    target.mNumber = null;
    target.mFetchBtn = null;
    target.mLoadingView = null;
    target.mCopyBtn = null;
  }
}
