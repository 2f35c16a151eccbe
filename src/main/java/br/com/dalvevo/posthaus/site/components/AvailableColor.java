/*
 * Shows one color swatch: a fixed image is inflated into this frame and then tinted with the color
 * passed to setColor. Every constructor inflates and binds before it returns, so setColor can be
 * called right after construction.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class AvailableColor extends FrameLayout {
    @Bind(R.id.component_color_selector_item_img)
    ImageView mColor;

    public AvailableColor(Context context) {
        super(context);
        initialSetup();
    }

    public AvailableColor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialSetup();
    }

    public AvailableColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup();
    }

    private void initialSetup() {
        // inflating the layout inside the FrameLayout
        // when inflated it becomes a child
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_available_color, this, true);

        // binding all the views
        ButterKnife.bind(this);
    }

    public void setColor(int color) {
        // Tints the existing drawable with a filter instead of replacing the image. The int is a
        // color value, not a color resource id.
        this.mColor.setColorFilter(color);
    }
}
