/*
 * Drives two address dialogs for a caller that implements ForgotCepListener. showForgotCEPDialog
 * inflates a form with address and city fields and a state picker filled from a string array, and
 * passes the three values on only once all of them validate. showChooseCEPDialog turns a list of
 * CepResponse into radio options. This helper is the RadioListDialog listener, so the chosen index
 * is mapped back through the stored responses and that response's zip code is passed on. The form
 * fields are reassigned on each showForgotCEPDialog call, so the button handler always reads the
 * most recently shown form.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomPicker;
import br.com.dalvevo.posthaus.site.components.RadioListDialog;
import br.com.dalvevo.posthaus.site.models.responses.address.CepResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForgotCEPButtonHelper implements RadioListDialog.RadioListDialogListener {

    private CustomLabelEditTextCaption mAddress;
    private CustomLabelEditTextCaption mCity;
    private CustomPicker mState;
    private List<CepResponse> mCepResponses;
    private ForgotCepListener mListener;

    /**
     * The listener may be null; both callbacks are then skipped, and the form dialog still
     * dismisses on valid input.
     */
    public ForgotCEPButtonHelper(ForgotCepListener listener) {
        this.mListener = listener;
    }

    public void showForgotCEPDialog(Context context) {
        AlertDialog.Builder dialogBuilder = AlertDialogBuilderFactory.getBuilder(context);

        View alertDialogView = getAlertDialogView(context);

        // The no-op positive listener only makes the dialog create the button; its real handler is
        // attached after show().
        AlertDialog dialog = dialogBuilder.setTitle("Procurar CEP")
                .setView(alertDialogView)
                .setPositiveButton(R.string.search, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Do nothing.
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();

        SoftKeyboardHelper.showKeyboardForAlertDialog(dialog);

        dialog.show();

        // Must run after show(), because AlertDialog exposes its buttons only once shown.
        // Replacing the button's own click listener stops the automatic dismiss that a
        // DialogInterface listener would trigger.
        setupPositiveButtonToAvoidDismiss(alertDialogView, dialog);
    }

    private View getAlertDialogView(Context context) {
        View alertDialogView = LayoutInflater.from(context).inflate(R.layout.alert_view_forgot_cep, null);

        setupViews(alertDialogView);

        return alertDialogView;
    }

    private void setupViews(View alertDialogView) {
        mAddress = (CustomLabelEditTextCaption) alertDialogView.findViewById(R.id.alert_view_forgot_cep_address);
        mCity = (CustomLabelEditTextCaption) alertDialogView.findViewById(R.id.alert_view_forgot_cep_city);
        mState = (CustomPicker) alertDialogView.findViewById(R.id.alert_view_forgot_cep_picker);

        setupStatePicker();
    }

    private void setupStatePicker() {
        List<String> states = Arrays.asList(mState.getContext().getResources().getStringArray(R.array.states_array));
        mState.setItems(states);
    }

    private void setupPositiveButtonToAvoidDismiss(View alertDialogView, final AlertDialog dialog) {
        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && chain stops at the first failing field, so later fields are not validated
                // on that click.
                boolean valid = mAddress.validate() && mCity.validate() && mState.validate();
                if (valid) {
                    if (mListener != null) {
                        mListener.onForgotCEPDialogPositiveDismissed(mAddress.getText(), mCity.getText(), mState.getSelectedItemString());
                    }
                    // Dismiss happens only when all three fields pass; otherwise the dialog stays
                    // open for correction.
                    dialog.dismiss();
                }
            }
        });
    }

    public void showChooseCEPDialog(Context context, List<CepResponse> cepResponses) {
        // Stored so onOptionSelected can map the picked index back to a response; the option list
        // is built in the same order.
        setCepResponses(cepResponses);

        List<String> ceps = new ArrayList<>();

        for (CepResponse cep : cepResponses) {
            String cepFormatted = PresentationHelper.formatCep(cep.getZipCode());

            String cepText = "";

            // Street and neighborhood are shown only when both exist; otherwise city and/or state
            // are shown, and if none is present only the zip is shown. For street "Rua A",
            // neighborhood "Centro" and zip "12345678" the option is "\nRua
            // A\nCentro\n12345-678\n".
            if (cep.getStreet() != null && cep.getNeighborhood() != null) {
                cepText += "\n" + cep.getStreet() + "\n" + cep.getNeighborhood();
            } else if (cep.getCity() != null || cep.getState() != null) {
                if (cep.getCity() != null) {
                    cepText += "\n" + cep.getCity();
                }

                if (cep.getState() != null) {
                    cepText += "\n" + cep.getState();
                }
            }

            cepText += "\n" + cepFormatted + "\n";

            ceps.add(cepText);
        }

        RadioListDialog picker = new RadioListDialog(context, this);
        picker.setItems(ceps);
        picker.showDialog();
    }

    @Override
    public void onOptionSelected(RadioListDialog radioListDialog, int index, String option) {
        // The size check skips any index beyond the stored list.
        if(mListener != null && mCepResponses != null && mCepResponses.size() > index) {
            mListener.onCepSelected(mCepResponses.get(index).getZipCode());
        }
    }

    public void setCepResponses(List<CepResponse> mCepResponse) {
        this.mCepResponses = mCepResponse;
    }


    public interface ForgotCepListener {
        void onCepSelected(String cep);
        void onForgotCEPDialogPositiveDismissed(String address, String city, String state);
    }

}
