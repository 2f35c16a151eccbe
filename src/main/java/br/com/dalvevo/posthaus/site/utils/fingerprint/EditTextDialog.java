/*
 * Dialog fragment with a password field and OK and Cancel buttons that reports to a listener. OK
 * passes the typed text; Cancel, or a cancel of the dialog such as back, calls onCancelClick.
 * show(manager, listener) stores the listener and then shows the fragment under a fixed tag.
 * onCreateDialog builds the field and the themed dialog around it.
 */
package br.com.dalvevo.posthaus.site.utils.fingerprint;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.widget.EditText;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;

/**
 * Asks for the user's password, to switch fingerprint login on.
 */
public class EditTextDialog extends DialogFragment {

    private static final String DIALOG_TAG = "EditTextDialog";

    /**
     * Set only by show and not kept in the arguments, so each callback checks it for null first.
     */
    private EditTextDialogListener mListener;

    public void show(FragmentManager manager, EditTextDialogListener listener) {
        mListener = listener;
        show(manager, DIALOG_TAG);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText editText = new EditText(getActivity());
        // The password variation masks the characters as they are typed.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setHint(R.string.fingerprint_password_hint);

        return AlertDialogBuilderFactory.getBuilder(getActivity())
                .setTitle(R.string.fingerprint_password_title)
                .setView(editText)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            // The text is read when OK is tapped. It may be empty; no check is
                            // made here.
                            mListener.onOkClick(editText.getText().toString());
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onCancelClick();
                        }
                    }
                })
                .create();
    }

    /**
     * Pressing Cancel dismisses the dialog rather than cancelling it, so the listener hears about
     * each cancel only once.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) {
            mListener.onCancelClick();
        }
    }

    public interface EditTextDialogListener {
        void onOkClick(String text);

        void onCancelClick();
    }
}
