/*
 * One color swatch: a FrameLayout that inflates its own layout, binds an image and a selection
 * marker, tints the image with a given color, and shows or hides the marker as its selected state
 * changes.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.Helpers.FadeEffectHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ColorSelectorItem extends FrameLayout {

    private Context mContext;
    @Bind(R.id.component_color_selector_item_img) ImageView mImg;
    @Bind(R.id.component_color_selector_item_selected) View mSelected;

    public ColorSelectorItem(Context context) {
        super(context);
        initialSetup(context);
    }

    public ColorSelectorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public ColorSelectorItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup(context);
    }

    private void initialSetup(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_color_selector_item, this, true);

        ButterKnife.bind(this);

    }

    /**
     * Takes an ARGB color int such as one from Color.parseColor. As a color filter it tints the
     * image's drawn pixels rather than the view's background.
     */
    public void setColor(int color) {
        mImg.setColorFilter(color);
    }

    /**
     * super is called first so the view's own selected state still updates. Selecting hands the
     * marker to FadeEffectHelper.fadeInView, while deselecting hides it at once with INVISIBLE,
     * which keeps its space in the layout.
     */
    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        if (isSelected) {
            FadeEffectHelper.fadeInView(mSelected);
        } else {
            mSelected.setVisibility(INVISIBLE);
        }
    }
}
