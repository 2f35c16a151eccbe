/*
 * Base for the change-password form: it binds three password fields and the save button, focuses
 * the current password with the keyboard shown, and titles the action bar on resume. The save
 * button and enter on the confirmation field both call submit. submit validates the fields, then
 * compares the new password with its confirmation. Only a valid, matching form reaches the
 * subclass's submitRequest; a mismatch shows an error snack bar instead.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomSnackBar;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

public abstract class BaseChangePasswordFragment extends DeepLinkTargetFragment
        implements CustomLabelEditTextCaption.IKeyListener {

    @Bind(R.id.fragment_change_password_current_password)
    CustomLabelEditTextCaption mCurrentPassword;
    @Bind(R.id.fragment_change_password_new_password)
    CustomLabelEditTextCaption mNewPassword;
    @Bind(R.id.fragment_change_password_new_password_confirmation)
    CustomLabelEditTextCaption mNewPasswordConfirmation;
    @Bind(R.id.partial_form_footer_save_button)
    CustomButton mSaveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_change_password, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupListener();
        focusOnFirstField();
    }

    @Override
    public void onResume() {
        super.onResume();

        setActionBarTitle(getString(R.string.fragment_change_password_title));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(BaseChangePasswordFragment.this);
    }

    private void setupListener() {
        // Enter on the confirmation field, the last one, submits the form; the other fields have
        // no enter hook here.
        mNewPasswordConfirmation.setKeyListener(this);
        mSaveButton.setOnClickListener(view -> submit());
    }

    private void focusOnFirstField() {
        mCurrentPassword.requestFocus();
        SoftKeyboardHelper.showKeyboard(getActivity());
    }

    @Override
    public void onEnterPressed() {
        submit();
    }

    private void submit() {
        // Short-circuit order stops at the first failing field, so later fields are not checked;
        // an invalid form simply returns.
        boolean isFormValid = mCurrentPassword.validate()
                && mNewPassword.validate()
                && mNewPasswordConfirmation.validate();

        if (isFormValid) {
            submitIfMatch();
        }
    }

    private void submitIfMatch() {
        // Exact string comparison, so case or trailing-space differences count as a mismatch.
        // Example: "abc1" and "abc1 " do not match and show the error.
        boolean hasMatched = mNewPassword.getText().equals(mNewPasswordConfirmation.getText());

        if(hasMatched) {
            submitRequest();
        } else {
            showPasswordErrorMessage();
        }
    }

    private void showPasswordErrorMessage() {
        // 1: error snack bar type
        CustomSnackBar.show(getActivity(), 1,
                Integer.valueOf(R.string.fragment_signup_password_match_error_caption));
    }

    /**
     * Called only after validation and matching pass; no values are passed, so the subclass reads
     * the fields itself.
     */
    protected abstract void submitRequest();
}
