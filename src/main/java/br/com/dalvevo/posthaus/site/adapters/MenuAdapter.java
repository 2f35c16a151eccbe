/*
 * Drives an expandable drawer menu in which every row, parent or child, is a MenuItem view wrapped
 * in one of two holder types. Parent position 0 is bound as a header with home and session
 * buttons, and every other parent or child is bound as a menu item. All rows share one selected
 * id, mSelectedId, and each bind highlights a row when its id equals it. A click on a leaf sets
 * the id, rebinds all rows with notifyDataSetChanged and only then calls CustomMenuListener. A
 * parent with children toggles expand or collapse instead of reporting the click.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomMenu;
import br.com.dalvevo.posthaus.site.components.MenuItem;
import br.com.dalvevo.posthaus.site.models.view.MenuChildNotClickableItemModel;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

public class MenuAdapter extends ExpandableRecyclerAdapter {

    ArrayList<ParentListItem> mData;
    private CustomMenuListener mListener;
    /**
     * Id of the highlighted row. It may be null, in which case no row matches, because
     * equals(null) is false.
     */
    private String mSelectedId;
    /**
     * Used only when binding children, to resolve the remote config key and its default value.
     */
    private Context context;

    public MenuAdapter(Context context, ArrayList<ParentListItem> itemList, CustomMenuListener listener, String selectedId) {
        super(itemList);
        mData = itemList;
        mListener = listener;
        mSelectedId = selectedId;
        this.context = context;
    }

    /**
     * Leaves mSelectedId null, so nothing is highlighted until a click or setSelectedId sets it.
     */
    public MenuAdapter(Context context, ArrayList<ParentListItem> menu, CustomMenuListener customMenuListener) {
        super(menu);
        mData = menu;
        mListener = customMenuListener;
        this.context = context;
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // Parents and children use the same view class, and the holder type decides indentation
        // and whether text is shown.
        MenuItem v = new MenuItem(parentViewGroup.getContext());
        return new ItemViewHolder(v);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        MenuItem v = new MenuItem(childViewGroup.getContext());
        return new SubItemViewHolder(v);
    }

    @Override
    public void onBindParentViewHolder(final ParentViewHolder parentViewHolder, final int position, final ParentListItem parentListItem) {
        // This cast holds because onCreateParentViewHolder only creates ItemViewHolder.
        ItemViewHolder vh = (ItemViewHolder) parentViewHolder;

        // The first parent item is the menu header
        boolean isHeader = (position == 0);

        if (isHeader) {
            // The list must hold a MenuHeaderModel at index 0, or this cast throws.
            CustomMenu.MenuHeaderModel data = (CustomMenu.MenuHeaderModel) parentListItem;
            vh.setData(data);

            vh.setHeaderHomeButtonListener(v -> {
                // The selection changes before notifyDataSetChanged so that the rebind shows it,
                // and the listener runs last. The session button below follows the same order.
                mSelectedId = vh.itemView.getContext().getString(R.string.menu_id_home);
                notifyDataSetChanged();
                mListener.onHomeButtonClicked();
            });

            vh.setHeaderSessionButtonListener(v -> {
                mSelectedId = vh.itemView.getContext().getString(R.string.menu_id_my_account);
                notifyDataSetChanged();
                mListener.onSessionButtonClicked();
            });
        } else {
            bindMenuParentItem(parentViewHolder, position, parentListItem, vh);
        }
    }

    private void bindMenuParentItem(final ParentViewHolder parentViewHolder,
                                    final int position, final ParentListItem parentListItem,
                                    ItemViewHolder vh) {
        Context context = vh.itemView.getContext();
        final CustomMenu.MenuItemModel data = (CustomMenu.MenuItemModel) parentListItem;
        // Highlighting is decided again on every bind, so a recycled holder never keeps a stale
        // highlight.
        boolean isSelected = data.getId().equals(mSelectedId);
        vh.setData(data, isSelected);

        String id = data.getId();
        // Only the category, wishlist and info rows show a separator above them. Because the call
        // is made on every bind, a recycled holder is always reset.
        boolean hasSeparator = id.equals(context.getString(R.string.menu_id_category))
                || id.equals(context.getString(R.string.menu_id_wishlist))
                || id.equals(context.getString(R.string.menu_id_info));
        vh.setUpperSeparatorHidden(!hasSeparator);

        vh.getClickableView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored even when the row only expands or collapses. That path does not
                // call notifyDataSetChanged, so the highlight appears only when rows are rebound
                // for some other reason.
                mSelectedId = data.getId();

                // A null or empty child list makes the row a leaf whose click is reported.
                boolean hasChild = parentListItem.getChildItemList() != null && parentListItem.getChildItemList().size() > 0;
                if(hasChild)
                    expandOrCollapse();
                else
                    notifyClick();
            }

            private void notifyClick() {
                notifyDataSetChanged();
                mListener.onMenuItemClicked(position, data);
            }

            private void expandOrCollapse() {
                // The holder's current state picks the direction, so repeated clicks alternate
                // between expand and collapse.
                if(parentViewHolder.isExpanded())
                    collapseParent(parentListItem);
                else
                    expandParent(parentListItem);
            }
        });
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, final int position, Object childListItem) {
        SubItemViewHolder vh = (SubItemViewHolder) childViewHolder;

        final CustomMenu.MenuItemModel data = (CustomMenu.MenuItemModel) childListItem;
        boolean isSelected = data.getId().equals(mSelectedId);
        vh.setData(data, isSelected);

        // The left drawable is shown only when the experiment value differs from the default
        // string. For example, a value equal to remote_config_drawer_default leaves the child
        // without a drawable.
        String drawerRemoteConfig = context.getString(R.string.remote_config_drawer_experiment_value);
        boolean isDefaultDrawerExperiment = FirebaseRemoteConfig.getInstance()
                .getString(drawerRemoteConfig)
                .equals(context.getString(R.string.remote_config_drawer_default));

        if (data instanceof CustomMenu.MenuDrawableItemModel
            && !isDefaultDrawerExperiment)
            vh.setLeftDrawable((CustomMenu.MenuDrawableItemModel)data);

        // Non-clickable children get no listener here, and any listener a recycled holder carries
        // from an earlier clickable child is cleared.
        if(!(data instanceof MenuChildNotClickableItemModel)) {
            vh.getClickableView().setOnClickListener(view -> {
                mSelectedId = data.getId();
                notifyDataSetChanged();
                mListener.onMenuItemClicked(position, data);
            });
        } else {
            vh.getClickableView().setOnClickListener(null);
        }
    }

    public String getSelectedId() {
        return mSelectedId;
    }

    /**
     * Moves the highlight by rebinding every row without calling the listener, for example when
     * the selection changes outside the menu.
     */
    public void setSelectedId(String selectedId) {
        mSelectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Child rows get big indentation once, at construction, and hide text on each bind.
     */
    public class SubItemViewHolder extends ChildViewHolder {

        MenuItem mView;

        public SubItemViewHolder(MenuItem itemView) {
            super(itemView);
            itemView.setBigIdentation(true);
            mView = itemView;
        }

        public void setData(CustomMenu.MenuItemModel data, boolean isSelected) {
            mView.showText(false);
            mView.setData(data, isSelected);
        }

        public void setLeftDrawable(CustomMenu.MenuDrawableItemModel data) {
            mView.setLeftDrawableWithPicasso(data);
        }

        public View getClickableView() {
            return mView.getClickableView();
        }
    }

    public class ItemViewHolder extends ParentViewHolder {

        MenuItem mView;

        public ItemViewHolder(MenuItem itemView) {
            super(itemView);
            mView = itemView;
        }

        public void setData(CustomMenu.MenuHeaderModel data) {
            mView.setData(data);
        }

        public void setHeaderSessionButtonListener(View.OnClickListener listener) {
            mView.setHeaderSessionButtonListener(listener);
        }

        public void setHeaderHomeButtonListener(View.OnClickListener listener) {
            mView.setHeaderHomeButtonListener(listener);
        }

        /**
         * Indentation and text visibility are set explicitly on each bind for parent rows.
         */
        public void setData(CustomMenu.MenuItemModel data, boolean isSelected) {
            mView.showText(true);
            mView.setBigIdentation(false);
            mView.setData(data, isSelected);
        }

        public void setUpperSeparatorHidden(boolean hidden) {
            mView.setUpperSeparatorHidden(hidden);
        }

        public View getClickableView() {
            return mView.getClickableView();
        }

        /**
         * Keeps the arrow in step with an expanded state that is set directly, passing false as
         * the second flag.
         */
        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
            mView.setRotated(expanded, false);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            // Runs when the user toggles the row and passes true, unlike setExpanded.
            super.onExpansionToggled(expanded);
            mView.setRotated(expanded, true);
        }

    }

    /**
     * Each callback fires after mSelectedId is updated and the list is notified.
     */
    public interface CustomMenuListener {
        void onHomeButtonClicked();
        void onMenuItemClicked(int position, CustomMenu.MenuItemModel data);
        void onSessionButtonClicked();
    }
}
