/*
 * A single size button: a title over a diagonal view, with the bkg_size_selector_item background.
 * setEnabled shows the diagonal for unavailable sizes and greys the title. setSelected switches
 * the title between black and dark grey. setShowWarnMe adds the custom state_warn_me to the view's
 * drawable state.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SizeSelectorItem extends FrameLayout {
    /**
     * Extra state merged into the drawable state while showWarnMe is true, so a state-aware
     * background can match it.
     */
    private static final int[] STATE_WARN_ME = new int[] {R.attr.state_warn_me};

    @Bind(R.id.component_size_selector_item_text)     CustomTextView mTitle;
    @Bind(R.id.component_size_selector_item_diagonal) AscendingDiagonalView    mDiagonal;

    private boolean   showWarnMe;

    private Context mContext;

    public SizeSelectorItem(Context context) {
        super(context);
        initialSetup(context);
    }

    public SizeSelectorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public SizeSelectorItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup(context);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;

        if (showWarnMe) {
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, STATE_WARN_ME);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }

    private void initialSetup(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_size_selector_item, this, true);
        ButterKnife.bind(this);

        // Set after inflation and binding; the view's enabled, selected and warn-me states feed
        // the drawable state this background receives.
        setBackgroundResource(R.drawable.bkg_size_selector_item);
    }

    // Droid -----------------------------------------------------------------------------------------------------------

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        if (selected) {
            mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
        } else {
            mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_darkest));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // The diagonal appears only for disabled sizes and is GONE otherwise.
        mDiagonal.setVisibility(enabled ? GONE : VISIBLE);
        this.setDisabledTextStyle(enabled);
    }

    private void setDisabledTextStyle(boolean isEnabled){
        // The grey is posted to mTitle's queue, so it is applied after code running in the same
        // pass. That includes a setSelected call that sets another color right after
        // setEnabled(false).
        if(!isEnabled){
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (this != null) {
                        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_darkest));
                    }
                }
            };
            mTitle.post(runnable);
        }
    }

    public void setShowWarnMe(boolean showWarnMe) {
        // A change triggers refreshDrawableState, which calls onCreateDrawableState again;
        // repeating the current value does nothing.
        if (this.showWarnMe != showWarnMe) {
            this.showWarnMe = showWarnMe;
            refreshDrawableState();
        }
    }
}
