/*
 * Shows a dialog where the user picks one of the sizes whose state is 2 and confirms an email,
 * then reports both to the listener. The listener also supplies the prefilled email and decides
 * which of two messages appears. The positive button's click handler is replaced after show(), so
 * a failed email check keeps the dialog open. Only a valid email dismisses the dialog and calls
 * onSendWarnMePerformed with the spinner's selected text.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomLayoutSpinner;
import br.com.dalvevo.posthaus.site.models.view.SizeSelectorItemModel;

import java.util.ArrayList;

public class WarnMeButtonHelper {

    public interface WarnMeButtonHelperListener {
        void onSendWarnMePerformed(String size, String email);
        boolean isSomeWarnMeAndNoAvaiable(ArrayList<SizeSelectorItemModel> sizeSelector);
        String getUserEmail();
    }

    private WarnMeButtonHelperListener mListener;

    public WarnMeButtonHelper(WarnMeButtonHelperListener listener) {
        this.mListener = listener;
    }

    public void showWarnMeDialog(Context context, ArrayList<SizeSelectorItemModel> sizeSelector, int selectedIndex) {
        View alertDialogView = LayoutInflater.from(context).inflate(R.layout.alert_view_product_details_warn_me, null);

        CustomLayoutSpinner spinner = (CustomLayoutSpinner)alertDialogView.findViewById(R.id.alert_view_product_details_warn_me_size_selector);
        setupAlertViewSpinner(context, sizeSelector, selectedIndex, spinner);

        CustomLabelEditTextCaption textfield = (CustomLabelEditTextCaption)alertDialogView.findViewById(R.id.alert_view_product_details_warn_me_email);
        setupAlertViewEmailTextfield(textfield);

        // Chooses between the product-unavailable and size-unavailable messages.
        boolean isProductTotallyUnavailable = mListener.isSomeWarnMeAndNoAvaiable(sizeSelector);
        AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(context)
                .setTitle(context.getString(R.string.fragment_product_detail_dialog_title))
                .setMessage(context.getString(isProductTotallyUnavailable ? R.string.fragment_product_detail_dialog_text_product_unavailable : R.string.fragment_product_detail_dialog_text_size_unavailable))
                .setView(alertDialogView)
                .setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
                    // An empty handler, there only so the button is created; its real behaviour is
                    // attached after show().
                    public void onClick(DialogInterface dialog, int whichButton) {}})
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();

        // Must follow show(), because AlertDialog.getButton returns null before the dialog is
        // shown.
        setupPositiveButtonToAvoidDismiss(alertDialogView, dialog);
    }

    private void setupAlertViewEmailTextfield(CustomLabelEditTextCaption textfield) {
        String userEmail = mListener.getUserEmail();
        textfield.setText(userEmail);
    }

    private void setupAlertViewSpinner(Context context, ArrayList<SizeSelectorItemModel> sizeSelector, int selectedIndex, CustomLayoutSpinner spinner) {
        // An alias of the caller's list, which is only read.
        ArrayList<SizeSelectorItemModel> allSizes = sizeSelector;

        // Create "An adapter" for spinner
        ArrayList<CharSequence> arrayList = new ArrayList<>();
        // selectedIndex refers to the full list, while the spinner holds only state-2 items, so
        // the two counters translate between them. Example: states 0, 2, 1, 2 with selectedIndex 3
        // give spinner items from positions 1 and 3, and selection 1.
        int spinnerIndex=0;
        int spinnerSelectedIndex=0;

        // Only sizes in state 2 are offered for the warning
        for(int i = 0;  i < allSizes.size(); i++){

            if(allSizes.get(i).getState()==2){

                arrayList.add(allSizes.get(i).getTitle());

                if(i == selectedIndex){
                    // If selectedIndex is not a state-2 item, the spinner stays on its first
                    // entry.
                    spinnerSelectedIndex = spinnerIndex;
                }
                spinnerIndex++;
            }
        }

        ArrayAdapter<CharSequence> adatper = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arrayList);

        spinner.setArrayAdapter(adatper);
        spinner.setSelection(spinnerSelectedIndex);
    }

    private void setupPositiveButtonToAvoidDismiss(final View alertDialogView, final AlertDialog dialog) {
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The views are looked up again from the inflated layout on each click.
                CustomLabelEditTextCaption textfield = (CustomLabelEditTextCaption)alertDialogView.findViewById(R.id.alert_view_product_details_warn_me_email);
                CustomLayoutSpinner spinner = (CustomLayoutSpinner)alertDialogView.findViewById(R.id.alert_view_product_details_warn_me_size_selector);
                // A failed check leaves the dialog open, since this listener replaces the default
                // one that dismisses it.
                if (textfield.validate()) {
                    dialog.dismiss();

                    // The size sent is the spinner's displayed title, not an index or a model.
                    mListener.onSendWarnMePerformed(spinner.getSelectedString(), textfield.getText());
                }
            }
        });
    }
}
