/*
 * Plays a short rotation about a view's centre that keeps its end angle.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.view.View;
import android.view.animation.RotateAnimation;

public class RotationEffectHelper {

    public static final float ROTATION_PIVOT_X = 0.5f;
    public static final float ROTATION_PIVOT_Y = 0.5f;

    public static final int ROTATION_ANIMATION_DURATION = 200;

    public static void rotateView(View v, int initialPosition, int rotatedPosition) {
        // Note the argument order: rotation runs from rotatedPosition back to initialPosition,
        // e.g. rotateView(v, 0, 180) turns from 180 to 0 degrees over 200 ms, and fillAfter holds
        // 0.
        RotateAnimation rotateAnimation = new RotateAnimation(rotatedPosition, initialPosition,
                RotateAnimation.RELATIVE_TO_SELF, ROTATION_PIVOT_X, RotateAnimation.RELATIVE_TO_SELF, ROTATION_PIVOT_Y);

        rotateAnimation.setDuration(ROTATION_ANIMATION_DURATION);
        rotateAnimation.setFillAfter(true);

        v.startAnimation(rotateAnimation);
    }
}
