/*
 * Copies the current-password, new-password and confirmation fields, plus the shared save button,
 * from the inflated change-password layout into the target's fields. It fails with the named field
 * if a view is missing or has the wrong type. unbind nulls all four fields so the fragment keeps
 * no view references after its view is destroyed.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;

import butterknife.ButterKnife;

public class BaseChangePasswordFragment$$ViewBinder<T extends BaseChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_change_password_current_password, "field 'mCurrentPassword'");
    target.mCurrentPassword = (CustomLabelEditTextCaption) finder.castView(view, R.id.fragment_change_password_current_password, "field 'mCurrentPassword'");
    view = finder.findRequiredView(source, R.id.fragment_change_password_new_password, "field 'mNewPassword'");
    target.mNewPassword = (CustomLabelEditTextCaption) finder.castView(view, R.id.fragment_change_password_new_password, "field 'mNewPassword'");
    view = finder.findRequiredView(source, R.id.fragment_change_password_new_password_confirmation, "field 'mNewPasswordConfirmation'");
    target.mNewPasswordConfirmation = (CustomLabelEditTextCaption) finder.castView(view, R.id.fragment_change_password_new_password_confirmation, "field 'mNewPasswordConfirmation'");
    view = finder.findRequiredView(source, R.id.partial_form_footer_save_button, "field 'mSaveButton'");
    target.mSaveButton = (CustomButton) finder.castView(view, R.id.partial_form_footer_save_button, "field 'mSaveButton'");
  }

  @Override public void unbind(T target) {
    target.mCurrentPassword = null;
    target.mNewPassword = null;
    target.mNewPasswordConfirmation = null;
    target.mSaveButton = null;
  }
}
