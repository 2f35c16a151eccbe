/*
 * Base for the change-email form: it binds the old- and new-email fields and the save button,
 * focuses the new-email field with the keyboard shown, and titles the action bar on resume. Both
 * the save button and the enter key on the new-email field go through onSubmit. onSubmit validates
 * the fields and hands the result to the subclass's onSaveButtonClick.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

public abstract class BaseChangeEmailFragment extends DeepLinkTargetFragment
        implements CustomLabelEditTextCaption.IKeyListener {

    @Bind(R.id.fragment_change_email_old)
    CustomLabelEditTextCaption mChangeEmailOld;
    @Bind(R.id.fragment_change_email_new)
    CustomLabelEditTextCaption mChangeEmailNew;
    @Bind(R.id.partial_form_footer_save_button)
    CustomButton mSaveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_change_email, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupListener();
        // Runs after setupListener, so the fields are bound and wired before focus moves and the
        // keyboard opens.
        focusOnFirstField();
    }

    @Override
    public void onResume() {
        super.onResume();

        setActionBarTitle(getString(R.string.fragment_change_email_title));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(BaseChangeEmailFragment.this);
    }

    private void setupListener() {
        // Only the new-email field submits on enter; the old-email field has no enter hook here.
        mChangeEmailNew.setKeyListener(this);
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
            }
        });
    }

    private void focusOnFirstField() {
        mChangeEmailNew.requestFocus();
        SoftKeyboardHelper.showKeyboard(getActivity());
    }

    @Override
    public void onEnterPressed() {
        onSubmit();
    }

    private void onSubmit() {
        // The && short-circuits: if the old email fails, the new one is not checked at all.
        boolean isFormValid = mChangeEmailOld.validate() && mChangeEmailNew.validate();
        // Called even when the form is invalid, leaving the subclass to act on isFormValid being
        // false; the new email text is passed either way.
        onSaveButtonClick(isFormValid, mChangeEmailNew.getText());
    }

    protected abstract void onSaveButtonClick(boolean isFormValid, String newEmail);
}
