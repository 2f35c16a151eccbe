// Stand-in for the Samsung Pay SDK's SpinnerControl (Samsung's SDK jar, not on Maven Central): a
// choice among items (id and text) of the payment sheet, with the chosen item's id.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpinnerControl extends SheetControl {

    private final String mTitle;
    private final SheetItemType mType;
    private final Map<String, String> mItems = new LinkedHashMap<>();
    private String mSelectedItemId;
    private SheetUpdatedListener mListener;

    public SpinnerControl(String controlId, String title, SheetItemType type) {
        super(controlId);
        mTitle = title;
        mType = type;
    }

    /** Told when the user changes this control on the sheet. */
    public void setSheetUpdatedListener(SheetUpdatedListener listener) {
        mListener = listener;
    }

    public boolean existItem(String id) {
        return mItems.containsKey(id);
    }

    public void addItem(String id, String text) {
        mItems.put(id, text);
    }

    public void updateItem(String id, String text) {
        if (!mItems.containsKey(id)) {
            throw new IllegalStateException("no item " + id);
        }
        mItems.put(id, text);
    }

    public void removeItem(String id) {
        mItems.remove(id);
        if (id.equals(mSelectedItemId)) {
            mSelectedItemId = null;
        }
    }

    /** The ids of the items, in order. */
    public List<String> getItems() {
        return new ArrayList<>(mItems.keySet());
    }

    public void setSelectedItemId(String id) {
        mSelectedItemId = id;
    }

    public String getSelectedItemId() {
        return mSelectedItemId;
    }

    @Override
    public String toString() {
        return getControlId() + " " + mTitle + " " + mType + " " + mItems + " chosen " + mSelectedItemId;
    }
}
