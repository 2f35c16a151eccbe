package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import br.com.dalvevo.posthaus.site.utils.UIConstants;

/**
 * Shows and hides views with an alpha animation.
 */
public class FadeEffectHelper {

    private FadeEffectHelper() {
        //Hidden constructor
    }

    public static void fadeInView(View view) {
        // Cancelling first keeps a fade-out still running from hiding the view afterwards
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(UIConstants.FADE_ANIMATION_DURATION).setListener(null);
    }

    /**
     * The view is GONE once the animation ends, unless a fade-in cancelled it.
     */
    public static void fadeOutView(final View view) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(UIConstants.FADE_ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    private boolean mCancelled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mCancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!mCancelled) {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
