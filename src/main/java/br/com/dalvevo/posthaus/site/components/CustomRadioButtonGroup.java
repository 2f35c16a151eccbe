/*
 * setData replaces all child views with each item's view, hooks each item's clickable view to
 * selectItem and then selects index 0. Selection walks the list, checks the matching item's radio
 * button, unchecks the rest and records the match's position in mSelectedIndex, which the getters
 * read back.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * The CustomRadioButtonGroup allows any items to be added so long as they
 * conform to the CustomRadioButtonGroupItem interface. If there are multiple
 * radio buttons within the UI, the CustomRadioButtonGroup ensures only one is selected.
 */
public class CustomRadioButtonGroup extends LinearLayout {
    private Context mContext;
    private ArrayList<CustomRadioButtonGroupItem> mData;
    /**
     * Position in mData of the checked item; 0 after setData.
     */
    private int mSelectedIndex;

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Returns null before setData; afterwards it reads mData at mSelectedIndex.
     */
    public CustomRadioButtonGroupItem getSelectedItem() {
        if (mData != null) {
            return mData.get(mSelectedIndex);
        }

        return null;
    }

    public CustomRadioButtonGroupItem getRadioButtonGroupItem(int index) {
        if (mData != null) {
            return mData.get(index);
        }

        return null;
    }

    /**
     * Requires setData first; while mData is still null this throws NullPointerException.
     */
    public int size() {
        return mData.size();
    }

    /**
     * The list must hold at least one item, because selectIndex(0) calls mData.get(0), which
     * throws on an empty list.
     */
    public void setData(ArrayList<CustomRadioButtonGroupItem> data) {
        mData = data;

        addSubviews();
        selectIndex(0);
    }

    public void selectIndex(int index) {
        mSelectedIndex = index;

        CustomRadioButtonGroupItem item = mData.get(index);

        selectItem(item);
    }

    /**
     * Matches by reference, not equals. An item not in the list unchecks every button and leaves
     * mSelectedIndex unchanged. If the same item appears at positions 1 and 3, both are checked
     * and mSelectedIndex ends at 3.
     */
    public void selectItem(CustomRadioButtonGroupItem item) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                mData.get(i).getRadioButton().setChecked(true);
                mSelectedIndex = i;
            } else {
                mData.get(i).getRadioButton().setChecked(false);
            }
        }
    }

    // LIFECYCLE
    public CustomRadioButtonGroup(Context context) {
        super(context);

        initialSetup(context);
    }

    public CustomRadioButtonGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialSetup(context);
    }

    public CustomRadioButtonGroup(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialSetup(context);
    }

    // INIT
    private void initialSetup(Context context){
        mContext = context;

        ButterKnife.bind(this);

        setOrientation(VERTICAL);
    }

    private void addSubviews() {
        // Clears earlier rows so that calling setData again replaces the list instead of appending
        // to it.
        removeAllViews();

        for (final CustomRadioButtonGroupItem item :
                mData) {
            addView(item.getView());

            item.getClickableView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(item);
                }
            });
        }
    }

}
