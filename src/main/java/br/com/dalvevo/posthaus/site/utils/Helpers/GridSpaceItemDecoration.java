package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Splits each gap in half between neighbouring items, so the outer edges of the grid get no space.
 * Headers and footers at most one each, and they get none.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHeaderCount; //quantity of headers of the grid;
    private final int mFooterCount; //quantity of footers of the grid;

    private final int mColumnCount; //quantity of columns of the grid
    private final int mHorizontalSpace; //space between items each other
    private final int mVerticalSpace; //space between items each other


    /**
     * Space between grid items
     *
     * @param columnCount Definitely the number of columns of the grid. It could be 1, so it will
     * be equivalent to no grid at all.
     * @param horizontalSpace size of the space between items
     */
    public GridSpaceItemDecoration(boolean showFooter, boolean showHeader, int columnCount, int horizontalSpace, int verticalSpace) {
        mFooterCount = showFooter ? 1 : 0;
        mHeaderCount = showHeader ? 1 : 0;

        this.mColumnCount = columnCount;
        this.mHorizontalSpace = horizontalSpace;
        this.mVerticalSpace = verticalSpace;
    }

    /**
     * Space between grid items
     *
     * @param columnCount Definitely the number of columns of the grid. It could be 1, so it will
     * be equivalent to no grid at all.
     * @param horizontalSpace size of the space between items
     */
    public GridSpaceItemDecoration(boolean showHeader, int columnCount, int horizontalSpace, int verticalSpace) {
        mFooterCount = 0;
        mHeaderCount = showHeader ? 1 : 0;

        this.mColumnCount = columnCount;
        this.mHorizontalSpace = horizontalSpace;
        this.mVerticalSpace = verticalSpace;
    }

    /**
     * Space between grid items (with no header or footer)
     *
     * @param columnCount Definitely the number of columns of the grid. It could be 1, so it will
     * be equivalent to no grid at all.
     * @param horizontalSpace space between grid items
     */
    public GridSpaceItemDecoration(int columnCount, int horizontalSpace, int verticalSpace) {
        mFooterCount = 0;
        mHeaderCount = 0;

        this.mColumnCount = columnCount;
        this.mHorizontalSpace = horizontalSpace;
        this.mVerticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        assert mFooterCount <= 1; //there should be only one footer
        assert mHeaderCount <= 1; //there should be only one header

        setRightMargin(outRect, view, parent);
        setTopMargin(outRect, view, parent);
    }

    private void setTopMargin(Rect outRect, View view, RecyclerView parent) {
        // With a header at position 0, the first row is positions 1..columnCount, so the second
        // row starts at columnCount + 1.
        int firstItemFromSecondLinePosition = mColumnCount + mHeaderCount;
        int viewPosition = parent.getChildAdapterPosition(view);

        boolean isFirstRow = viewPosition < firstItemFromSecondLinePosition;

        int itemCount = parent.getAdapter().getItemCount();

        // Example: 10 items, 3 columns, header and footer: 10-3-1-1 = 5, so positions up to 5
        // still have a row below them.
        int lastItemWithBottomItem = (itemCount - mColumnCount - mHeaderCount) - mFooterCount;
        boolean hasBottomItem = viewPosition <= lastItemWithBottomItem;

        boolean isHeader = mHeaderCount > 0 && viewPosition == 0;
        boolean isFooter = mFooterCount > 0 && viewPosition == itemCount - 1;

        if (isHeader || isFooter) {
            outRect.top = 0;
            outRect.bottom = 0;
        } else if (isFirstRow) {
            outRect.top = 0;
            outRect.bottom = mVerticalSpace / 2;
        } else if (!hasBottomItem) {
            outRect.top = mVerticalSpace / 2;
            outRect.bottom = 0;
        } else {
            outRect.top = mVerticalSpace / 2;
            outRect.bottom = mVerticalSpace / 2;
        }
    }

    private void setRightMargin(Rect outRect, View view, RecyclerView parent) {
        int viewPosition = parent.getChildAdapterPosition(view);
        // Operator precedence makes this viewPosition % columnCount == headerCount. With one
        // header and 3 columns, positions 1, 4, 7 are first-column items.
        boolean isFirstColumn = viewPosition % mColumnCount == 0 + mHeaderCount;
        // The header shifts columns by one: with 3 columns and a header, (2+1)%3 = 0, so positions
        // 3, 6, 9 are last-column items.
        boolean isLastColumn = viewPosition % mColumnCount == ((mColumnCount - 1) + mHeaderCount) % mColumnCount;

        boolean isHeader = mHeaderCount > 0 && viewPosition == 0;
        boolean isFooter = mFooterCount > 0 && viewPosition == parent.getAdapter().getItemCount() - 1;

        if (isHeader || isFooter) {
            outRect.right = 0;
            outRect.left = 0;
        } else if (isFirstColumn) {
            outRect.right = mHorizontalSpace / 2;
            outRect.left = 0;
        } else if (isLastColumn) {
            outRect.right = 0;
            outRect.left = mHorizontalSpace / 2;
        } else {
            outRect.right = mHorizontalSpace / 2;
            outRect.left = mHorizontalSpace / 2;
        }
    }

}
