/*
 * Base holder for expandable group rows whose arrow image follows the expanded state: set
 * instantly when state is applied, animated when the user toggles. Subclasses supply the arrow
 * view; rows marked not expandable get a fixed sideways arrow and skip all rotation.
 */
package br.com.dalvevo.posthaus.site.adapters.viewHolders;

import android.view.View;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.utils.Helpers.RotationEffectHelper;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

public abstract class ParentWithArrowViewHolder extends ParentViewHolder {

    private int NOT_EXPANDABLE_POSITION = -90;
    private int INITIAL_POSITION = 0;
    private int ROTATED_POSITION = 180;

    private boolean mIsExpandable;

    public ParentWithArrowViewHolder(View itemView) {
        super(itemView);

        // With true, setExpandable does not call getArrowView, so the abstract method is not
        // reached during construction.
        setExpandable(true);
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);

        if(isExpandable()) {
            if (expanded) {
                getArrowView().setRotation(ROTATED_POSITION);
            } else {
                getArrowView().setRotation(INITIAL_POSITION);
            }
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        if(isExpandable()) {
            if (expanded) {
                // Both directions start the animation at 0 and differ only in the sign of the
                // 180-degree target.
                RotationEffectHelper.rotateView(getArrowView(), INITIAL_POSITION, -ROTATED_POSITION);
            } else {
                RotationEffectHelper.rotateView(getArrowView(), INITIAL_POSITION, ROTATED_POSITION);
            }
        }
    }

    public boolean isExpandable() {
        return mIsExpandable;
    }

    public void setExpandable(boolean isExpandable) {
        this.mIsExpandable = isExpandable;

        if(!this.mIsExpandable) {
            // -90 degrees marks a row that cannot expand; later setExpanded and toggle calls leave
            // it alone because they check isExpandable.
            getArrowView().setRotation(NOT_EXPANDABLE_POSITION);
        }
    }

    protected abstract ImageView getArrowView();
}
