/*
 * Drives an expandable list of filter groups, where each parent row shows a group description and
 * each child row shows one option with a checkbox or a radio button. onBind reads
 * FilterParentObject and FilterChildObject models, and the selection state lives only in those
 * models. Tapping a child flips its selection, clears its siblings in single-choice groups, and
 * then notifies the parent item so it is bound again. getFilters gives callers the same model
 * list, with the user's choices in it.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterChildObject;
import br.com.dalvevo.posthaus.site.adapters.objects.FilterParentObject;
import br.com.dalvevo.posthaus.site.adapters.viewHolders.ParentWithArrowViewHolder;
import br.com.dalvevo.posthaus.site.components.CustomCheckBox;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.List;

public class FiltersExpandableRecyclerAdapter
        extends BaseSingleExpandableParentRecyclerAdapter {

    /**
     * Log tag used when a group has a mode other than 1 or 2.
     */
    private static final String
            FILTER_EXPANDABLE_RECYCLE_ADAPTER_TAG = FiltersExpandableRecyclerAdapter.class.getName();

    /**
     * The optional header belongs only to the row at adapter position 0.
     */
    private static final int HEADER_POSITION = 0;

    private Context mContext;

    /**
     * Whether that first row shows its header view; the two-argument constructor leaves it false.
     */
    private boolean mShowHeader;

    /**
     * Returns the base adapter's parent list itself, so it reflects every selection made by
     * tapping.
     */
    public List<?> getFilters() {
        return getParentItemList();
    }

    public FiltersExpandableRecyclerAdapter(Context context, List<ParentListItem> filters) {
        super(filters);
        mContext = context;
        mShowHeader = false;
    }

    public FiltersExpandableRecyclerAdapter(Context context, List<ParentListItem> filters, boolean showHeader) {
        super(filters);
        mContext = context;
        mShowHeader = showHeader;
    }

    @Override
    public FilterParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.component_filters_parent, parentViewGroup, false);
        FilterParentViewHolder filterParentViewHolder = new FilterParentViewHolder(view);
        return filterParentViewHolder;
    }

    @Override
    public FilterChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.component_filters_child, childViewGroup, false);
        return new FilterChildViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder parentViewHolder, int position, ParentListItem parentViewObject) {
        FilterParentObject filterParentObject = (FilterParentObject) parentViewObject;
        FilterParentViewHolder filterParentViewHolder = (FilterParentViewHolder) parentViewHolder;

        // Visibility is set on every bind because holders are recycled; a row that once showed the
        // header at position 0 must hide it again elsewhere.
        filterParentViewHolder.mHeader.setVisibility((shouldShowHeader(position)) ? View.VISIBLE: View.GONE);
        filterParentViewHolder.mHeader.setOnClickListener(null);

        // With 2 of 5 options selected, the label is the description and 2 passed through
        // filters_adapter_text. With 0 selected, it is the bare description.
        int buffer = getNumberOfSelectedChildren(filterParentObject.getChildItemList());

        if (buffer == 0) {
            filterParentViewHolder.mLabel.setText(filterParentObject.getDescription());
        } else {
            filterParentViewHolder.mLabel.setText(String.format(
                    mContext.getString(R.string.filters_adapter_text),
                    filterParentObject.getDescription(),
                    buffer));
        }
    }

    private boolean shouldShowHeader(int position) {
        return mShowHeader && position == HEADER_POSITION;
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int position, Object childViewObject) {
        FilterChildObject filterOption = (FilterChildObject) childViewObject;
        final FilterChildViewHolder filterChildViewHolder = (FilterChildViewHolder) childViewHolder;

        // Child labels use the same format string, filled with the option's own count from its
        // options model.
        filterChildViewHolder.mLabel.setText(
                String.format(mContext.getString(R.string.filters_adapter_text),
                        filterOption.getDescription(),
                        filterOption.getFilterOptionsModel().getCount()));
        // The divider shows only under the last child of a group.
        filterChildViewHolder.mDivider.setVisibility(!filterOption.getIsLastChild() ? View.GONE: View.VISIBLE);

        // The group and its index are captured at bind time for the click listener below.
        final List<FilterParentObject> filters = getParentItemList();
        final int parentIndex = getParentIndex(position);
        final FilterParentObject filterModel = filters.get(parentIndex);
        final FilterChildObject filterOptionModel = filterOption;

        filterChildViewHolder.setSelected(filterModel, filterOptionModel);
        filterChildViewHolder.mClickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored state: it reads the current flag from the options model and
                // writes its negation through the child object.
                filterOptionModel.setIsSelected(!filterOptionModel.getFilterOptionsModel().getIsSelected());
                // Runs after the toggle so that in radio mode the tapped option keeps its new
                // state. Tapping an already selected radio option therefore leaves none selected.
                filterChildViewHolder.deselectSiblingOptionsIfNeeded(
                        filterModel, filterOptionModel);
                // Notifying the parent rebinds its label, so the selected count stays current.
                notifyParentItemChanged(parentIndex);
            }
        });
    }

    /**
     * Counts selected options. It returns 0 for a null list and skips items that are not
     * FilterChildObject.
     */
    private int getNumberOfSelectedChildren(List<?> childItemList) {
        int buffer = 0;
        if (childItemList == null) {
            return 0;
        } else {
            for (Object option : childItemList) {
                if (option instanceof FilterChildObject
                        && ((FilterChildObject) option).getFilterOptionsModel().getIsSelected()) {
                    buffer += 1;
                }
            }
        }
        return buffer;
    }

    /**
     * Holds a group row and hands its arrow to ParentWithArrowViewHolder through getArrowView.
     */
    public class FilterParentViewHolder extends ParentWithArrowViewHolder {
        @Bind(R.id.filters_parent_header)
        public View mHeader;
        @Bind(R.id.filters_parent_label)
        public CustomTextView mLabel;
        @Bind(R.id.filters_parent_arrow)
        public ImageView mArrow;

        public FilterParentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tint is applied once at creation, and it persists as the holder is recycled.
            mArrow.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.color_gray_darker));
        }

        @Override
        protected ImageView getArrowView() {
            return mArrow;
        }
    }

    /**
     * Holds an option row. Which control is visible depends on the group's mode.
     */
    public class FilterChildViewHolder extends ChildViewHolder {
        @Bind(R.id.filters_child_radio)
        public RadioButton mRadio;
        @Bind(R.id.filters_child_checkbox)
        public CustomCheckBox mCheckBox;
        @Bind(R.id.filters_child_label)
        public CustomTextView mLabel;
        @Bind(R.id.filters_child_divider)
        public View mDivider;
        @Bind(R.id.filters_child_clickable_view)
        public View mClickableView;

        public FilterChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * The hidden control is made INVISIBLE, not GONE, so it keeps its layout space. For an
         * unknown mode it only logs, leaving both controls as the previous bind left them.
         */
        private void setSelected(FilterParentObject filterModel, FilterChildObject filterOptionModel) {
            switch (filterModel.getMode()) {
                // mode 1: several options may be selected (checkbox)
                case 1:
                    mCheckBox.setVisibility(View.VISIBLE);
                    mRadio.setVisibility(View.INVISIBLE);
                    mCheckBox.setChecked(filterOptionModel.getFilterOptionsModel().getIsSelected());
                    break;
                // mode 2: a single option may be selected (radio)
                case 2:
                    mCheckBox.setVisibility(View.INVISIBLE);
                    mRadio.setVisibility(View.VISIBLE);
                    mRadio.setChecked(filterOptionModel.getFilterOptionsModel().getIsSelected());
                    break;
                default:
                    Log.e(FILTER_EXPANDABLE_RECYCLE_ADAPTER_TAG, "Invalid FilterModel mode");
            }
        }

        /**
         * Acts only for mode 2. It compares by identity, so every other child is cleared and the
         * tapped option is left untouched.
         */
        private void deselectSiblingOptionsIfNeeded(FilterParentObject filterModel, FilterChildObject filterOptionModel) {
            if (filterModel.getMode() == 2) {
                // The unchecked cast assumes every child in a group is a FilterChildObject.
                List<FilterChildObject> buffer = (List<FilterChildObject>) filterModel.getChildItemList();
                for (FilterChildObject option : buffer) {
                    if (option != filterOptionModel) {
                        option.setIsSelected(false);
                    }
                }
            }
        }
    }


}
