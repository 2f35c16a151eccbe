/*
 * Displays one remotely loaded photo with a progress indicator. Construction inflates the item
 * layout and binds the photo and loading views. setPhotoUrl shows the spinner, asks Picasso to
 * load the URL into the photo, and reacts to the result through a callback.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoView;

public class PhotoBrowserItem extends FrameLayout
{
	static final String PHOTO_BROWSER_ITEM_TAG = PhotoBrowserItem.class.getSimpleName();

	@Bind( R.id.component_photo_browser_item_photo )
	PhotoView mPhoto;

	@Bind( R.id.component_photo_browser_item_loading )
	ProgressBar mLoading;

	//
	// constructors
	//

	public PhotoBrowserItem(Context context)
	{
		super( context );
		init( context );
	}

	public PhotoBrowserItem(Context context, AttributeSet attrs)
	{
		super( context, attrs );
		init( context );
	}

	public PhotoBrowserItem(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super( context, attrs, defStyleAttr );
		init( context );
	}

	//
	// public methods
	//

	public void setPhotoUrl ( final String urlString )
	{
		// The spinner is shown before every load, so reusing the item for a new URL restarts the
		// indicator.
		mLoading.setVisibility( VISIBLE );

		Picasso.with( getContext() )
				.load( urlString )
				.into( mPhoto, new Callback()
		{
			@Override
			public void onSuccess()
			{
				mLoading.setVisibility( GONE );
			}

			@Override
			public void onError()
			{
				// On failure only a log line with the URL is written, and the loading view stays
				// visible as it was set above.
				Log.e( PHOTO_BROWSER_ITEM_TAG, "An error occurred while loading img with url: " + urlString );
			}
		});
	}

	//
	// private methods
	//

	private void init ( Context context )
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate( R.layout.component_photo_browser_item, this, true );
		ButterKnife.bind( this );
	}
}
