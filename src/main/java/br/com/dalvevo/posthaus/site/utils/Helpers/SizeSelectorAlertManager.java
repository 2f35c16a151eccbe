/*
 * Shows a dialog holding a SizeSelector filled only with the sizes whose state is 0, and turns a
 * pick in it into a call on the owner's listener. showSelectSizeDialog builds the dialog and
 * registers this object as the selector's listener. onSizeSelected then closes that same dialog
 * and forwards the chosen item.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.SizeSelector;
import br.com.dalvevo.posthaus.site.models.view.SizeSelectorItemModel;

import java.util.ArrayList;

/**
 * Helper que gerencia uma caixa de diálogo com o SizeSelector para seleção de tamanho
 */
public class SizeSelectorAlertManager implements SizeSelector.SizeSelectorListener {
    /**
     * Filtered sizes handed to the selector; rebuilt on every showSelectSizeDialog call.
     */
    private ArrayList<SizeSelectorItemModel> mData;
    private SizeSelectorAlertFactoryListener mListener;
    /**
     * Set only by showSelectSizeDialog; each call replaces it with the newest dialog.
     */
    private AlertDialog mDialog;

    public interface SizeSelectorAlertFactoryListener {
        void onSizeSelectedFromAlert(String optionName, SizeSelectorItemModel selectedItem);
    }

    public SizeSelectorAlertManager(SizeSelectorAlertFactoryListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onSizeSelected(SizeSelector sizeSelector, int selectedItemIndex, SizeSelectorItemModel itemModel) {
        // Relies on showSelectSizeDialog having run, since mDialog is null until then. The dialog
        // closes before the listener runs.
        mDialog.dismiss();

        // The item's title is passed as the option name, alongside the item itself.
        mListener.onSizeSelectedFromAlert(itemModel.getTitle(), itemModel);
    }

    /**
     * Index changes reported here need no action.
     */
    @Override
    public void onSizeIndexSet(SizeSelector sizeSelector, int selectedItemIndex, SizeSelectorItemModel itemModel) {}

    public void showSelectSizeDialog(Context context, ArrayList<SizeSelectorItemModel> allSizes) {
        View alertDialogView = LayoutInflater.from(context).inflate(R.layout.alert_view_select_size, null);

        SizeSelector sizeSelector = (SizeSelector)alertDialogView.findViewById(R.id.alert_view_select_size_size_selector);
        setupAlertViewSizeSelector(allSizes, sizeSelector);

        // Makes this manager receive the selector's picks, which close the dialog in
        // onSizeSelected.
        sizeSelector.setListener(this);

        mDialog = AlertDialogBuilderFactory.getBuilder(context).setView(alertDialogView).create();
        mDialog.show();
    }

    private void setupAlertViewSizeSelector(ArrayList<SizeSelectorItemModel> allSizes, SizeSelector sizeSelector) {
        ArrayList<CharSequence> arrayList = new ArrayList<>();
        mData = new ArrayList<>();

        // Only sizes in state 0 are offered in the dialog
        for(int i = 0;  i < allSizes.size(); i++){

            // Items in any other state are left out, so an input with none in state 0 gives an
            // empty selector.
            if(allSizes.get(i).getState()==0){

                arrayList.add(allSizes.get(i).getTitle());

                mData.add(allSizes.get(i));
            }

        }

        sizeSelector.setSizes(mData);
    }

    private void setupSizeSelectorButtonDismiss(View alertDialogView, AlertDialog dialog) {

    }
}
