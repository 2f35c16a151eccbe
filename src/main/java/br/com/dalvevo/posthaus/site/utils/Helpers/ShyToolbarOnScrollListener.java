/*
 * Slides a header view up and out of sight as content scrolls down, and back as content scrolls
 * up, then snaps it fully open or fully closed when scrolling stops. It takes scroll input from a
 * RecyclerView through onScrolled, which gives a delta, and from an ObservableScrollView through
 * onScrollChanged, which gives an absolute position that is turned into a delta. Both paths feed
 * onScroll. The shared offset mHeaderDiffTotal stays between -mHeaderHeight and 0 and is applied
 * as translationY. mShyToolbarState makes the listener hear each show or hide only once per
 * change.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.animation.ObjectAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

public class ShyToolbarOnScrollListener extends RecyclerView.OnScrollListener implements ObservableScrollViewCallbacks {
    /**
     * Snap animation length in milliseconds, as ObjectAnimator.setDuration expects.
     */
    private final int ANIMATION_DURATION = 100;
    private final int SHY_TOOLBAR_IS_SHOWING = 0;
    private final int SHY_TOOLBAR_IS_HIDDEN = 1;
    private final int mHeaderHeight;
    private final View mShyToolbarView;
    /**
     * Current vertical offset of the header: 0 is fully shown, -mHeaderHeight is fully hidden, and
     * anything between is partial.
     */
    private int mHeaderDiffTotal = 0;
    /**
     * Starts as SHY_TOOLBAR_IS_SHOWING, matching an offset of 0.
     */
    private int mShyToolbarState = 0;
    /**
     * Last absolute scrollY seen from the observable scroll view; only that path updates it.
     */
    private int mOldScroll;
    private ShyToolbarListener mListener;

    public ShyToolbarOnScrollListener(View quickReturnView, int headerHeight, ShyToolbarListener listener) {
        mShyToolbarView = quickReturnView;
        mHeaderHeight = headerHeight;
        // The listener is called without null checks, so it must not be null.
        mListener = listener;
        mOldScroll = 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Snapping only happens once the list settles and the header is stuck between its two
        // ends.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isHeaderPartiallyHidden() ) {
            boolean isHeaderLessThanHalfHidden = isHeaderLessThanHalfHidden();
            // Showing wins while the first item is visible, so the header does not stay hidden
            // over the top of the list.
            if (isHeaderLessThanHalfHidden || isFirstElementVisible(recyclerView)) {
                fullyShowHeader();
            } else {
                fullyHideHeader();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.onScroll(dy);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Turns the absolute position into a delta; for example, scrollY 250 after 200 gives dy
        // 50. A repeated position gives 0, which makes onScroll snap the header.
        this.onScroll(scrollY-mOldScroll);
        mOldScroll = scrollY;
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Near the top, where the scroll is below the header height, the header is always shown.
        if (isHeaderLessThanHalfHidden() || (mOldScroll < mHeaderHeight)) {
            fullyShowHeader();
        } else {
            fullyHideHeader();
        }
    }

    private boolean isHeaderPartiallyHidden() {
        // True only when the offset is strictly between -mHeaderHeight and 0.
        return (-mHeaderDiffTotal != mHeaderHeight) && (mHeaderDiffTotal != 0);
    }

    private boolean isFirstElementVisible(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();

        // Any other layout manager is treated as not showing the first item.
        if (!(lm instanceof LinearLayoutManager)) {
            return false;
        }

        int i = ((LinearLayoutManager)lm).findFirstVisibleItemPosition();

        return i == 0;
    }

    private void fullyShowHeader() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mShyToolbarView, "translationY", mShyToolbarView.getTranslationY(), 0);
        anim.setDuration(ANIMATION_DURATION);
        anim.start();
        // The offset is set to the target at once, not when the animation ends, so later scroll
        // math starts from the final position.
        mHeaderDiffTotal = 0;
        if (mShyToolbarState != SHY_TOOLBAR_IS_SHOWING) {
            mShyToolbarState = SHY_TOOLBAR_IS_SHOWING;
            mListener.onShyToolbarViewShow();
        }
    }

    private void fullyHideHeader() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mShyToolbarView, "translationY", mShyToolbarView.getTranslationY(), -mHeaderHeight);
        anim.setDuration(ANIMATION_DURATION);
        anim.start();
        mHeaderDiffTotal = -mHeaderHeight;
        if (mShyToolbarState != SHY_TOOLBAR_IS_HIDDEN) {
            mShyToolbarState = SHY_TOOLBAR_IS_HIDDEN;
            mListener.onShyToolbarViewHide();
        }
    }

    private void onScroll(int dy) {
        boolean scrolledUp = dy < 0;
        boolean scrolledDown = dy > 0;

        // A positive dy means the content moved up, so the header slides up with it.
        if (scrolledDown) {
            moveHeaderUp(dy);
        } else if (scrolledUp) {
            moveHeaderDown(dy);
        } else {
            // dy == 0
            boolean isHeaderLessThanHalfHidden = isHeaderLessThanHalfHidden();

            if (isHeaderLessThanHalfHidden) {
                fullyShowHeader();
            } else {
                fullyHideHeader();
            }
        }
        return;
    }

    private boolean isHeaderLessThanHalfHidden() {
        // Integer division: a height of 101 gives 50, so an offset of -49 counts as less than half
        // hidden and -50 does not.
        int midHeader = mHeaderHeight /2;
        return (-mHeaderDiffTotal < midHeader);
    }

    private void moveHeaderUp(int dy) {
        // Example with height 100: offset -30 and dy 50 give -80. A dy of 90 would give -120,
        // which is clamped to -100 and fires onShyToolbarViewHide once.
        mHeaderDiffTotal = Math.max(mHeaderDiffTotal - dy, -mHeaderHeight);
        mShyToolbarView.setTranslationY(mHeaderDiffTotal);
        if (mHeaderDiffTotal == -mHeaderHeight && mShyToolbarState != SHY_TOOLBAR_IS_HIDDEN) {
            mShyToolbarState = SHY_TOOLBAR_IS_HIDDEN;
            mListener.onShyToolbarViewHide();
        }
    }

    private void moveHeaderDown(int dy) {
        // dy is negative here, so the offset rises; for example, -80 with dy -50 gives -30.
        // Anything above 0 is clamped to 0, which fires the show callback once.
        mHeaderDiffTotal = Math.min(Math.max(mHeaderDiffTotal - dy, -mHeaderHeight), 0);
        mShyToolbarView.setTranslationY(mHeaderDiffTotal);
        if (mHeaderDiffTotal == 0 && mShyToolbarState != SHY_TOOLBAR_IS_SHOWING) {
            mShyToolbarState = SHY_TOOLBAR_IS_SHOWING;
            mListener.onShyToolbarViewShow();
        }
    }

    /**
     * Public entry that forces the header fully shown, with the same animation and callback rules.
     */
    public void resetHeaderPosition() {
        fullyShowHeader();
    }

    public interface ShyToolbarListener{

        public void onShyToolbarViewShow();

        public void onShyToolbarViewHide();
    }
}
