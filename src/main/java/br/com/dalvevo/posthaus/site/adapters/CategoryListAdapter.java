/*
 * Shows category sections as expandable headers with child items. It builds on the single-open
 * base, so opening one section closes the others. Headers are filled from section header models
 * and items from section item models. One listener receives clicks on items and on headers that
 * have no children. isCategoryParent, fixed at construction, decides whether a header without an
 * icon keeps the icon's space.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.viewHolders.ParentWithArrowViewHolder;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionHeaderModel;
import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.PicassoHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.List;

public class CategoryListAdapter extends BaseSingleExpandableParentRecyclerAdapter {
    private static final int VIEW_HOLDER_TYPE_ITEM = 0;
    private static final int VIEW_HOLDER_TYPE_HEADER = 1;

    /* Necessário informar se os items mostrados no header precisam ter um leftPadding extra. Caso seja o menu, esse padding não existe, uma vez q não tem imagem ao lado. Em caso de categoria, existe uma imagem e por isso o padding
    * Também não é mostrado imagem caso não exista um URL
    * */
    private boolean isCategoryParent;

    private CategoryListAdapterListener mListener;

    /**
     * When bound, parents are cast to CategoryListSectionHeaderModel and children to
     * CategoryListSectionItemModel, so any other element type throws ClassCastException.
     */
    public CategoryListAdapter(List parentItemList, boolean isCategoryParent) {
        super(parentItemList);
        this.isCategoryParent = isCategoryParent;
    }

    public void setListener(CategoryListAdapterListener listener) {
        mListener = listener;
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // The view is inflated against the parent without being attached, so the layout's params
        // apply and the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parentViewGroup.getContext())
                .inflate(R.layout.component_category_list_section_header, parentViewGroup, false);
        ParentViewHolder vh = new HeaderViewHolder(view);
        return vh;
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = LayoutInflater.from(childViewGroup.getContext())
                .inflate(R.layout.component_category_list_section_item, childViewGroup, false);
        ChildViewHolder vh = new ItemViewHolder(view);
        return vh;
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        HeaderViewHolder vh = (HeaderViewHolder) parentViewHolder;
        // A header with no children is marked not expandable, which turns its click into a leaf
        // click that goes to the listener.
        vh.setExpandable(parentListItem.getChildItemList().size() != 0);
        vh.setData((CategoryListSectionHeaderModel) parentListItem, isCategoryParent);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int position, Object childListItem) {
        ((ItemViewHolder) childViewHolder).setData((CategoryListSectionItemModel) childListItem);
    }

    public class ItemViewHolder extends ChildViewHolder {
        @Bind(R.id.component_category_list_section_item_text)
        CustomTextView itemText;

        CategoryListSectionItemModel mData;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once per holder and reads mData at click time, so after
            // recycling it reports the model from the latest setData. getAdapterPosition counts
            // headers and items together. It can be RecyclerView.NO_POSITION while the holder's
            // position is pending.
            itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null)  mListener.onCategoryListItemClick(CategoryListAdapter.this, getAdapterPosition(), mData);
                }
            });
        }

        public void setData(CategoryListSectionItemModel data) {
            mData = data;
            itemText.setText(data.getTitle());
        }
    }

    public class HeaderViewHolder extends ParentWithArrowViewHolder {
        @Bind(R.id.component_category_list_section_header_arrow)
        ImageView mArrow;

        @Bind(R.id.component_category_list_section_header_text)
        CustomTextView mHeaderText;

        @Bind(R.id.component_category_list_section_header_image)
        AppCompatImageView headerImage;

        CategoryListSectionHeaderModel mData;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The tint is set once, when the holder is created, and it stays on the view across
            // every later bind.
            mArrow.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.color_gray_darker));
        }

        @Override
        protected ImageView getArrowView() {
            return mArrow;
        }

        /**
         * The icon is shown and loaded only when the path is non-empty. Without a path, a category
         * header hides the image as INVISIBLE and keeps its space, while a menu header removes it
         * with GONE. For example, isParent true with an empty path gives INVISIBLE.
         */
        public void setData(CategoryListSectionHeaderModel data, boolean isParent) {
            mData = data;
            mHeaderText.setText(data.getTitle());

            if (!TextUtils.isEmpty(data.getIconPath())) {
                headerImage.setVisibility(View.VISIBLE);
                PicassoHelper.loadImage(headerImage, data.getIconPath(), headerImage.getContext());
            } else {
                headerImage.setVisibility(isParent ? View.INVISIBLE : View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The base click handling runs first. isExpandable still holds the value set at the
            // last bind from the child count.
            super.onClick(v);
            // Do click stuff if header is not expandable (therefore leaf header click)
            if (!isExpandable() && mListener != null)
                mListener.onCategoryListHeaderClick(CategoryListAdapter.this, getAdapterPosition(), mData);

        }
    }

    /**
     * The position passed in is a position among all headers and items, not an index into the
     * section list.
     */
    public interface CategoryListAdapterListener {
        void onCategoryListHeaderClick(CategoryListAdapter adapter, int position, CategoryListSectionHeaderModel data);
        void onCategoryListItemClick(CategoryListAdapter adapter, int position, CategoryListSectionItemModel data);

    }
}
