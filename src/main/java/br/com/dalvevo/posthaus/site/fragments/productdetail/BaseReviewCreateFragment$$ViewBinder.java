/*
 * Assigns the rating bar, comment field and send button of a BaseReviewCreateFragment from its
 * inflated view, and nulls the same three fields in unbind. Each lookup is required, so a layout
 * lacking one of the ids fails during bind with the field named in the message.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;

import butterknife.ButterKnife;

import io.techery.properratingbar.ProperRatingBar;

public class BaseReviewCreateFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.productdetail.BaseReviewCreateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_review_create_stars_view, "field 'mStarsView'");
    target.mStarsView = finder.<ProperRatingBar>castView(view, R.id.fragment_review_create_stars_view, "field 'mStarsView'");
    view = finder.findRequiredView(source, R.id.fragment_review_create_comments_edit_text, "field 'mCommentsEditText'");
    target.mCommentsEditText = finder.<CustomLabelEditTextCaption>castView(view, R.id.fragment_review_create_comments_edit_text, "field 'mCommentsEditText'");
    view = finder.findRequiredView(source, R.id.fragment_review_create_send_button, "field 'mSendButton'");
    target.mSendButton = finder.<CustomButton>castView(view, R.id.fragment_review_create_send_button, "field 'mSendButton'");
  }

  /**
   * Runs when the view is destroyed, so the fragment holds no references into the old view
   * hierarchy.
   */
  @Override public void unbind(T target) {
    target.mStarsView = null;
    target.mCommentsEditText = null;
    target.mSendButton = null;
  }
}
