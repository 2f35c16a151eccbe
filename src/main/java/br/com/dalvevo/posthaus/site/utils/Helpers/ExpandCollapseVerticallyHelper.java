/*
 * Slides a view open or shut by animating its layout height. expand measures the height the
 * content needs and grows the view to it; collapse shrinks the view to 0 and then sets it GONE.
 * Both end by setting the height back to WRAP_CONTENT. Each instance holds one ValueAnimator, so a
 * new call cancels the running one and carries on from where the height stopped. Sharing one
 * instance between two views would cut short the first view's animation.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.utils.UIConstants;

/**
 * Opens a view by growing its height from 0 to its content's height, and closes it back to GONE.
 */
public class ExpandCollapseVerticallyHelper {

    /**
     * Read each time an animation starts, so a new duration applies from the next expand or
     * collapse.
     */
    private int mAnimationDuration = UIConstants.EXPAND_ANIMATION_DURATION;
    private ValueAnimator mAnimator;

    public void setAnimationDuration(int animationDuration) {
        mAnimationDuration = animationDuration;
    }

    public void expand(final View view) {
        cancel();
        // Measured at the parent's width, unbounded in height, to know the height to reach
        int width = ((View) view.getParent()).getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A view still on screen, perhaps halfway through collapsing, grows from its present
        // height. A hidden view starts at 0, so it does not appear at full size for a frame.
        int from = view.getVisibility() == View.VISIBLE ? view.getHeight() : 0;
        setHeight(view, from);
        view.setVisibility(View.VISIBLE);
        animate(view, from, view.getMeasuredHeight(), false);
    }

    public void collapse(final View view) {
        cancel();
        // A view that is half-expanded is VISIBLE, so it still shrinks from its present height.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        animate(view, view.getHeight(), 0, true);
    }

    private void animate(final View view, int from, int to, final boolean hideAtEnd) {
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setDuration(mAnimationDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight(view, (Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel too, so this flag keeps a
            // replaced animation from hiding the view or resetting its height.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                if (hideAtEnd) {
                    view.setVisibility(View.GONE);
                }
                // Back to its own height, so later content changes resize it
                setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        mAnimator.start();
    }

    private void cancel() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /**
     * The view must already have layout params, as it does inside a parent. Setting them again
     * asks for a new layout, so each frame's height shows.
     */
    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
