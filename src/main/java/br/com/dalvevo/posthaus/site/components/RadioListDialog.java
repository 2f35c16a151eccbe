/*
 * Offers a single-choice list of strings in an AlertDialog, remembers which index the user picked
 * and reports each pick to a listener. Items and an optional preselection are set first, and
 * showDialog then builds a fresh dialog each time with the stored selection checked. A tap stores
 * the index, calls the listener with the index and its string, and dismisses the dialog.
 * getSelectedItemString and validate read that stored index afterwards.
 */
package br.com.dalvevo.posthaus.site.components;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.dalvevo.posthaus.site.R;

import java.util.ArrayList;
import java.util.List;

public class RadioListDialog {

    /**
     * Means no item is selected; it is the starting value and is used again when setItems drops a
     * selection that no longer fits.
     */
    public static final int INVALID_INDEX = -1;

    protected Context mContext;
    private AlertDialog mDialog;
    private RadioListDialogListener mListener;
    private List<String> mItems;
    private String mDialogTitle;
    private int mSelectedItemIndex;
    private int mTemporaryChoice;

    public RadioListDialog(Context context,
                           RadioListDialogListener listener) {
        mContext = context;
        mDialogTitle = mContext.getString(R.string.custom_picker_default_dialog_title);
        mListener = listener;
        init();
    }

    public RadioListDialog(Context context,
                           String dialogTitle,
                           RadioListDialogListener listener) {
        mContext = context;
        mDialogTitle = dialogTitle;
        mListener = listener;
        init();
    }

    /**
     * Initializes the picker.
     */
    private void init() {
        mItems = new ArrayList<>();
        mSelectedItemIndex = INVALID_INDEX;
    }

    public void showDialog() {

        // -1 asks AlertDialog for no checked item, so a dialog with no prior selection opens with
        // nothing marked.
        mTemporaryChoice = -1;
        if (mSelectedItemIndex != INVALID_INDEX) {
            mTemporaryChoice = mSelectedItemIndex;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mDialogTitle);

        //set content
        CharSequence[] itemsArray = mItems.toArray(new CharSequence[mItems.size()]);

        builder.setSingleChoiceItems(itemsArray, mTemporaryChoice,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedIndex) {
                        mSelectedItemIndex = selectedIndex;
                        if (mListener != null ) {
                            // The index is stored before the callback runs, so the listener can
                            // already read it through getSelectedItemIndex.
                            mListener.onOptionSelected(RadioListDialog.this, mSelectedItemIndex, mItems.get(mSelectedItemIndex));
                        }
                        dialog.dismiss();
                    }
                });

        mDialog = builder.create();
        mDialog.show();
    }

    public void removeDialog() {
        // Uses the dialog from the most recent showDialog, so it must only be called after
        // showDialog has run at least once.
        mDialog.cancel();
    }

    public void setItems(List<String> items) {
        mItems = items;
        // A shorter list resets the selection: with index 3 selected and a new list of 3 items, 3
        // >= 3 makes it INVALID_INDEX.
        if (items == null || mSelectedItemIndex >= items.size()) {
            mSelectedItemIndex = INVALID_INDEX;
        }
    }

    public List<String> getItems() {
        return mItems;
    }

    public void setSelectedItemIndex (int index) {
        // Out-of-range values are ignored and the previous selection is kept; for a 3-item list, 5
        // or -1 leaves it unchanged.
        if (index >= 0 && index < mItems.size()) {
            mSelectedItemIndex = index;
        }
    }

    public int getSelectedItemIndex() {
        return mSelectedItemIndex;
    }

    public String getSelectedItemString() {
        return mSelectedItemIndex == INVALID_INDEX ? null : mItems.get(mSelectedItemIndex);
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public boolean validate() {
        return mSelectedItemIndex != INVALID_INDEX;
    }

    public void setListener(RadioListDialogListener listener) {
        mListener = listener;
    }


    /**
     * Callback interface
     */
    public interface RadioListDialogListener {

        /**
         * On option selected callback
         */
        void onOptionSelected(RadioListDialog radioListDialog, int position, String item);

    }

}
