/*
 * Lays out one button per size model in a wrapping row and tracks a single selected index.
 * setSizes rebuilds the buttons from the list so that position i in mViews matches position i in
 * mData, and each click maps its view back to an index through that alignment. Only clicks on
 * state-0 sizes change the selection, but every click is reported through onSizeSelected. Every
 * call to setSelectedIndex, whether from a click, from a one-size list or from outside, is
 * reported through onSizeIndexSet.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.SizeSelectorItemModel;

import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;

public class SizeSelector extends FlowLayout {
    /**
     * Value of selectedIndex while nothing is selected, set at construction and by each setSizes.
     */
    public static final int INVALID_INDEX = -1;

    private static final String SIZE_SELECTOR_TAG = SizeSelector.class.getName();

    /**
     * Parallel lists: mViews.get(i) is the button drawn for mData.get(i).
     */
    private ArrayList<SizeSelectorItemModel> mData;
    private ArrayList<SizeSelectorItem>      mViews;
    private int                              selectedIndex;
    private Context                          mContext;
    private SizeSelectorListener             mListener;

    public SizeSelector(Context context) {
        super(context);
        initialSetup(context);
    }

    public SizeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public SizeSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup(context);
    }

    /**
     * Replaces the buttons of an earlier call, and its selection, so mViews lines up with the new
     * mData.
     */
    public void setSizes(ArrayList<SizeSelectorItemModel> sizes) {
        mData = sizes;
        removeAllViews();
        mViews.clear();
        selectedIndex = INVALID_INDEX;

        for (SizeSelectorItemModel size : mData) {
            SizeSelectorItem item = new SizeSelectorItem(mContext);
            item.setTitle(size.getTitle());

            // State 0: available, 1: unavailable, 2: available with "warn me"
            switch (size.getState()) {
                case 0: item.setEnabled(true);  item.setShowWarnMe(false); break;
                case 1: item.setEnabled(false); item.setShowWarnMe(false); break;
                case 2: item.setEnabled(true);  item.setShowWarnMe(true);  break;
                default: Log.e(SIZE_SELECTOR_TAG, "Invalid size.getState()"); break;
            }

            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins go only on the right and bottom, so buttons in a row and wrapped rows are
            // spaced by margin_extra_small without a leading gap.
            int margin = (int) getResources().getDimension(R.dimen.margin_extra_small);
            params.setMargins(0, 0, margin, margin);
            item.setLayoutParams(params);

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Works because mViews and mData share indices; the third button yields index
                    // 2 and therefore the third model.
                    int clickedIndex = mViews.indexOf(view);
                    SizeSelectorItemModel clickedModel = mData.get(clickedIndex);

                    // Only available sizes become selected. A state-2 size still reports the click
                    // below, so the listener can act on it without the selection moving.
                    boolean selectable = clickedModel.getState() == 0;
                    if (selectable) {
                        setSelectedIndex(clickedIndex);
                    }

                    if (mListener != null) {
                        mListener.onSizeSelected(SizeSelector.this, clickedIndex, clickedModel);
                    }
                }
            });

            addView(item);
            mViews.add(item);
        }

        // Runs after all buttons exist, because selecting marks the entries in mViews.
        didSetSizes(sizes);
    }

    private void didSetSizes(ArrayList<SizeSelectorItemModel> sizes) {
        // A single size is selected automatically, which fires onSizeIndexSet if a listener is
        // already set; a listener set after setSizes misses this call.
        boolean hasOnlyOneSize = sizes.size() == 1;
        if (hasOnlyOneSize) {
            setSelectedIndex(0);
        }
    }

    // Getters ---------------------------------------------------------------------------------------------------------

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Reads mData at selectedIndex, so it needs a selection. With INVALID_INDEX it throws
     * IndexOutOfBoundsException, and before any setSizes mData is null.
     */
    public SizeSelectorItemModel getSelectedSize() {
        return mData.get(selectedIndex);
    }

    public ArrayList<SizeSelectorItemModel> getSizes() {
        return mData;
    }

    // Setters ---------------------------------------------------------------------------------------------------------

    public void setSelectedIndex(int selectedIndex) {
        // There is no range check: the index is stored as given, and each button is marked
        // selected only if its position equals it. The listener then receives the index with its
        // model from getSelectedSize.
        this.selectedIndex = selectedIndex;

        for (int i = 0; i < mViews.size(); i++) {
            mViews.get(i).setSelected(i == this.selectedIndex);
        }

        if (mListener != null) {
            mListener.onSizeIndexSet(this, getSelectedIndex(), getSelectedSize());
        }
    }

    // Initial Setup ---------------------------------------------------------------------------------------------------

    private void initialSetup(Context context) {
        mContext = context;

        selectedIndex = INVALID_INDEX;
        mViews        = new ArrayList<>();
    }

    // Droid -----------------------------------------------------------------------------------------------------------

    public void setListener(SizeSelectorListener listener) {
        mListener = listener;
    }

    /**
     * onSizeSelected fires on every click of a size button, with the clicked index and model.
     * onSizeIndexSet fires on every setSelectedIndex call, including the automatic one for a
     * one-size list.
     */
    public interface SizeSelectorListener {
        void onSizeSelected(SizeSelector selector, int index, SizeSelectorItemModel sizeModel);
        void onSizeIndexSet(SizeSelector selector, int index, SizeSelectorItemModel sizeModel);
    }
}
