/*
 * Feeds a RecyclerView with wishlist items, one inflated row per item. Each row holder registers
 * its click handlers once, at construction, and setData later points it at an item: it picks which
 * stock-related control to show and rebuilds the comment views. Every user action on a row, and
 * every edit or delete on its comments, is passed to the one WishlistAdapterListener held by the
 * adapter, together with the row's current item. Adding a comment opens a dialog that only closes
 * on valid input, and removing an item first asks for confirmation. The item list is held by
 * reference and can be swapped with setListData.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.ShoppingListItemMainInfo;
import br.com.dalvevo.posthaus.site.components.WishlistComment;
import br.com.dalvevo.posthaus.site.models.view.WishlistItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Adapter carregar os itens da Wishlist.
 */
public class WishlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; every callback checks for null first, so actions are silently dropped until
     * setListener is called.
     */
    private WishlistAdapterListener mListener;
    /**
     * The caller's own list object is kept, so getItemCount and binding read whatever it holds at
     * that moment.
     */
    private ArrayList<WishlistItemModel> mArrayList;

    /**
     * Each callback receives this adapter and the row's item; the comment callbacks also receive
     * the comment object and/or the text the user typed.
     */
    public interface WishlistAdapterListener {
        void onShareClick(WishlistAdapter adapter, WishlistItemModel wishlistItemModel);
        void onProductClick(WishlistAdapter adapter, WishlistItemModel wishlistItemModel);
        void onWarnMeClick(WishlistAdapter adapter, WishlistItemModel wishlistItemModel);
        void onAddToCardClick(WishlistAdapter adapter, WishlistItemModel wishlistItemModel);
        void onAddCommentClick(WishlistAdapter adapter, WishlistItemModel wishlistItemModel, String comment);
        void onCommentDeleteClick(WishlistAdapter adapter, WishlistItemModel wishlistItemModel, WishlistItemModel.WishlistComment wishlistComment);
        void onCommentEditClick(WishlistAdapter adapter, WishlistItemModel wishlistItemModel, WishlistItemModel.WishlistComment wishlistComment, String newComment);
        void onRemoveItemClick(WishlistAdapter adapter, WishlistItemModel wishlistItemModel);
    }

    /**
     * Also acts as the listener of every comment view it creates, so comment edits and deletes
     * come back through this holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements WishlistComment.WishlistCommentListener {
        /**
         * Item last passed to setData. The handlers registered in the constructor read this field
         * at click time, so after the holder is recycled they act on the new item, not on the one
         * it was built with.
         */
        WishlistItemModel mData;

        @Bind(R.id.component_wishlist_item_shopping_list_main_info)
        ShoppingListItemMainInfo mShoppingListMainInfo;

        @Bind(R.id.component_wishlist_item_add_to_cart_btn)
        CustomButton mAddToCartBtn;

        @Bind(R.id.component_wishlist_item_warn_me_button)
        CustomButton mWarnMeBtn;

        @Bind(R.id.component_wishlist_item_comments_container)
        LinearLayout mCommentsContainer;

        @Bind(R.id.component_wishlist_item_add_comment)
        CustomButton mAddComment;

        @Bind(R.id.component_wishlist_item_comments_title)
        CustomTextView mCommentsTitle;

        @Bind(R.id.component_wishlist_item_unavailable)
        CustomTextView mUnavailable;

        /**
         * Display states passed to fixButtonsVisibility.
         */
        static final int AVAILABLE    = 0;
        static final int WARN_ME      = AVAILABLE + 1;
        static final int UNAVAILABLE  = WARN_ME + 1;

        /**
         * ButterKnife.bind must run before the setup calls, because they attach listeners to the
         * bound fields, which are still null before binding.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setupAddToCartBtn();
            setupAddCommentBtn();
            setupWarnMeBtn();
            setupRemoveBtn();
        }

        public void setData(final WishlistItemModel data) {
            mData = data;

            // Stock takes precedence over warn-me: hasStock true gives AVAILABLE whatever
            // hasWarnMe says; hasStock false with hasWarnMe true gives WARN_ME; both false keep
            // UNAVAILABLE.
            int visibilityOption = UNAVAILABLE;
            if(data.hasStock()) {
                visibilityOption = AVAILABLE;
            } else if(data.hasWarnMe()) {
                visibilityOption = WARN_ME;
            }

            fixButtonsVisibility(visibilityOption);
            mShoppingListMainInfo.setData(data);
            // Registered again on every bind, because this listener captures the data argument
            // instead of reading mData.
            setupShoppingListMainInfoListener(data);

            if(data.getCommentList().size() > 0) {
                mAddComment.setVisibility(View.GONE);
                mCommentsContainer.setVisibility(View.VISIBLE);
                mCommentsTitle.setVisibility(View.VISIBLE);

                // Holders are recycled, so without clearing, the comment views of the previously
                // bound item would stay and the new ones would be appended after them.
                mCommentsContainer.removeAllViews();
                for(WishlistItemModel.WishlistComment comment : data.getCommentList()) {
                    WishlistComment commentView = new WishlistComment(itemView.getContext());
                    commentView.setComment(comment);
                    commentView.setListener(this);
                    mCommentsContainer.addView(commentView);
                }
            } else {
                // With no comments only the add-comment button shows; the container is hidden but
                // not emptied.
                mAddComment.setVisibility(View.VISIBLE);
                mCommentsTitle.setVisibility(View.GONE);
                mCommentsContainer.setVisibility(View.GONE);
            }
        }

        private void setupAddCommentBtn() {
            mAddComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showNewCommentAlert();
                }

                private void showNewCommentAlert() {
                    final View alertDialogView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.alert_view_wishlist_comment, null);
                    // The positive button gets an empty handler here so the button exists; its
                    // real click handling is replaced after show.
                    final AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(itemView.getContext())
                            .setTitle(itemView.getContext().getString(R.string.component_wishlist_comment_new))
                            .setView(alertDialogView)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // DO NOTHING HERE... THIS WILL BE CHANGED BELOW ^^
                                    // THIS IS IMPORTANT TO AVOID DIALOG AUTO DISMISS ^^
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .create();

                    // Called on the dialog before show, so the keyboard setup applies when the
                    // dialog opens.
                    SoftKeyboardHelper.showKeyboardForAlertDialog(dialog);
                    dialog.show();

                    // Must follow show, because AlertDialog.getButton returns null until the
                    // dialog has been shown.
                    setupPositiveButtonToAvoidDismiss(alertDialogView, dialog);
                }

                private void setupPositiveButtonToAvoidDismiss(final View alertDialogView, final AlertDialog dialog) {
                    // Replacing the button's own click listener bypasses the dialog's automatic
                    // dismiss, so the dialog stays open when the text is invalid.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CustomLabelEditTextCaption textfield = (CustomLabelEditTextCaption) alertDialogView.findViewById(R.id.alert_view_wishlist_comment);
                            // Invalid text leaves the dialog open. Valid text is sent to the
                            // listener and the dialog is dismissed, which happens even when no
                            // listener is set.
                            if (textfield.validate()) {
                                if (mListener != null) {
                                    mListener.onAddCommentClick(WishlistAdapter.this, mData, textfield.getText());
                                }
                                dialog.dismiss();
                            }
                        }
                    });
                }
            });
        }

        /**
         * Clicking the item's main info area reports a product click for the item bound at the
         * time of this call.
         */
        private void setupShoppingListMainInfoListener(final WishlistItemModel data) {
            mShoppingListMainInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null) {
                        mListener.onProductClick(WishlistAdapter.this, data);
                    }
                }
            });
        }

        /**
         * Like the warn-me handler below, this reads mData when clicked, so it is registered once
         * per holder.
         */
        private void setupAddToCartBtn() {
            mAddToCartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onAddToCardClick(WishlistAdapter.this, mData);
                    }
                }
            });
        }

        private void setupWarnMeBtn() {
            mWarnMeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onWarnMeClick(WishlistAdapter.this, mData);
                    }
                }
            });
        }

        /**
         * Removal asks for confirmation first: only the yes button forwards to onRemoveItemClick,
         * and cancel just closes the dialog.
         */
        private void setupRemoveBtn() {
            mShoppingListMainInfo.setExcludeButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(itemView.getContext())
                            .setMessage(R.string.alert_view_exclude_item_text)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    if(mListener != null) {
                                        mListener.onRemoveItemClick(WishlistAdapter.this, mData);
                                    }
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .create();

                    dialog.show();
                }
            });
        }

        /**
         * Exactly one of add-to-cart, warn-me and the unavailable text ends up visible. A value
         * other than the three states changes nothing, leaving the previous row's visibility in
         * place.
         */
        private void fixButtonsVisibility(int visibilityOption) {
            switch (visibilityOption) {
                case AVAILABLE:
                    showAddtoCartButton();
                    hideUnavailableText();
                    hideWarnMeButton();
                    break;
                case WARN_ME:
                    hideAddtoCartButton();
                    hideUnavailableText();
                    showWarnMeButton();
                    break;
                case UNAVAILABLE:
                    hideAddtoCartButton();
                    showUnavailableText();
                    hideWarnMeButton();
                    break;
            }
        }

        private void hideAddtoCartButton() {
            mAddToCartBtn.setVisibility(View.GONE);
        }

        private void showAddtoCartButton() {
            mAddToCartBtn.setVisibility(View.VISIBLE);
        }

        private void hideUnavailableText() {
            mUnavailable.setVisibility(View.GONE);
        }

        private void showUnavailableText() {
            mUnavailable.setVisibility(View.VISIBLE);
        }

        private void hideWarnMeButton() {
            mWarnMeBtn.setVisibility(View.GONE);
        }

        private void showWarnMeButton() {
            mWarnMeBtn.setVisibility(View.VISIBLE);
        }

        /**
         * Forwards the edit with this holder's current item, so the listener knows which item the
         * comment belongs to.
         */
        @Override
        public void onEditClick(WishlistComment component, WishlistItemModel.WishlistComment oldComment, String newCommentString) {
            if(mListener != null) {
                mListener.onCommentEditClick(WishlistAdapter.this, mData, oldComment, newCommentString);
            }
        }

        @Override
        public void onDeleteClick(WishlistComment component, WishlistItemModel.WishlistComment comment) {
            if(mListener != null) {
                mListener.onCommentDeleteClick(WishlistAdapter.this, mData, comment);
            }
        }
    }

    /**
     * Stores the list reference as given; it must not be null, since getItemCount calls size on
     * it.
     */
    public WishlistAdapter(Context context, ArrayList<WishlistItemModel> items) {
        mArrayList = items;
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_wishlist_item, parent, false);
        RecyclerView.ViewHolder vH = new ViewHolder(v);
        return vH;
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(mArrayList.get(position));
    }

    /**
     * Replaces the list reference, and notifyDataSetChanged makes every visible row bind again
     * from the new list.
     */
    public void setListData(ArrayList<WishlistItemModel> array) {
        this.mArrayList = array;
        notifyDataSetChanged();
    }

    /**
     * Passing null turns every row action into a no-op.
     */
    public void setListener(WishlistAdapterListener listener) {
        this.mListener = listener;
    }
}
