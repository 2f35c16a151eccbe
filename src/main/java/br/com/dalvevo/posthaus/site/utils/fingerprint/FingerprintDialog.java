/*
 * Dialog fragment that waits for a fingerprint while it is in the foreground and reports to a
 * listener. A match calls onAuthenticated. The password button calls onCancelClick(true). Cancel,
 * or a cancel of the dialog, calls onCancelClick(false). Scanning starts in onResume with a fresh
 * CancellationSignal and stops in onPause, so it runs only while the dialog is visible and starts
 * again when it returns. Failed readings and errors only change the message and leave the dialog
 * open.
 */
package br.com.dalvevo.posthaus.site.utils.fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;

/**
 * Waits for a recognised fingerprint while it is shown. The user may instead type the password
 * (onCancelClick(true)) or cancel (onCancelClick(false)).
 */
public class FingerprintDialog extends DialogFragment {

    /**
     * This key is read in onCreateDialog; the value true leaves out the neutral password button.
     */
    private static final String ARG_HIDE_PASSWORD_BUTTON = "hide_password_button";

    private FingerprintDialogListener mListener;
    private CancellationSignal mCancellationSignal;

    public static FingerprintDialog newInstance(boolean hidePasswordButton, FingerprintDialogListener listener) {
        FingerprintDialog dialog = new FingerprintDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_HIDE_PASSWORD_BUTTON, hidePasswordButton);
        dialog.setArguments(args);
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = AlertDialogBuilderFactory.getBuilder(getActivity())
                .setTitle(R.string.fingerprint_login_title)
                .setMessage(R.string.fingerprint_dialog_message)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelClick(false);
                    }
                });
        // getBoolean returns false for a missing key, so in that case the password button is
        // shown.
        if (!getArguments().getBoolean(ARG_HIDE_PASSWORD_BUTTON)) {
            builder.setNeutralButton(R.string.fingerprint_dialog_use_password, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelClick(true);
                }
            });
        }
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        FingerprintManager manager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        // With no fingerprint service there is no scan; the buttons still work.
        if (manager == null) {
            return;
        }
        // A new signal for each resume, because a cancelled signal stays cancelled and cannot stop
        // a later scan.
        mCancellationSignal = new CancellationSignal();
        // No crypto object, no flags and no handler, so the callbacks come on the main thread.
        manager.authenticate(null, mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // A match can arrive close to a state save, so the dialog is dismissed allowing
                // state loss before the listener is told.
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onAuthenticated();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // The print was read but not matched. Scanning goes on, so the user can try again.
                setMessage(getString(R.string.fingerprint_dialog_not_recognized));
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // CANCELED follows the cancel in onPause, so it is not shown. Other errors end the
                // scan, and their text stays until the dialog is resumed or closed.
                if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    setMessage(errString);
                }
            }
        }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back, or any other cancel of the dialog, is reported the same way as the Cancel button.
        if (mListener != null) {
            mListener.onCancelClick(false);
        }
    }

    private void cancelClick(boolean focusPassword) {
        if (mListener != null) {
            mListener.onCancelClick(focusPassword);
        }
    }

    private void setMessage(CharSequence message) {
        // The message can change only while the dialog exists. The cast holds because
        // onCreateDialog always builds an AlertDialog.
        if (getDialog() != null) {
            ((AlertDialog) getDialog()).setMessage(message);
        }
    }

    public interface FingerprintDialogListener {
        void onAuthenticated();

        void onCancelClick(boolean focusPassword);
    }
}
