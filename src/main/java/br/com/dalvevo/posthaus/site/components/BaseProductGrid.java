/*
 * Base for two-column product lists: it sets up a grid whose first and last items span both
 * columns and adds spacing between cells. Subclasses supply the adapter through getProductAdapter.
 * The span lookup and the loading accessors query that adapter on every call, so it must return a
 * usable adapter whenever the grid lays out or these methods run. A small layout-manager subclass
 * turns off predictive item animations.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.BaseProductListAdapter;
import br.com.dalvevo.posthaus.site.utils.Helpers.GridSpaceItemDecoration;

import butterknife.ButterKnife;

import java.util.ArrayList;

public abstract class BaseProductGrid extends RecyclerView {
    private Context mContext;
    private ArrayList mArray;

    private static final int UNDEFINED_POSITION = -1;
    protected static final int COLUMNS_COUNT = 2;

    public BaseProductGrid(final Context context) {
        super(context);
        initialSetup(context);
    }

    public BaseProductGrid(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public BaseProductGrid(final Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialSetup(context);
    }

    protected abstract BaseProductListAdapter getProductAdapter();

    private void initialSetup(final Context context) {
        //Binds the context for future use of the grid.
        this.mContext = context;
        ButterKnife.bind(this);

        NoPredictiveAnimationGridLayoutManager noPredictAnimationManager = new NoPredictiveAnimationGridLayoutManager(this.mContext, COLUMNS_COUNT);

        noPredictAnimationManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every item takes one column except position 0 and the adapter's last position,
                // which take both. For example, with positions 0 to 5 and a last position of 5,
                // the rows are [0], [1,2], [3,4], [5].
                int size = 1;

                // The last position is fetched on every call, so the full-width slot moves with
                // the adapter as items are added.
                int lastIndex = getProductAdapter().getLastPosition();
                if (position == 0 || position == lastIndex) {
                    size = 2;
                }

                return size;
            }
        });

        setLayoutManager(noPredictAnimationManager);
        addItemDecoration(new GridSpaceItemDecoration(true, true, COLUMNS_COUNT, (int) getResources().getDimension(R.dimen.margin_extra_small), (int) getResources().getDimension(R.dimen.margin_medium)));
    }

    public void scrollToTop() {
        // Jumps straight to the first item without smooth scrolling.
        getLayoutManager().scrollToPosition(0);
    }

    public void setLoading(boolean loading) {
        getProductAdapter().setLoading(loading);
    }

    public boolean isLoading() {
        return getProductAdapter().isLoading();
    }


    private static class NoPredictiveAnimationGridLayoutManager extends GridLayoutManager {

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        public NoPredictiveAnimationGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public NoPredictiveAnimationGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public NoPredictiveAnimationGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }
    }
}
