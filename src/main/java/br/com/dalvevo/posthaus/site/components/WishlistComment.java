package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.WishlistItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;

/**
 * One comment of a wishlist item, with links to edit it (in a dialog) and to delete it (after a
 * confirmation). Both are reported to the listener; the comment shown changes only through
 * setComment.
 */
public class WishlistComment extends LinearLayout {

    private CustomTextView mText;
    private WishlistItemModel.WishlistComment mComment;
    private WishlistCommentListener mListener;

    public WishlistComment(Context context) {
        super(context);
        init();
    }

    public WishlistComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WishlistComment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.component_wishlist_comment, this, true);
        mText = (CustomTextView) findViewById(R.id.component_wishlist_comment_text);

        findViewById(R.id.component_wishlist_comment_edit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditAlert();
            }
        });
        findViewById(R.id.component_wishlist_comment_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteAlert();
            }
        });
    }

    public void setComment(WishlistItemModel.WishlistComment comment) {
        mComment = comment;
        mText.setText(comment.getText());
    }

    public void setListener(WishlistCommentListener listener) {
        mListener = listener;
    }

    // The dialog stays open until the text validates
    private void showEditAlert() {
        final View alertView = LayoutInflater.from(getContext()).inflate(R.layout.alert_view_wishlist_comment, null);
        final CustomLabelEditTextCaption textField =
                (CustomLabelEditTextCaption) alertView.findViewById(R.id.alert_view_wishlist_comment);
        textField.setText(mComment.getText());

        final AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(getContext())
                .setTitle(R.string.component_wishlist_comment_edit)
                .setView(alertView)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        SoftKeyboardHelper.showKeyboardForAlertDialog(dialog);
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textField.validate()) {
                    if (mListener != null) {
                        mListener.onEditClick(WishlistComment.this, mComment, textField.getText());
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    private void showDeleteAlert() {
        AlertDialogBuilderFactory.getBuilder(getContext())
                .setMessage(R.string.component_wishlist_comment_delete_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onDeleteClick(WishlistComment.this, mComment);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    public interface WishlistCommentListener {
        void onEditClick(WishlistComment component, WishlistItemModel.WishlistComment oldComment, String newComment);

        void onDeleteClick(WishlistComment component, WishlistItemModel.WishlistComment comment);
    }
}
