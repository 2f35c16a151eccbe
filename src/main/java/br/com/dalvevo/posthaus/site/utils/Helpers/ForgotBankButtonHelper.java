/*
 * Runs a two-step bank lookup: a dialog asks for a bank name, then a radio list shows the entries
 * from a list of strings that contain that name. Each entry has a part before '#' and a display
 * name after it. The list shows the display name and reports the part before '#' when one is
 * picked. Results go to a ForgotBankListener. showForgotBankDialog must run before
 * showChooseBankDialog, because it sets the field holding the typed name.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.RadioListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe auxiliar para tratar de listeners e listas do EditBank
 * quando impossibilitado de receber o campo do banco. Contém a tela onde se procura
 * o bank e outra que coloca em uma radiolist os bancos encontrados.
 */
public class ForgotBankButtonHelper implements RadioListDialog.RadioListDialogListener {
    private ForgotBankListener mListener;
    /**
     * Set when the search dialog's view is inflated, and read again when the bank list is
     * filtered.
     */
    private CustomLabelEditTextCaption mBank;
    /**
     * Keeps the full entries from showChooseBankDialog, so that a selected display name can be
     * mapped back to its entry.
     */
    private List<String> mBankResponses;

    public ForgotBankButtonHelper(ForgotBankListener listener) {
        mListener = listener;
    }

    public void showForgotBankDialog(Context context) {
        AlertDialog.Builder builder = AlertDialogBuilderFactory.getBuilder(context);
        View alertDialogView = getAlertDialogView(context);

        AlertDialog dialog = builder
                .setTitle("Procurar banco")
                .setView(alertDialogView)
                .setPositiveButton(R.string.search, new DialogInterface.OnClickListener() {
                    // An empty placeholder, so the dialog still creates a positive button; its
                    // click handling is replaced once the dialog is shown.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();

        SoftKeyboardHelper.showKeyboardForAlertDialog(dialog);
        dialog.show();

        // Must come after dialog.show(), because getButton returns null until the dialog is shown.
        // Replacing the listener keeps the dialog open when validation fails.
        setupPositiveButtonToAvoidDismiss(alertDialogView, dialog);
    }

    private View getAlertDialogView(Context context) {
        View alertDialogView = LayoutInflater.from(context).inflate(R.layout.alert_view_forgot_bank, null);
        setupViews(alertDialogView);

        return alertDialogView;
    }

    private void setupViews(View alertDialogView) {
        mBank = (CustomLabelEditTextCaption)alertDialogView.findViewById(R.id.alert_view_forgot_bank);
    }

    private void setupPositiveButtonToAvoidDismiss(View alertDialogView, final AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isValid = mBank.validate();

                        // The listener receives the typed text and the dialog closes only when the
                        // field validates; otherwise the dialog stays open.
                        if (isValid) {
                            if (mListener != null) {
                                mListener.onForgotBankDialogPositiveDismissed(mBank.getText());
                            }

                            dialog.dismiss();
                        }
                    }
                });
    }

    public void showChooseBankDialog(Context context, List<String> bankResponses) {
        setBankResponses(bankResponses);

        List<String> banks = new ArrayList<>();
        for (String bank : bankResponses) {
            // The trimmed typed name is matched case-insensitively against the whole entry. For
            // 001#Banco X with banco typed, Banco X is listed. An entry without '#' is shown
            // whole.
            if (bank.trim().toLowerCase().contains(mBank.getText().trim().toLowerCase())) {
                banks.add(bank.substring(bank.indexOf("#") + 1));
            }
        }

        RadioListDialog picker = new RadioListDialog(context, this);
        picker.setItems(banks);
        picker.showDialog();
    }

    @Override
    public void onOptionSelected(RadioListDialog radioListDialog, int index, String option) {
        if (mListener != null && mBankResponses != null) {
            for (String bank : mBankResponses) {
                // Only the first entry whose name part equals the selected name is used. The call
                // passes the part before "#".
                int pos = bank.indexOf("#");
                if (bank.substring(pos + 1).equals(option)) {
                    mListener.onBankSelected(bank.substring(0, pos));
                    break;
                }
            }
        }
    }

    public void setBankResponses(List<String> bankResponse) {
        mBankResponses = bankResponse;
    }

    public interface ForgotBankListener {
        void onForgotBankDialogPositiveDismissed(String bankName);
        void onBankSelected(String bankName);
    }
}
