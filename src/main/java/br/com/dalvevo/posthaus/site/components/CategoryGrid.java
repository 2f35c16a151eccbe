/*
 * Lays out category tiles in a two-column grid that does not scroll itself, and sets its own
 * height from the tallest item height that the adapter reports. setData builds a new adapter for
 * the list and registers this grid as its listener. The adapter then calls back with the item
 * height and with item taps, and the grid passes taps on to its own listener with itself as the
 * source.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.CategoryGridAdapter;
import br.com.dalvevo.posthaus.site.models.view.CategoryGridItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.GridSpaceItemDecoration;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class CategoryGrid extends RecyclerView implements CategoryGridAdapter.CategoryGridAdapterListener {
    private static final int COLUMNS_COUNT = 2;

    private Context mContext;
    private CategoryGridListener mListener;
    private int gridInterspace;
    private ArrayList<CategoryGridItemModel> mData;

    public CategoryGrid(final Context context) {
        super(context);

        initialSetup(context);
    }

    public CategoryGrid(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public CategoryGrid(final Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialSetup(context);
    }

    private void initialSetup(final Context context) {
        //Binds the context for future use of the grid.
        this.mContext = context;

        gridInterspace = (int) getResources().getDimension(R.dimen.margin_extra_small);
        ButterKnife.bind(this);

        GridLayoutManager manager = new GridLayoutManager(this.mContext, COLUMNS_COUNT);
        setLayoutManager(manager);
        addItemDecoration(new GridSpaceItemDecoration(COLUMNS_COUNT, gridInterspace, gridInterspace));
        setNestedScrollingEnabled(false); //The grid does not scroll on its own inside a scrolling parent
    }

    public void setData(ArrayList<CategoryGridItemModel> data) {
        // The list is kept because the height calculation needs the item count later; each call
        // replaces the adapter completely.
        mData = data;

        CategoryGridAdapter adapter = new CategoryGridAdapter(mContext, mData);
        adapter.setListener(this);
        setAdapter(adapter);
    }

    public void setListener(CategoryGridListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onHeightComputed(int mMaxItemHeight) {
        updateRecyclerViewHeight(mMaxItemHeight);
    }

    private void updateRecyclerViewHeight(int maxItemHeight) {
        // The row count is the item count divided by the number of columns, rounded up; 5 items
        // give ceil(2.5) = 3 rows.
        double numberOfItemsInLines = Math.ceil(mData.size() / (double) COLUMNS_COUNT);
        // The height is the rows times the tallest item, plus one gap between each pair of rows.
        // With a max height of 200 and a gap of 8, 3 rows give 600 + 16 = 616 pixels.
        int gridHeight = (int) ((maxItemHeight * numberOfItemsInLines) + ((numberOfItemsInLines - 1)*gridInterspace));
        // Writes the current layout params in place, so the grid needs params already set, as it
        // has once it is inside a parent.
        getLayoutParams().height = gridHeight;
    }

    @Override
    public void onItemClick(int position, CategoryGridItemModel categoryGridItemModel) {
        // Taps are dropped when no listener is set.
        if (mListener != null) {
            mListener.onItemClick(this, position, categoryGridItemModel);
        }
    }

    public interface CategoryGridListener {
        void onItemClick(CategoryGrid categoryGrid, int position, CategoryGridItemModel categoryGridItemModel);
    }
}
