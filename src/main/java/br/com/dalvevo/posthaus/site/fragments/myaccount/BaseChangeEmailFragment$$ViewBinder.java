/*
 * Copies the old-email field, new-email field and shared save button from the inflated
 * change-email layout into the target's fields. It fails with the named field if a view is missing
 * or of the wrong type. unbind sets all three to null so the fragment drops its view references
 * once its view is destroyed.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;

import butterknife.ButterKnife;

public class BaseChangeEmailFragment$$ViewBinder<T extends BaseChangeEmailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_change_email_old, "field 'mChangeEmailOld'");
    target.mChangeEmailOld = (CustomLabelEditTextCaption) finder.castView(view, R.id.fragment_change_email_old, "field 'mChangeEmailOld'");
    view = finder.findRequiredView(source, R.id.fragment_change_email_new, "field 'mChangeEmailNew'");
    target.mChangeEmailNew = (CustomLabelEditTextCaption) finder.castView(view, R.id.fragment_change_email_new, "field 'mChangeEmailNew'");
    view = finder.findRequiredView(source, R.id.partial_form_footer_save_button, "field 'mSaveButton'");
    target.mSaveButton = (CustomButton) finder.castView(view, R.id.partial_form_footer_save_button, "field 'mSaveButton'");
  }

  @Override public void unbind(T target) {
    target.mChangeEmailOld = null;
    target.mChangeEmailNew = null;
    target.mSaveButton = null;
  }
}
