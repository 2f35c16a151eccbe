/*
 * Provides the shared login screen: it inflates the login layout, binds its fields and buttons,
 * and sends every button click through one onClick that dispatches by view id. Sign-in first
 * validates the login field and then the password, and reports only the first failure by code, so
 * only valid input reaches the subclass. The forgot-password button opens a dialog whose send
 * button leaves it open until its email field validates. Subclasses decide what each action does
 * and can prefill, clear or focus the fields.
 */
package br.com.dalvevo.posthaus.site.fragments.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomLinkButton;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

public abstract class BaseLoginFragment extends BaseFragment
                                        implements View.OnClickListener {
    /* VARIABLES */

    // Constant
    protected static final int VALIDATION_FAIL_EMAIL_CPF = 0;
    /**
     * Passed to onValidationFail together with the code above to tell the subclass which field
     * stopped sign-in.
     */
    protected static final int VALIDATION_FAIL_PASSWORD = 1;

    // Components
    @Bind(R.id.fragment_login_scroll_view)
    ScrollView mScrollViewContainer;
    @Bind(R.id.fragment_login_email_cpf_edit_text)
    CustomLabelEditTextCaption mEmailCpfEditText;
    @Bind(R.id.fragment_login_password_edit_text)
    CustomLabelEditTextCaption mPasswordEditText;
    @Bind(R.id.fragment_login_forgot_button)
    CustomLinkButton mForgotButton;
    @Bind(R.id.fragment_login_signin_button)
    CustomButton mSignInButton;
    @Bind(R.id.fragment_login_facebook_button)
    CustomButton mFacebookButton;
    @Bind(R.id.fragment_login_signup_link_button)
    CustomButton mSignUpButton;


    /* CYCLE OF LIFE */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_login, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Let the scroll view take focus before its children
        mScrollViewContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Together with the descendant focusability set above, making the scroll view focusable in
        // touch mode lets initial focus land on the container rather than on a text field.
        mScrollViewContainer.setFocusable(true);
        mScrollViewContainer.setFocusableInTouchMode(true);

        // Setup components
        setupForgotButton();
        setupSignInButton();
        setupFacebookButton();
        setupSignUpButton();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so the getters below return null from here until the
        // next onCreateView.
        ButterKnife.unbind(this);
    }


    /* PUBLIC METHODS */
    /*
     * Getters
     */
    public CustomLabelEditTextCaption getEmailEditText() {
        // Returns the bound field, which is null before onCreateView binds it and after
        // onDestroyView unbinds it.
        return mEmailCpfEditText;
    }

    public CustomLabelEditTextCaption getPasswordEditText() {
        return mPasswordEditText;
    }

    public CustomLinkButton getForgotButton() {
        return mForgotButton;
    }

    public CustomButton getSignInButton() {
        return mSignInButton;
    }

    public CustomButton getFacebookButton() {
        return mFacebookButton;
    }

    public CustomButton getSignUpButton() {
        return mSignUpButton;
    }

    /*
     * Actions
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_login_forgot_button:
                showForgotPasswordDialog();
                break;
            case R.id.fragment_login_signin_button:
                // Sign-in reaches the subclass only when both fields are valid; on failure,
                // validate has already reported the code and the click does nothing more.
                if (validate()) {
                    onSignInButtonClick(mEmailCpfEditText.getText(), mPasswordEditText.getText());
                }
                break;
            case R.id.fragment_login_facebook_button:
                onFacebookButtonClick();
                break;
            case R.id.fragment_login_signup_link_button:
                onSignUpButtonClick();
                break;
        }
    }


    /* PROTECTED METHODS */
    /*
     * Actions
     */
    protected final void setLogin(final String login) {
        mEmailCpfEditText.setText(login);
    }

    protected final void focusPassword() {
        mPasswordEditText.requestFocus();
    }

    protected final void clearLogin() {
        mEmailCpfEditText.setText("");
    }


    /* PRIVATE METHODS */
    /*
     * Actions
     */
    private void setupForgotButton() {
        mForgotButton.setOnClickListener(this);
    }

    private void setupSignInButton() {
        mSignInButton.setOnClickListener(this);
    }

    private void setupFacebookButton() {
        mFacebookButton.setOnClickListener(this);
    }

    private void setupSignUpButton() {
        mSignUpButton.setOnClickListener(this);
    }


    /* ABSTRACT METHODS */
    protected abstract void onFacebookButtonClick();

    protected abstract void onSignUpButtonClick();

    /**
     * Receives the login and password texts, and is called only after both fields have validated.
     */
    protected abstract void onSignInButtonClick(final String e, final String p);

    /**
     * Receives the email typed in the dialog, called only after that field validates and just
     * before the dialog closes.
     */
    protected abstract void onForgotPasswordDialogPositiveDismissed(final String text);

    /**
     * Receives one of the VALIDATION_FAIL codes, at most once per sign-in click.
     */
    protected abstract void onValidationFail(final int code);

    /**
     * Stops at the first failing field: an invalid login reports 0 and the password is never
     * checked; a valid login with an invalid password reports 1; when both are valid it returns
     * true and reports nothing.
     */
    private boolean validate() {
        boolean success = mEmailCpfEditText.validate();
        if (success == false) {
            onValidationFail(VALIDATION_FAIL_EMAIL_CPF);
            return success;
        }

        success = success && mPasswordEditText.validate();
        if (success == false) {
            onValidationFail(VALIDATION_FAIL_PASSWORD);
        }

        return success;
    }

    private void showForgotPasswordDialog() {
        // Inflated with a null parent because the dialog, not a layout, will host this view.
        final View alertDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.alert_view_forgot_password, null);
        final AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(getContext())
                .setMessage(getActivity().getString(R.string.fragment_login_forgot_password_dialog_text))
                .setView(alertDialogView)
                .setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
                    // This empty listener is superseded once the dialog is shown, when
                    // setupPositiveButtonToAvoidDismiss installs its own click handling.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {}
                })
                .setNegativeButton(R.string.cancel, null)
                .create();

        SoftKeyboardHelper.showKeyboardForAlertDialog(dialog);
        dialog.show();
        // Must follow show(), because the dialog builds its buttons only when shown and getButton
        // would return null before that.
        setupPositiveButtonToAvoidDismiss(alertDialogView, dialog);
    }

    private void setupPositiveButtonToAvoidDismiss(final View alertDialogView, final AlertDialog dialog) {
        // Replacing the button's own click listener bypasses the dialog's built-in handling, which
        // would dismiss it after any click, so an invalid email leaves the dialog open for
        // correction.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomLabelEditTextCaption textfield = (CustomLabelEditTextCaption) alertDialogView.findViewById(R.id.alert_view_forgot_password_email);
                boolean success = textfield.validate();

                if(success) {
                    onForgotPasswordDialogPositiveDismissed(textfield.getText());
                    // The dialog is dismissed only after the subclass callback has run.
                    dialog.dismiss();
                }
            }
        });
    }
}
