package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Helper para realizar animações de expand e collapse em um TextView.
 *
 */

public class ExpandCollapseTextViewHelper {
    /**
     * Método para realizar a expansão de uma TextView que está contraida pelo número maximo de linhas.
     *
     * @param textView TextView a ser expandida
     */
    public static void expandCollapsedByMaxLines(@NonNull TextView textView) {
        if (textView != null) {
            // The view is pinned at its current collapsed height before the max-lines limit is
            // lifted, so it does not jump to full size before the animation starts.
            int heightFrom = textView.getMeasuredHeight();
            textView.setHeight(heightFrom);
            textView.setMaxLines(Integer.MAX_VALUE);
            // Re-measures at the same width with unbounded height to get the fully expanded height
            // used as the animation target.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthSpec, heightSpec);
            int heightTo = textView.getMeasuredHeight();

            // The "height" property calls setHeight, which fixes the final height; later text
            // changes will not resize the view.
            ObjectAnimator
                    .ofInt(textView, "height", heightFrom, heightTo)
                    .setDuration(200)
                    .start();
        }
    }
}
