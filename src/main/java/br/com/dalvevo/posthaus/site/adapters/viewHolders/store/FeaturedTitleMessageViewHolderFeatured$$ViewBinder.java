/*
 * Binds the title, body and button fields of the title-message featured holder by view id, and
 * nulls them on unbind.
 */
package br.com.dalvevo.posthaus.site.adapters.viewHolders.store;

import android.view.View;
import android.widget.Button;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.ButterKnife;

public class FeaturedTitleMessageViewHolderFeatured$$ViewBinder<T extends FeaturedTitleMessageViewHolderFeatured> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Title and body must be CustomTextView in the layout; the cast fails otherwise.
    view = finder.findRequiredView(source, R.id.component_featured_title_message_item_title, "field 'title'");
    target.title = (CustomTextView) finder.castView(view, R.id.component_featured_title_message_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.component_featured_title_message_item_body, "field 'body'");
    target.body = (CustomTextView) finder.castView(view, R.id.component_featured_title_message_item_body, "field 'body'");
    // Lookups run in order, so the first missing id stops binding with an error before later
    // fields are set.
    view = finder.findRequiredView(source, R.id.component_featured_title_message_item_button, "field 'button'");
    target.button = (Button) finder.castView(view, R.id.component_featured_title_message_item_button, "field 'button'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.body = null;
    target.button = null;
  }
}
