/*
 * Makes expanding a parent collapse every other parent.
 */
package br.com.dalvevo.posthaus.site.adapters;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;

import java.util.List;

public abstract class BaseSingleExpandableParentRecyclerAdapter extends ExpandableRecyclerAdapter {

    public BaseSingleExpandableParentRecyclerAdapter(List parentItemList) {
        super(parentItemList);
    }

    @Override
    public void onParentListItemExpanded(int position) {
        super.onParentListItemExpanded(position);

        // The library's position counts children too. It is turned into a parent index so the loop
        // below can skip the parent just opened.
        int parentIndex = getParentIndex(position);
        int numberOfParents = getParentItemList().size();

        for (int i = 0; i < numberOfParents; i++) {
            if (i != parentIndex) collapseParent(i);
        }
    }

    protected int getParentIndex(int itemListIndex) {
        int index = -1;
        // Counts parent wrappers from the start of the list up to itemListIndex, inclusive, minus
        // one. For the list [parent, child, child, parent] and index 3 this gives 1. With no
        // parents it gives -1, and indices past the list end are skipped.
        for (int i = 0; i <= itemListIndex; i++) {
            if (i < mItemList.size() && mItemList.get(i) instanceof ParentWrapper) index++;
        }
        return index;
    }
}
