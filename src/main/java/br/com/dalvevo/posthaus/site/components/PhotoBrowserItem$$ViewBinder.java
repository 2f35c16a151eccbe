/*
 * Connects PhotoBrowserItem to its inflated layout. bind finds the photo view and the progress bar
 * by id and casts them to PhotoView and ProgressBar, and unbind clears both fields. Either lookup
 * fails if its id is missing from the source.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.ProgressBar;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

import uk.co.senab.photoview.PhotoView;

public class PhotoBrowserItem$$ViewBinder<T extends PhotoBrowserItem> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		View view = finder.findRequiredView(source, R.id.component_photo_browser_item_photo, "field 'mPhoto'");
		target.mPhoto = finder.<PhotoView>castView(view, R.id.component_photo_browser_item_photo, "field 'mPhoto'");
		view = finder.findRequiredView(source, R.id.component_photo_browser_item_loading, "field 'mLoading'");
		target.mLoading = finder.<ProgressBar>castView(view, R.id.component_photo_browser_item_loading, "field 'mLoading'");
	}

	@Override
	public void unbind(T target)
	{
		target.mPhoto = null;
		target.mLoading = null;
	}
}
