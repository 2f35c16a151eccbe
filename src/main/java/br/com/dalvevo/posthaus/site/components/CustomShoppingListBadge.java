/*
 * Shows an icon with a numeric count label inflated from a layout, and hides the label when the
 * count is zero.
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

public class CustomShoppingListBadge extends FrameLayout {

    @Bind(R.id.custom_shopping_list_badge_image)
    protected ImageView mImage;
    @Bind(R.id.custom_shopping_list_badge_label)
    protected CustomTextView mLabel;

    public CustomShoppingListBadge(Context context) {
        super(context);
        init();
    }

    public CustomShoppingListBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomShoppingListBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation attaches the layout to this view before ButterKnife.bind, which needs the child
     * ids to be present.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_shopping_list_badge, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Zero hides the label and leaves its text unchanged; any other value, negatives included, is
     * shown as its decimal string, so 12 becomes "12".
     */
    public void setLabel(int labelNumber) {
        if (labelNumber == 0){
            mLabel.setVisibility(GONE);
        } else {
            mLabel.setVisibility(VISIBLE);
            mLabel.setText(String.valueOf(labelNumber));
        }
    }

    /**
     * Parses the label text back to an int, and empty text reads as 0.
     */
    public int getLabel() {
        return mLabel.getText().toString().isEmpty() ? 0 : Integer.parseInt(mLabel.getText().toString());
    }

    /**
     * Uses the small margin on the left, right and bottom and the extra-small margin on top,
     * replacing any earlier padding.
     */
    public void adjustForActionBar() {
        setBackgroundResource(R.drawable.bkg_action_bar_item);

        int paddingInc = getResources().getDimensionPixelSize(R.dimen.margin_small);
        int paddingTopInc = getResources().getDimensionPixelSize(R.dimen.margin_extra_small);
        setPadding(paddingInc, paddingTopInc, paddingInc, paddingInc);
    }
}
