/*
 * Spaces review list items by adapter position. Position 0 gets extra-large margins on all four
 * sides, position 1 gets no offsets, and later positions get medium side margins and a large
 * bottom margin, with position 2 also getting a medium top margin. Pixel sizes are read once in
 * the constructor and reused for every layout pass.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;

public class ReviewRecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mTopViewVerticalSpace;
    private final int mTopViewHorizontalSpace;

    private final int mMiddleViewHorizontalSpace;
    private final int mMiddleViewVerticalSpace;

    private final int mDefaultViewHorizontalSpace;
    private final int mDefaultViewVerticalSpace;



    /**
     * Each pair reads a single dimension, so horizontal and vertical spacing are equal within each
     * group.
     */
    public ReviewRecyclerItemDecoration(Context context) {
        mTopViewVerticalSpace = context.getResources().getDimensionPixelSize(R.dimen.margin_extra_large);
        mTopViewHorizontalSpace = mTopViewVerticalSpace;

        mMiddleViewHorizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
        mMiddleViewVerticalSpace = mMiddleViewHorizontalSpace;

        mDefaultViewHorizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.margin_large);
        mDefaultViewVerticalSpace = mDefaultViewHorizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view without a valid adapter
        // position, and -1 falls into the default branches.
        int viewPosition = parent.getChildAdapterPosition(view);

        setRightLeftDecorators(viewPosition, outRect);

        setTopBottomDecorators(viewPosition, outRect);

    }

    private void setRightLeftDecorators(int viewIndex, Rect rect) {
        switch (viewIndex) {
            case 0:
                rect.right = mTopViewHorizontalSpace;
                rect.left = mTopViewHorizontalSpace;
                break;
            // RecyclerView zeroes outRect before each decoration call, so leaving it untouched
            // gives position 1 no spacing.
            case 1: break;
            default:
                rect.left = mMiddleViewHorizontalSpace;
                rect.right = mMiddleViewHorizontalSpace;
        }
    }

    private void setTopBottomDecorators(int viewIndex, Rect rect){
        switch (viewIndex) {
            case 0:
                rect.top = mTopViewVerticalSpace;
                rect.bottom = mTopViewVerticalSpace;
                break;
            case 1:break;
            default:
                // Only position 2 gets a top margin; later items are separated by the previous
                // item's bottom margin.
                if (viewIndex == 2) {
                    rect.top = mMiddleViewVerticalSpace;
                }

                rect.bottom = mDefaultViewVerticalSpace;
        }
    }
}
