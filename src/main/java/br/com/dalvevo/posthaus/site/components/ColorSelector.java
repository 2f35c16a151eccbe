/*
 * A wrapping row of color swatches from which the user picks one product variant. setColors builds
 * one ColorSelectorItem per model, tints it with the model's hex color, and adds it both as a
 * child and to mViews. A tap selects that swatch by its position in mViews and passes the model's
 * product code to the listener. setSelectedIndex marks the swatch at the given index as selected
 * and every other one as unselected.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.ColorSelectorItemModel;

import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;

public class ColorSelector extends FlowLayout {

    /**
     * Callback that receives the product code of the tapped color.
     */
    public interface ColorSelectorInterface {
        void onColorSelected(String productCode);
    }

    private Context mContext;
    private ArrayList<ColorSelectorItemModel> mData;
    private ArrayList<ColorSelectorItem> mViews;
    /**
     * Starts at 0, but no swatch is marked selected until setSelectedIndex is called, since
     * setColors does not call it.
     */
    private int selectedIndex;
    private ColorSelectorInterface mListener;

    public ColorSelector(Context context) {
        super(context);
        initialSetup(context);
    }

    public ColorSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public ColorSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup(context);
    }


    /**
     * Appends to any swatches already present instead of replacing them, so a second call leaves
     * both sets in the layout and in mViews. Color.parseColor throws IllegalArgumentException on a
     * hex string it cannot parse.
     */
    public void setColors(ArrayList<ColorSelectorItemModel> data) {
        mData = data;

        for (final ColorSelectorItemModel color : mData) {
            ColorSelectorItem colorSelectorItem = new ColorSelectorItem(mContext);
            colorSelectorItem.setColor(Color.parseColor(color.getHex()));
            FlowLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int margin = (int) getResources().getDimension(R.dimen.margin_extra_small);
            // Only the right and bottom margins are set, which spaces swatches apart as the row
            // wraps.
            params.setMargins(0, 0, margin, margin);

            colorSelectorItem.setLayoutParams(params);
            colorSelectorItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index in mViews matches the model order because each view is appended as
                    // its model is processed. mListener must be set before any tap, since it is
                    // called without a null check.
                    setSelectedIndex(mViews.indexOf(v));
                    mListener.onColorSelected(color.getProductCode());
                }
            });

            addView(colorSelectorItem);
            mViews.add(colorSelectorItem);
        }

    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * With three swatches and index 1, swatches 0 and 2 are cleared and swatch 1 is selected. An
     * index outside 0 to size minus 1, such as -1, leaves every swatch unselected.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        for (int i = 0; i < mViews.size(); i++) {
            mViews.get(i).setSelected(i==this.selectedIndex);
        }
    }

    /**
     * Shared by all three constructors. mViews must exist before setColors or setSelectedIndex
     * runs.
     */
    private void initialSetup(Context context) {
        mContext = context;
        selectedIndex = 0;
        mViews = new ArrayList<>();
    }

    public void setListener(ColorSelectorInterface listener) {
        mListener = listener;
    }
}
