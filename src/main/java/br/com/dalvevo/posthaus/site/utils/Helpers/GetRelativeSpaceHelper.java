package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.view.View;

public class GetRelativeSpaceHelper {

    /**
     * This method will return the summatory of all tops positions
     * of each given view to its parent. So, all views has to have
     * different and correlated parents in order for this method works.
     *
     * @param view The view you need to know its relative space to the parent
     * @param parent The view that contains the last view
     */
    public static int getTopToParent(View view, View parent) {
        // Recurses up the parent chain, summing getTop() at each level. The parent must be an
        // ancestor of view, or the walk reaches a non-View parent and the cast fails.
        if (view.getParent() == parent) {
            return view.getTop();
        }
        return view.getTop() + getTopToParent((View) view.getParent(), parent);
    }

}
