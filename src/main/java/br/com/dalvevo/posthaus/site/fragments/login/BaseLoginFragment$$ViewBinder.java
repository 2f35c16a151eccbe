/*
 * Binds the seven login-screen views of a fragment. On bind, each id is looked up in the source
 * view, cast to the field's type and assigned, and on unbind every one of those fields is set back
 * to null.
 */
package br.com.dalvevo.posthaus.site.fragments.login;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BaseLoginFragment$$ViewBinder<T extends BaseLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field description in its message when the layout
    // lacks the id, and castView fails the same way when the view's type does not match the field,
    // so a layout change surfaces as a bind error that names the field.
    view = finder.findRequiredView(source, R.id.fragment_login_scroll_view, "field 'mScrollViewContainer'");
    target.mScrollViewContainer = finder.castView(view, R.id.fragment_login_scroll_view, "field 'mScrollViewContainer'");
    view = finder.findRequiredView(source, R.id.fragment_login_email_cpf_edit_text, "field 'mEmailCpfEditText'");
    target.mEmailCpfEditText = finder.castView(view, R.id.fragment_login_email_cpf_edit_text, "field 'mEmailCpfEditText'");
    view = finder.findRequiredView(source, R.id.fragment_login_password_edit_text, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.fragment_login_password_edit_text, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.fragment_login_forgot_button, "field 'mForgotButton'");
    target.mForgotButton = finder.castView(view, R.id.fragment_login_forgot_button, "field 'mForgotButton'");
    view = finder.findRequiredView(source, R.id.fragment_login_signin_button, "field 'mSignInButton'");
    target.mSignInButton = finder.castView(view, R.id.fragment_login_signin_button, "field 'mSignInButton'");
    view = finder.findRequiredView(source, R.id.fragment_login_facebook_button, "field 'mFacebookButton'");
    target.mFacebookButton = finder.castView(view, R.id.fragment_login_facebook_button, "field 'mFacebookButton'");
    view = finder.findRequiredView(source, R.id.fragment_login_signup_link_button, "field 'mSignUpButton'");
    target.mSignUpButton = finder.castView(view, R.id.fragment_login_signup_link_button, "field 'mSignUpButton'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields after the view is destroyed keeps the fragment from holding views of a
    // layout it no longer shows.
    target.mScrollViewContainer = null;
    target.mEmailCpfEditText = null;
    target.mPasswordEditText = null;
    target.mForgotButton = null;
    target.mSignInButton = null;
    target.mFacebookButton = null;
    target.mSignUpButton = null;
  }
}
