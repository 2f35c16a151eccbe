/*
 * Wires the eight view fields of RatingListItemView to the views with the matching ids inside the
 * given source, and clears them on unbind. The source may be the item view itself or a separate
 * root view passed in by the item, so the fields point into whichever tree was searched.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class RatingListItemView$$ViewBinder<T extends RatingListItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView and then cast to the field's declared type. The
   * quoted description names the field in the error ButterKnife raises when an id is absent from
   * the source or the view has another type. This includes the star widget, the link button and
   * the size container.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_rating_list_item_view_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.component_rating_list_item_view_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.component_rating_list_item_view_body, "field 'bodyTextView'");
    target.bodyTextView = finder.castView(view, R.id.component_rating_list_item_view_body, "field 'bodyTextView'");
    view = finder.findRequiredView(source, R.id.component_rating_list_item_view_rating, "field 'ratingView'");
    target.ratingView = finder.castView(view, R.id.component_rating_list_item_view_rating, "field 'ratingView'");
    view = finder.findRequiredView(source, R.id.component_rating_list_item_view_button, "field 'readMoreButton'");
    target.readMoreButton = finder.castView(view, R.id.component_rating_list_item_view_button, "field 'readMoreButton'");
    view = finder.findRequiredView(source, R.id.component_rating_list_item_view_size, "field 'componentRatingSize'");
    target.componentRatingSize = finder.castView(view, R.id.component_rating_list_item_view_size, "field 'componentRatingSize'");
    view = finder.findRequiredView(source, R.id.component_rating_list_item_view_width, "field 'componentRatingWidth'");
    target.componentRatingWidth = finder.castView(view, R.id.component_rating_list_item_view_width, "field 'componentRatingWidth'");
    view = finder.findRequiredView(source, R.id.component_rating_list_item_view_length, "field 'componentRatingLength'");
    target.componentRatingLength = finder.castView(view, R.id.component_rating_list_item_view_length, "field 'componentRatingLength'");
    view = finder.findRequiredView(source, R.id.component_rating_list_item_view_container_sizes, "field 'componentRatingContainerSizes'");
    target.componentRatingContainerSizes = finder.castView(view, R.id.component_rating_list_item_view_container_sizes, "field 'componentRatingContainerSizes'");
  }

  /**
   * After this, every bound field is null; the item view's posted runnables test for null because
   * this can run before they execute.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.bodyTextView = null;
    target.ratingView = null;
    target.readMoreButton = null;
    target.componentRatingSize = null;
    target.componentRatingWidth = null;
    target.componentRatingLength = null;
    target.componentRatingContainerSizes = null;
  }
}
